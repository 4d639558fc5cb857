/*
 * Captures what the shulker tooltip needs from one item stack: an item list, a dye color and the
 * display name. fromStack copies the container component into a fresh list of 27 empty stacks and
 * resolves color in three steps, so its result has 27 entries and no null fields.
 */
package com.belderex.tooltip;

import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2371;
import net.minecraft.class_2480;
import net.minecraft.class_2561;
import net.minecraft.class_5632;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

public final class ShulkerTooltipData implements class_5632 {
    private final class_2371<class_1799> items;
    private final class_1767 color;
    private final class_2561 title;

    /**
     * Stores the list as given without copying, so later changes to it show through items().
     */
    public ShulkerTooltipData(class_2371<class_1799> items, class_1767 color, class_2561 title) {
        this.items = items;
        this.color = color;
        this.title = title;
    }

    public class_2371<class_1799> items() {
        return items;
    }

    public class_1767 color() {
        return color;
    }

    public class_2561 title() {
        return title;
    }

    /**
     * True when every entry is an empty stack, which includes a stack with no container component.
     */
    public boolean isEmpty() {
        for (class_1799 item : items) {
            if (!item.method_7960()) {
                return false;
            }
        }
        return true;
    }

    public static ShulkerTooltipData fromStack(class_1799 stack) {
        // 27 entries, matching the 3 by 9 grid the tooltip component reads by index.
        class_2371<class_1799> items = class_2371.method_10213(27, class_1799.field_8037);
        class_9288 container = stack.method_58694(class_9334.field_49622);
        // The identity check skips copying for the shared empty container value; either way,
        // unfilled slots stay empty.
        if (container != null && container != class_9288.field_49334) {
            container.method_57492(items);
        }
        class_1767 color = stack.method_58694(class_9334.field_56144);
        // Fall back to the shulker box block's own color when no dye component is set
        if (color == null && stack.method_7909() instanceof class_1747 blockItem) {
            class_2248 block = blockItem.method_7711();
            if (block instanceof class_2480 shulkerBlock) {
                color = shulkerBlock.method_10528();
            }
        }
        // Final fallback keeps color non-null for items that are neither dyed nor shulker box
        // block items.
        if (color == null) {
            color = class_1767.field_7945;
        }
        class_2561 title = stack.method_7964();
        return new ShulkerTooltipData(items, color, title);
    }
}
