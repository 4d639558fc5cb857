/*
 * Draws a shulker box's contents as a tooltip panel. The panel is built in layers: the container
 * background texture, a translucent wash tinted toward the box's dye color, a dye-colored square
 * behind each of the 27 slots, the item icons with optional counts, and an optional title. All
 * drawing happens in method_32666, which reads the current config on every call, so changes to
 * tint strength, slot darkness, counts and title apply on the next draw. Positions are measured
 * from an origin 12 pixels up and left of the given content rectangle. Slot contents are read from
 * the data's item list at row * 9 + column, so that list needs at least 27 entries.
 */
package com.belderex.tooltip;

import com.belderex.config.BeldeRexConfig;
import com.belderex.config.BeldeRexConfigManager;

import net.minecraft.class_10799;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5684;

/**
 * Renders the shulker box contents on top of the vanilla shulker box texture,
 * tinted with the box's dye color.
 */
public final class ShulkerTooltipComponent implements class_5684 {
    /**
     * Container background sheet; only its top-left 176 by 78 region is drawn, with UVs given
     * against a 256 by 256 size.
     */
    private static final class_2960 SHULKER_TEXTURE =
            class_2960.method_60656("textures/gui/container/shulker_box.png");

    private final ShulkerTooltipData data;

    public ShulkerTooltipComponent(ShulkerTooltipData data) {
        this.data = data;
    }

    @Override
    public int method_32664(class_327 textRenderer) {
        // Fixed size reported for layout, independent of how many slots are filled and of the text
        // renderer.
        return 152;
    }

    @Override
    public int method_32661(class_327 textRenderer) {
        return 54;
    }

    @Override
    public boolean method_62003() {
        return true;
    }

    @Override
    public void method_32666(class_327 textRenderer, int x, int y, int width, int height, class_332 context) {
        BeldeRexConfig config = BeldeRexConfigManager.get();
        // Shifting back by TOOLTIP_BORDER lets the texture cover the tooltip's own border area;
        // every later coordinate is relative to this origin.
        int originX = x - TOOLTIP_BORDER;
        int originY = y - TOOLTIP_BORDER;
        context.method_25290(class_10799.field_56883, SHULKER_TEXTURE,
                originX, originY,
                0.0F, 0.0F,
                BACKGROUND_WIDTH, BACKGROUND_HEIGHT,
                256, 256);

        int dye = data.color().method_7787();

        // At tintStrength 0.5 a black dye gives mix(0x000000, 0xFFFFFF, 0.5) = 0x808080 (each
        // channel rounds 127.5 to 128) at alpha (int)(176 * 0.5) = 88; at 0 the wash is fully
        // transparent, at 1 it is the pure dye at alpha 176.
        float tintStrength = clamp01(config.tintStrength);
        int tint = mix(dye, 0xFFFFFF, tintStrength);
        // Filled one pixel inside the background so the texture's outer edge stays visible.
        context.method_25294(
                originX + 1, originY + 1,
                originX + BACKGROUND_WIDTH - 1, originY + BACKGROUND_HEIGHT - 1,
                argb((int) (176f * tintStrength), tint));

        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                int index = row * COLUMNS + col;
                // Slot 0 sits at originX + 7, originY + 17, and each further column or row adds
                // 18, so column 8 starts at originX + 151.
                int slotX = originX + PADDING_LEFT - SLOT_INSET + col * SLOT_SIZE;
                int slotY = originY + SLOT_START_Y - SLOT_INSET + row * SLOT_SIZE;
                float slotDarkness = clamp01(config.slotDarkness);
                // As slotDarkness goes from 0 to 1 the factor runs 0.25 to 0.75 and the alpha 0 to
                // 153; at full darkness a channel of 200 becomes round(200 * 0.75) = 150.
                int slotTint = darken(dye, 0.25f + 0.5f * slotDarkness);
                context.method_25294(
                        slotX + 1, slotY + 1,
                        slotX + SLOT_SIZE - 1, slotY + SLOT_SIZE - 1,
                        argb((int) (153f * slotDarkness), slotTint));
                class_1799 stack = data.items().get(index);
                // Empty stacks get only the tinted square; icons are drawn one pixel inside the
                // slot, matching the fill's inset.
                if (!stack.method_7960()) {
                    int itemX = slotX + 1;
                    int itemY = slotY + 1;
                    context.method_51427(stack, itemX, itemY);
                    if (config.showItemCounts) {
                        context.method_51431(textRenderer, stack, itemX, itemY);
                    }
                }
            }
        }

        // Drawn last so it lies over the slot fills, in opaque white with a shadow.
        if (config.showTitle) {
            context.method_51439(
                    textRenderer,
                    data.title(),
                    originX + TITLE_X,
                    originY + TITLE_Y,
                    0xFFFFFFFF,
                    true
            );
        }
    }

    /**
     * Layout in texture pixels: a 9 by 3 grid of 18-pixel slots starting 8 right and 18 down, with
     * the title at (8, 6).
     */
    private static final int SLOT_SIZE = 18;
    private static final int SLOT_INSET = 1;
    private static final int COLUMNS = 9;
    private static final int ROWS = 3;
    private static final int PADDING_LEFT = 8;
    private static final int TITLE_X = 8;
    private static final int TITLE_Y = 6;
    private static final int SLOT_START_Y = 18;
    private static final int BACKGROUND_WIDTH = 176;
    private static final int BACKGROUND_HEIGHT = 78;
    // Offset from the content rect back to the tooltip's outer corner
    private static final int TOOLTIP_BORDER = 12;
    private static final int TEXTURE_SHIFT = -1;

    /**
     * Alpha goes in the top byte and the mask drops any high bits already in rgb; callers pass
     * alphas of at most 176, which fit in eight bits.
     */
    private static int argb(int alpha, int rgb) {
        return (alpha << 24) | (rgb & 0x00FFFFFF);
    }

    /**
     * Per-channel linear blend weighted ratioA toward rgbA, rounding each channel; ratioA 1 gives
     * rgbA's color bits, 0 gives rgbB's, and the result has no alpha byte.
     */
    private static int mix(int rgbA, int rgbB, float ratioA) {
        float ratioB = 1.0f - ratioA;
        int r = Math.round(((rgbA >> 16) & 0xFF) * ratioA + ((rgbB >> 16) & 0xFF) * ratioB);
        int g = Math.round(((rgbA >> 8)  & 0xFF) * ratioA + ((rgbB >> 8)  & 0xFF) * ratioB);
        int b = Math.round(( rgbA        & 0xFF) * ratioA + ( rgbB        & 0xFF) * ratioB);
        return (r << 16) | (g << 8) | b;
    }

    /**
     * Scales each channel and clamps it to 0..255, so a factor above 1 saturates instead of
     * carrying into the next channel.
     */
    private static int darken(int rgb, float factor) {
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >>  8) & 0xFF;
        int b =  rgb        & 0xFF;
        r = Math.max(0, Math.min(255, Math.round(r * factor)));
        g = Math.max(0, Math.min(255, Math.round(g * factor)));
        b = Math.max(0, Math.min(255, Math.round(b * factor)));
        return (r << 16) | (g << 8) | b;
    }

    /**
     * Keeps config values in 0..1 before they scale alpha and color.
     */
    private static float clamp01(float v) {
        return v < 0f ? 0f : v > 1f ? 1f : v;
    }
}
