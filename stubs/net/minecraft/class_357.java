package net.minecraft;

/** Stand-in for Minecraft's SliderWidget: a position in [0, 1] that the widget applies. */
public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    /** Sets the position as given, then lets the widget apply it and relabel. */
    public void setValue(double value) {
        this.field_22753 = value;
        method_25344();
        method_25346();
    }

    protected abstract void method_25346();

    protected abstract void method_25344();
}
