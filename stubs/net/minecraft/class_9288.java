package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's ContainerComponent: the stacks of a container, in slot order. */
public final class class_9288 {
    public static final class_9288 field_49334 = new class_9288(List.of());

    private final List<class_1799> stacks;

    private class_9288(List<class_1799> stacks) {
        this.stacks = stacks;
    }

    public static class_9288 of(List<class_1799> stacks) {
        return new class_9288(List.copyOf(stacks));
    }

    public void method_57492(class_2371<class_1799> target) {
        for (int i = 0; i < Math.min(stacks.size(), target.size()); i++) {
            // Shares stacks; the game sets copies and empties later slots.
            target.set(i, stacks.get(i));
        }
    }
}
