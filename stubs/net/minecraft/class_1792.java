package net.minecraft;

/** Stand-in for Minecraft's Item: only a display name. */
public class class_1792 {
    final String name;

    public class_1792(String name) {
        this.name = name;
    }

    /** Stand-in for Item.TooltipContext. */
    public interface class_9635 {
    }
}
