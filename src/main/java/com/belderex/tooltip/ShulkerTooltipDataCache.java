/*
 * Memoizes ShulkerTooltipData per stack so it is not rebuilt on every draw; keys are weak, so an
 * entry goes away once its stack is no longer referenced elsewhere.
 */
package com.belderex.tooltip;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1799;
import net.minecraft.class_9334;

public final class ShulkerTooltipDataCache {
    private static final Map<class_1799, CacheEntry> CACHE = new WeakHashMap<>();

    public static ShulkerTooltipData get(class_1799 stack) {
        CacheEntry entry = CACHE.get(stack);
        // Components are compared by reference, so a new but equal instance still forces a
        // rebuild, while a null component matches a cached null.
        Object container = stack.method_58694(class_9334.field_49622);
        Object customName = stack.method_58694(class_9334.field_49631);
        // Reuse the cached data only while the stack's components are the same instances
        if (entry != null && entry.container == container && entry.customName == customName) {
            return entry.data;
        }
        ShulkerTooltipData data = ShulkerTooltipData.fromStack(stack);
        // Overwrites any stale entry for this stack.
        CACHE.put(stack, new CacheEntry(data, container, customName));
        return data;
    }

    /**
     * Records the component instances the cached data was built from.
     */
    private static class CacheEntry {
        final ShulkerTooltipData data;
        final Object container;
        final Object customName;

        CacheEntry(ShulkerTooltipData data, Object container, Object customName) {
            this.data = data;
            this.container = container;
            this.customName = customName;
        }
    }
}
