package net.minecraft;

/** Stand-in for Minecraft's ClickableWidget: a box and its label. */
public abstract class class_339 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /**
     * Returns the flattened string, where ClickableWidget gives the Text itself.
     */
    public String getMessage() {
        return message.getString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " \"" + getMessage() + "\" at " + x + "," + y + " size " + width + "x" + height;
    }
}
