package net.minecraft;

import java.io.File;

/**
 * Stand-in for Minecraft's MinecraftClient: its window, its options (loaded from the game dir, the
 * system property gameDir), the open screen, key presses and the tick.
 */
public final class class_310 {
    private static final class_310 INSTANCE = new class_310();

    private final class_1041 window = new class_1041();
    public final class_315 field_1690 = new class_315(new File(System.getProperty("gameDir", ".")));
    public class_437 currentScreen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        this.currentScreen = screen;
        if (screen != null) {
            screen.init(this, 320, 240);
        }
    }

    /** A key goes down: the open screen gets it, else the key bindings do. */
    public void pressKey(int code) {
        if (currentScreen != null) {
            currentScreen.method_25404(new class_11908(code));
        } else {
            class_304.onKeyPressed(new class_3675.class_306(class_3675.class_307.field_1668, code));
        }
    }

    /** The client tick; the game's own work in it is left out. */
    public void method_1574() {
    }
}
