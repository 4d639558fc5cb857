package net.minecraft;

import java.util.function.Predicate;

/** Stand-in for Minecraft's ItemTags: the shulker box tag holds the shulker box block items. */
public final class class_3489 {
    public static final Predicate<class_1792> field_54293 =
            item -> item instanceof class_1747 blockItem && blockItem.method_7711() instanceof class_2480;
}
