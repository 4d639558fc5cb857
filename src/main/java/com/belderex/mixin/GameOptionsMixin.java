package com.belderex.mixin;

import com.belderex.BeldeRexKeyBindings;

import java.util.Arrays;

import net.minecraft.class_304;
import net.minecraft.class_315;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_315.class)
public class GameOptionsMixin {
    @Mutable
    @Final
    @Shadow
    public class_304[] field_1839;

    /**
     * Adds the toggle key to the game's key list before the options file is read, so its binding
     * is loaded from options.txt and saved there like the game's own keys. Before
     * BeldeRexKeyBindings.init() there is no key to add.
     */
    @Inject(method = "method_1636", at = @At("HEAD"))
    private void belderex$registerToggleKey(CallbackInfo ci) {
        class_304 toggle = BeldeRexKeyBindings.toggle();
        if (toggle != null) {
            this.field_1839 = Arrays.copyOf(this.field_1839, this.field_1839.length + 1);
            this.field_1839[this.field_1839.length - 1] = toggle;
        }
    }
}
