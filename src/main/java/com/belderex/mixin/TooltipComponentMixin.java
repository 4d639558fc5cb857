/*
 * Intercepts the static factory method_32663 on class_5684 so that ShulkerTooltipData, produced by
 * ItemStackMixin, becomes a ShulkerTooltipComponent. Any other class_5632 falls through to the
 * original method.
 */
package com.belderex.mixin;

import com.belderex.tooltip.ShulkerTooltipComponent;
import com.belderex.tooltip.ShulkerTooltipData;

import net.minecraft.class_5632;
import net.minecraft.class_5684;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5684.class)
public interface TooltipComponentMixin {
    @Inject(method = "method_32663(Lnet/minecraft/class_5632;)Lnet/minecraft/class_5684;", at = @At("HEAD"), cancellable = true)
    private static void belderex$createShulkerComponent(class_5632 component, CallbackInfoReturnable<class_5684> cir) {
        // Non-matching components leave the callback uncancelled, so the original factory still
        // handles them.
        if (component instanceof ShulkerTooltipData data) {
            cir.setReturnValue(new ShulkerTooltipComponent(data));
        }
    }
}
