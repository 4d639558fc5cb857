package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's KeyBinding: a bound key that counts its presses. */
public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private static final Map<class_3675.class_306, class_304> BY_KEY = new HashMap<>();

    private final String id;
    private class_3675.class_306 boundKey;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.id = translationKey;
        this.boundKey = new class_3675.class_306(type, code);
        ALL.add(this);
        method_1426();
    }

    public void method_1422(class_3675.class_306 key) {
        this.boundKey = key;
    }

    public String id() {
        return id;
    }

    public class_3675.class_306 boundKey() {
        return boundKey;
    }

    /** Rebuilds the key-to-binding lookup after a change of key. */
    public static void method_1426() {
        BY_KEY.clear();
        for (class_304 binding : ALL) {
            BY_KEY.put(binding.boundKey, binding);
        }
    }

    /** The game calls this when a key goes down outside a screen. */
    public static void onKeyPressed(class_3675.class_306 key) {
        class_304 binding = BY_KEY.get(key);
        if (binding != null) {
            binding.timesPressed++;
        }
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public class_2561 method_16007() {
        return boundKey.name();
    }

    /** Stand-in for KeyBinding.Category. */
    public static final class class_11900 {
        public static final class_11900 field_62556 = new class_11900();
    }
}
