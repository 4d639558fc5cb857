package net.minecraft;

/** Stand-in for Minecraft's KeyInput: the key code of a key event. */
public record class_11908(int comp_4795) {
}
