package net.minecraft;

/** Stand-in for Minecraft's InputUtil: keys by their GLFW code, -1 for none. */
public final class class_3675 {
    public static final class_306 field_16237 = new class_306(class_307.field_1668, -1);

    public static class_306 method_15985(class_11908 event) {
        return new class_306(class_307.field_1668, event.comp_4795());
    }

    public static boolean method_15987(class_1041 window, int code) {
        return window.keysDown.contains(code);
    }

    /** Stand-in for InputUtil.Type. */
    public enum class_307 {
        /**
         * Only the keyboard type is kept; the game also has scancode and mouse types.
         */
        field_1668
    }

    /** Stand-in for InputUtil.Key. */
    public record class_306(class_307 type, int code) {
        public class_2561 name() {
            if (code < 0) {
                return class_2561.method_43471("key.keyboard.unknown");
            }
            return class_2561.method_43470(code > 32 && code < 127 ? Character.toString(code) : "#" + code);
        }
    }
}
