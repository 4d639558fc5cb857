package net.minecraft;

/** Stand-in for Minecraft's DyeColor, with a few of its colours. */
public enum class_1767 {
    WHITE(0xF9FFFE),
    RED(0xB02E26),
    BLUE(0x3C44AA),
    field_7945(0x8932B8);

    private final int color;

    class_1767(int color) {
        this.color = color;
    }

    public int method_7787() {
        return color;
    }
}
