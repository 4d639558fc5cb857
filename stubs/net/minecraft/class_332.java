package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's DrawContext: no renderer, it records each call as a readable line. */
public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_25290(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // The pipeline goes unrecorded.
        drawn.add("texture " + texture + " at " + x + "," + y + " from " + u + "," + v + " size " + width + "x" + height + " of " + textureWidth + "x" + textureHeight);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add("item " + stack.method_7964() + " at " + x + "," + y);
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        // Logged even for a count of one, which the game leaves undrawn.
        drawn.add("count " + stack.getCount() + " at " + x + "," + y);
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        // The shadow flag goes unrecorded.
        drawn.add(String.format("text \"%s\" at %d,%d #%08X", text, x, y, color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        drawn.add(String.format("centered text \"%s\" at %d,%d #%06X", text, centerX, y, color));
    }
}
