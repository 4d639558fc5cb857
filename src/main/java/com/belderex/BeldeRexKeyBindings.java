/*
 * Creates the mod's single toggle key binding once and hands it out through toggle(), which
 * returns null until init() has run; repeated init() calls keep the first instance.
 */
package com.belderex;

import net.minecraft.class_304;
import net.minecraft.class_3675;

public final class BeldeRexKeyBindings {
    private static class_304 toggle;

    private BeldeRexKeyBindings() {
    }

    public static void init() {
        if (toggle != null) {
            return;
        }

        // Unbound by default (-1)
        toggle = new class_304(
            "key.belderex.toggle",
            class_3675.class_307.field_1668,
            -1,
            class_304.class_11900.field_62556
        );
    }

    public static class_304 toggle() {
        return toggle;
    }
}
