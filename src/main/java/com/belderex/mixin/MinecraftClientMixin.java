package com.belderex.mixin;

import com.belderex.BeldeRexKeyBindings;
import com.belderex.config.BeldeRexConfig;
import com.belderex.config.BeldeRexConfigManager;

import net.minecraft.class_304;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MinecraftClientMixin {
    /**
     * Each press of the toggle key since the last tick flips enabled once. Before
     * BeldeRexKeyBindings.init() there is no key, and nothing happens.
     */
    @Inject(method = "method_1574", at = @At("TAIL"))
    private void belderex$handleToggleKey(CallbackInfo ci) {
        class_304 toggle = BeldeRexKeyBindings.toggle();
        if (toggle == null) {
            return;
        }
        BeldeRexConfig config = BeldeRexConfigManager.get();
        while (toggle.method_1436()) {
            config.enabled = !config.enabled;
        }
    }
}
