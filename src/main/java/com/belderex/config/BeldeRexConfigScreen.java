/*
 * Builds a settings screen that edits a BeldeRexConfig instance in place and writes it to disk
 * when closed or reset. method_25426 stacks four on/off buttons, two sliders, a key button and a
 * reset/done pair in a 220-wide column, centred horizontally and starting at y=40. Toggles and
 * sliders write straight into the config through lambdas, so the mixins reading the shared object
 * see changes before any save. Clicking the key button sets listeningForKey, after which
 * method_25404 takes the next key press for BeldeRexKeyBindings.toggle() instead of passing it on.
 */
package com.belderex.config;

import com.belderex.BeldeRexKeyBindings;

import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class BeldeRexConfigScreen extends class_437 {
    private static final int CONTENT_WIDTH = 220;
    private static final int ROW_HEIGHT = 20;
    private static final int ROW_GAP = 4;

    /**
     * Both sliders map onto this fixed range; stored values outside it are clamped before display
     * and again before being written back.
     */
    private static final double MIN_VALUE = 0.0D;
    private static final double MAX_VALUE = 1.0D;

    private final class_437 parent;
    private final BeldeRexConfig config;

    /**
     * True between a click on the key button and the next key press; while set, the key label
     * shows the listening prompt and method_25404 consumes keys.
     */
    private boolean listeningForKey;
    /**
     * Kept so updateKeybindButton can relabel the button later; it is null until method_25426
     * runs, which updateKeybindButton checks.
     */
    private class_4185 keybindButton;

    /**
     * Edits the object returned by BeldeRexConfigManager.get(), so changes reach the mixins
     * immediately.
     */
    public BeldeRexConfigScreen(class_437 parent) {
        this(parent, BeldeRexConfigManager.get());
    }
    public BeldeRexConfigScreen(class_437 parent, BeldeRexConfig config) {
        super(class_2561.method_43471("config.belderex.title"));
        this.parent = parent;
        this.config = config;
    }

    @Override
    protected void method_25426() {
        // Centres the column: on a 427-wide screen, left = (427 - 220) / 2 = 103.
        int left = (this.field_22789 - CONTENT_WIDTH) / 2;
        int y = 40;

        this.method_37063(toggleButton(
            left,
            y,
            "config.belderex.enabled",
                () -> this.config.enabled,
                value -> this.config.enabled = value
        ));
        // Each row advances y by 24, so rows sit at 40, 64, 88, 112, 136, 160 and 184, and the
        // reset/done row lands at 208.
        y += ROW_HEIGHT + ROW_GAP;

        this.method_37063(toggleButton(
            left,
            y,
            "config.belderex.require_shift",
                () -> this.config.requireShift,
                value -> this.config.requireShift = value
        ));
        y += ROW_HEIGHT + ROW_GAP;

        this.method_37063(toggleButton(
            left,
            y,
            "config.belderex.show_title",
                () -> this.config.showTitle,
                value -> this.config.showTitle = value
        ));
        y += ROW_HEIGHT + ROW_GAP;

        this.method_37063(toggleButton(
            left,
            y,
            "config.belderex.show_item_counts",
                () -> this.config.showItemCounts,
                value -> this.config.showItemCounts = value
        ));
        y += ROW_HEIGHT + ROW_GAP;

        // The slider starts from the clamped stored value; its apply callback clamps again and
        // narrows to float before writing the field.
        this.method_37063(new ValueSlider(
            left,
            y,
            CONTENT_WIDTH,
            ROW_HEIGHT,
                clamp01(this.config.tintStrength),
            MIN_VALUE,
            MAX_VALUE,
                value -> sliderLabel("config.belderex.tint_strength", value),
                value -> this.config.tintStrength = (float) clamp01(value)
        ));
        y += ROW_HEIGHT + ROW_GAP;

        this.method_37063(new ValueSlider(
            left,
            y,
            CONTENT_WIDTH,
            ROW_HEIGHT,
                clamp01(this.config.slotDarkness),
            MIN_VALUE,
            MAX_VALUE,
                value -> sliderLabel("config.belderex.slot_darkness", value),
                value -> this.config.slotDarkness = (float) clamp01(value)
        ));
        y += ROW_HEIGHT + ROW_GAP;

        this.keybindButton = this.method_37063(
            class_4185.method_46430(keybindLabel(), button -> {
                    // Only switches the mode and relabels; the new key itself is taken in
                    // method_25404.
                    this.listeningForKey = true;
                    updateKeybindButton();
                })
                .method_46434(left, y, CONTENT_WIDTH, ROW_HEIGHT)
                .method_46431()
        );
        y += ROW_HEIGHT + ROW_GAP;

        // Reset and Done share one row: (220 - 4) / 2 = 108 pixels each, with Done starting 112 to
        // the right of left.
        int halfWidth = (CONTENT_WIDTH - ROW_GAP) / 2;

        this.method_37063(
            class_4185.method_46430(class_2561.method_43471("config.belderex.reset"), button -> {
                    // A fresh screen on the same config is opened because buttons and sliders
                    // built their labels and positions at init and would otherwise still show the
                    // old values.
                    this.config.resetDefaults();
                    BeldeRexConfigManager.save();
                    if (this.field_22787 != null) {
                        this.field_22787.method_1507(new BeldeRexConfigScreen(this.parent, this.config));
                    }
                })
                .method_46434(left, y, halfWidth, ROW_HEIGHT)
                .method_46431()
        );

        this.method_37063(
            class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
                .method_46434(left + halfWidth + ROW_GAP, y, halfWidth, ROW_HEIGHT)
                .method_46431()
        );
    }

    @Override
    public void method_25419() {
        // Saves on every close, including the Done button, then returns to the parent only when a
        // client instance is present.
        BeldeRexConfigManager.save();

        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        super.method_25394(graphics, mouseX, mouseY, delta);
        // The title is drawn centred at y=15 after super has rendered the widgets.
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFFFF);
    }

    @Override
    public boolean method_25404(class_11908 event) {
        // While listening, every key is consumed and returns true, so ESC cancels the capture
        // rather than closing the screen.
        if (this.listeningForKey) {
            if (event.comp_4795() == 256) { // ESC
                this.listeningForKey = false;
                updateKeybindButton();
                return true;
            }

            class_304 key = BeldeRexKeyBindings.toggle();
            // toggle() is null before BeldeRexKeyBindings.init(); in that case the capture is
            // abandoned without changing anything.
            if (key == null) {
                this.listeningForKey = false;
                updateKeybindButton();
                return true;
            }

            // Backspace or Delete unbinds the key
            if (event.comp_4795() == 259 || event.comp_4795() == 261) {
                key.method_1422(class_3675.field_16237);
            } else {
                // Any other key becomes the new binding, derived from the event by
                // class_3675.method_15985.
                key.method_1422(class_3675.method_15985(event));
            }

            // Runs on both the unbind and the rebind path, after the key changes and before the
            // label is refreshed. Saving the game options keeps the key for the next start.
            class_304.method_1426();
            this.field_22787.field_1690.method_1640();

            this.listeningForKey = false;
            updateKeybindButton();
            return true;
        }

        return super.method_25404(event);
    }

    /**
     * Each click reads the current value through the supplier instead of the captured one, so
     * repeated clicks keep alternating; the captured value only sets the first label.
     */
    private class_4185 toggleButton(int x, int y, String labelKey, BooleanSupplier current, Consumer<Boolean> setter) {
        boolean value = current.getAsBoolean();
        return class_4185.method_46430(toggleLabel(labelKey, value), button -> {
                boolean next = !current.getAsBoolean();
                setter.accept(next);
                button.method_25355(toggleLabel(labelKey, next));
            })
            .method_46434(x, y, CONTENT_WIDTH, ROW_HEIGHT)
            .method_46431();
    }

    private class_2561 toggleLabel(String labelKey, boolean value) {
        return class_2561.method_43471(labelKey)
            .method_27693(": ")
            .method_10852(value ? class_2561.method_43471("options.on") : class_2561.method_43471("options.off"));
    }

    /**
     * Formats with Locale.ROOT to two decimals, so 0.85 shows as "0.85" whatever decimal separator
     * the user's locale would use.
     */
    private class_2561 sliderLabel(String labelKey, double value) {
        return class_2561.method_43471(labelKey)
            .method_27693(": ")
            .method_10852(class_2561.method_43470(String.format(Locale.ROOT, "%.2f", value)));
    }

    /**
     * Shows the listening prompt while capturing; otherwise shows the bound key's name, or an
     * unknown-key label if the binding has not been created yet.
     */
    private class_2561 keybindLabel() {
        if (this.listeningForKey) {
            return class_2561.method_43471("config.belderex.keybind_listening");
        }

        class_304 key = BeldeRexKeyBindings.toggle();
        class_2561 keyName = key == null ? class_2561.method_43471("key.keyboard.unknown") : key.method_16007();

        return class_2561.method_43471("config.belderex.keybind").method_27693(": ").method_10852(keyName);
    }

    private void updateKeybindButton() {
        if (this.keybindButton != null) {
            this.keybindButton.method_25355(keybindLabel());
        }
    }

    /**
     * Clamps to [0, 1]: for example, 1.3 becomes 1.0 and -0.2 becomes 0.0.
     */
    private static double clamp01(double value) {
        return Math.max(0.0D, Math.min(1.0D, value));
    }

    /**
     * Slider that maps a min–max value onto the normalized position it passes to super and reads
     * back from field_22753, then relabels and applies through the supplied callbacks.
     */
    private static final class ValueSlider extends class_357 {
        private final double min;
        private final double max;
        private final Function<Double, class_2561> label;
        private final Consumer<Double> onApply;

        private ValueSlider(
                int x,
                int y,
                int width,
                int height,
                double value,
                double min,
                double max,
                Function<Double, class_2561> label,
                Consumer<Double> onApply
        ) {
            // The label is built from the raw value, while the parent receives the normalized
            // position.
            super(x, y, width, height, label.apply(value), toSliderValue(value, min, max));
            this.min = min;
            this.max = max;
            this.label = label;
            this.onApply = onApply;
        }

        @Override
        protected void method_25346() {
            // Rebuilds the label from the current position after converting it back into the
            // min–max range.
            method_25355(this.label.apply(fromSliderValue(this.field_22753, this.min, this.max)));
        }

        @Override
        protected void method_25344() {
            // Hands the converted value to onApply, which for both sliders on this screen writes a
            // config field.
            this.onApply.accept(fromSliderValue(this.field_22753, this.min, this.max));
        }

        /**
         * Normalizes into 0–1: with min 0.5 and max 1.0, a value of 0.75 gives (0.75 - 0.5) / 0.5
         * = 0.5, and 2.0 is first clamped to 1.0. A range where max <= min yields 0.
         */
        private static double toSliderValue(double value, double min, double max) {
            if (max <= min) {
                return 0.0D;
            }
            double clamped = Math.max(min, Math.min(max, value));
            return (clamped - min) / (max - min);
        }

        /**
         * Inverse mapping with clamping: position 0.5 over 0.5–1.0 gives 0.5 + 0.5 * 0.5 = 0.75.
         */
        private static double fromSliderValue(double sliderValue, double min, double max) {
            double raw = min + (max - min) * sliderValue;
            return Math.max(min, Math.min(max, raw));
        }
    }
}
