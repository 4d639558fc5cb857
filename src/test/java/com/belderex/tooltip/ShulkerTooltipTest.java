/*
 * Builds shulker box stacks and checks what the mod makes of them: tooltip data with 27 slots, a
 * colour and a title in place of the usual lines, and a preview component of fixed size whose draw
 * calls are recorded as text. Further tests cover the enabled and shift gates, colour precedence
 * and reuse of the data for an unchanged stack.
 */
package com.belderex.tooltip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belderex.config.BeldeRexConfig;
import com.belderex.config.BeldeRexConfigManager;

import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2480;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5632;
import net.minecraft.class_5684;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ShulkerTooltipTest {
    private final BeldeRexConfig config = BeldeRexConfigManager.get();
    private final class_1799 diamonds = new class_1799(new class_1792("Diamond"), 12);

    /**
     * The config and the window's held keys are shared by all tests, so both are reset before each
     * one.
     */
    @BeforeEach
    void defaults() {
        config.resetDefaults();
        class_310.method_1551().method_22683().keysDown.clear();
    }

    /**
     * A null blockColor gives a box block with no colour of its own; the stacks become the
     * container component in the order given.
     */
    private static class_1799 box(class_1767 blockColor, class_1799... stacks) {
        class_1799 box = new class_1799(new class_1747("Shulker Box", new class_2480(blockColor)), 1);
        box.set(class_9334.field_49622, class_9288.of(List.of(stacks)));
        return box;
    }

    private ShulkerTooltipData data(class_1799 stack) {
        return (ShulkerTooltipData) stack.method_32347().orElse(null);
    }

    private static List<String> lines(class_1799 stack) {
        // method_7950 builds its lines from the stack alone here, so null context, player and type
        // are enough.
        return stack.method_7950(null, null, null).stream().map(class_2561::getString).toList();
    }

    /**
     * Draws a named box holding one diamonds stack at 20,20, using the component's own size of 152
     * by 54, and returns the recorded calls.
     */
    private List<String> draw() {
        class_1799 box = box(null, diamonds);
        box.set(class_9334.field_49631, class_2561.method_43470("Loot"));
        class_332 context = new class_332();
        class_5684.method_32663(data(box)).method_32666(new class_327(), 20, 20, 152, 54, context);
        return context.drawn;
    }

    @Test
    void shulkerBoxGivesItsContentsInsteadOfLines() {
        // Slot 0 holds an empty stack and slot 1 the diamonds, so the data must keep positions and
        // pad the rest to 27 empty slots.
        class_1799 box = box(null, class_1799.field_8037, diamonds);
        box.set(class_9334.field_56144, class_1767.RED);
        box.set(class_9334.field_49631, class_2561.method_43470("Loot"));

        ShulkerTooltipData data = data(box);
        assertEquals(27, data.items().size());
        assertTrue(data.items().get(0).method_7960());
        assertSame(diamonds, data.items().get(1));
        assertTrue(data.items().get(2).method_7960());
        assertEquals(class_1767.RED, data.color());
        assertEquals("Loot", data.title().getString());
        // With a preview the name line is removed, while an empty box gets no preview and the
        // single line Empty in place of its name.
        assertEquals(List.of(), lines(box));

        class_1799 empty = box(null);
        assertTrue(empty.method_32347().isEmpty());
        assertEquals(List.of("Empty"), lines(empty));
    }

    @Test
    void previewDrawsTextureTintSlotsItemsCountsAndTitle() {
        class_1799 box = box(null, diamonds);
        class_5684 component = class_5684.method_32663(data(box));
        assertInstanceOf(ShulkerTooltipComponent.class, component);
        assertEquals(152, component.method_32664(null));
        assertEquals(54, component.method_32661(null));

        List<String> drawn = draw();
        // Drawn at 20,20, the texture sits 12 left of and 12 above that point at 8,8, and the
        // first slot's item and count land at 16,26.
        assertEquals("texture minecraft:textures/gui/container/shulker_box.png at 8,8 from 0.0,0.0 size 176x78 of 256x256", drawn.get(0));
        assertEquals(28, drawn.stream().filter(line -> line.startsWith("fill")).count());
        assertTrue(drawn.contains("item Diamond at 16,26"));
        assertTrue(drawn.contains("count 12 at 16,26"));
        assertEquals("text \"Loot\" at 16,14 #FFFFFFFF", drawn.get(drawn.size() - 1));
    }

    @Test
    void enabledAndShiftGateBothHooks() {
        class_1799 box = box(null, diamonds);
        config.enabled = false;
        // With the mod off, both hooks leave the game's result alone: no data, and the name line.
        assertTrue(box.method_32347().isEmpty());
        assertEquals(List.of("Shulker Box"), lines(box));

        config.enabled = true;
        config.requireShift = true;
        assertTrue(box.method_32347().isEmpty());
        assertEquals(List.of("Shulker Box"), lines(box));

        // With requireShift on, the preview returns only once key 344 is among the window's held
        // keys; then the name line is gone again.
        class_310.method_1551().method_22683().keysDown.add(344);
        assertSame(diamonds, data(box).items().get(0));
        assertEquals(List.of(), lines(box));
    }

    @Test
    void colourComesFromComponentThenBlockThenPurple() {
        class_1799 dyed = box(class_1767.BLUE, diamonds);
        dyed.set(class_9334.field_56144, class_1767.RED);
        assertEquals(class_1767.RED, data(dyed).color());
        assertEquals(class_1767.BLUE, data(box(class_1767.BLUE, diamonds)).color());
        assertEquals(class_1767.field_7945, data(box(null, diamonds)).color());
    }

    @Test
    void cacheIsReusedUntilContainerOrNameChanges() {
        class_1799 box = box(null, diamonds);
        ShulkerTooltipData first = data(box);
        // Asking again for an unchanged stack returns the very same data object.
        assertSame(first, data(box));

        // A rename must show in the title; the test does not require a new data object for it.
        box.set(class_9334.field_49631, class_2561.method_43470("Renamed"));
        assertEquals("Renamed", data(box).title().getString());

        // Replacing the container gives a new data object that holds the new stacks in their
        // slots.
        box.set(class_9334.field_49622, class_9288.of(List.of(class_1799.field_8037, diamonds)));
        ShulkerTooltipData refreshed = data(box);
        assertNotSame(first, refreshed);
        assertSame(diamonds, refreshed.items().get(1));
    }

    @Test
    void otherItemsAndOtherTooltipDataAreLeftAlone() {
        assertTrue(diamonds.method_32347().isEmpty());
        assertEquals(List.of("Diamond"), lines(diamonds));
        assertThrows(IllegalArgumentException.class, () -> class_5684.method_32663(new class_5632() {}));
    }

    @Test
    void titleAndCountsCanBeHidden() {
        // With both hidden, items are still drawn, but no count call and no quoted title text
        // appear.
        config.showTitle = false;
        config.showItemCounts = false;
        List<String> drawn = draw();
        assertTrue(drawn.contains("item Diamond at 16,26"));
        assertFalse(drawn.stream().anyMatch(line -> line.startsWith("count") || line.startsWith("text \"")));
    }
}
