package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

/**
 * Stand-in for Minecraft's ItemStack: an item, a count and its data components. Equality stays
 * identity, as in the game.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private final int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean method_31573(Predicate<class_1792> tag) {
        return !method_7960() && tag.test(item);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    public <T> void set(class_9331<T> type, T value) {
        components.put(type, value);
    }

    public class_2561 method_7964() {
        class_2561 customName = method_58694(class_9334.field_49631);
        return customName != null ? customName : class_2561.method_43470(item == null ? "Air" : item.name);
    }

    /** getTooltipData: the game's own tooltip data is none for the items of this stand-in. */
    public Optional<class_5632> method_32347() {
        return Optional.empty();
    }

    /** getTooltip: the game's own lines, here the name alone. */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        return lines;
    }
}
