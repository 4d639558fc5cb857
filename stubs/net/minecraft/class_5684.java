package net.minecraft;

/** Stand-in for Minecraft's TooltipComponent. */
public interface class_5684 {
    /** The game maps its own tooltip data here; this stand-in has none, so all data is unknown. */
    static class_5684 method_32663(class_5632 data) {
        throw new IllegalArgumentException("Unknown TooltipComponent");
    }

    int method_32664(class_327 textRenderer);

    int method_32661(class_327 textRenderer);

    boolean method_62003();

    void method_32666(class_327 textRenderer, int x, int y, int width, int height, class_332 context);
}
