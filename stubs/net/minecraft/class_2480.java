package net.minecraft;

/** Stand-in for Minecraft's ShulkerBoxBlock: its colour, null for the undyed box. */
public class class_2480 extends class_2248 {
    private final class_1767 color;

    public class_2480(class_1767 color) {
        this.color = color;
    }

    public class_1767 method_10528() {
        return color;
    }
}
