/*
 * Hooks two stack methods to replace the tooltip for stacks matching class_3489.field_54293, but
 * only when the config is enabled and, if requireShift is set, Shift is held. At the head of
 * method_32347, it cancels with the ShulkerTooltipData from ShulkerTooltipDataCache, or with an
 * empty Optional when that data is empty. At the return of method_7950, it swaps the text lines
 * for a list that holds only "Empty" when the data is empty and no lines otherwise. Both hooks use
 * the same gating, so they change the same stacks.
 */
package com.belderex.mixin;

import com.belderex.config.BeldeRexConfig;
import com.belderex.config.BeldeRexConfigManager;
import com.belderex.tooltip.ShulkerTooltipData;
import com.belderex.tooltip.ShulkerTooltipDataCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3489;
import net.minecraft.class_3675;
import net.minecraft.class_5632;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemStackMixin {

    @Inject(method = "method_32347", at = @At("HEAD"), cancellable = true)
    private void belderex$addShulkerTooltip(CallbackInfoReturnable<Optional<class_5632>> cir) {
        class_1799 stack = (class_1799)(Object)this;
        BeldeRexConfig config = BeldeRexConfigManager.get();

        if (!config.enabled) {
            return;
        }

        if (stack.method_31573(class_3489.field_54293)) {
            if (config.requireShift && !isShiftDown()) {
                return;
            }
            ShulkerTooltipData tooltipData = ShulkerTooltipDataCache.get(stack);
            if (tooltipData.isEmpty()) {
                // Empty data yields no tooltip component, so only the text from the other hook
                // shows.
                cir.setReturnValue(Optional.empty());
                return;
            }

            cir.setReturnValue(Optional.of(tooltipData));
        }

    }

    @Inject(method = "method_7950", at = @At("RETURN"), cancellable = true)
    private void belderex$modifyTooltipLines(class_1792.class_9635 context, @Nullable class_1657 player, class_1836 flag, CallbackInfoReturnable<List<class_2561>> cir) {
        class_1799 stack = (class_1799)(Object)this;
        BeldeRexConfig config = BeldeRexConfigManager.get();

        if (!config.enabled) {
            return;
        }

        if (stack.method_31573(class_3489.field_54293)) {
            if (config.requireShift && !isShiftDown()) {
                return;
            }

            // This list replaces whatever the original method built; for non-empty data it stays
            // empty.
            List<class_2561> list = new ArrayList<>();
            ShulkerTooltipData shulkerTooltipData = ShulkerTooltipDataCache.get(stack);

            if (shulkerTooltipData.isEmpty()) {
                list.add(class_2561.method_43470("Empty"));
            }
            cir.setReturnValue(list);
        }
    }

    // Left shift (340) or right shift (344)
    private static boolean isShiftDown() {
        // Returns false when the client or its window is unavailable, so shift-gated tooltips stay
        // with the original behaviour then.
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.method_22683() == null) {
            return false;
        }
        return class_3675.method_15987(mc.method_22683(), 340)
                || class_3675.method_15987(mc.method_22683(), 344);
    }
}
