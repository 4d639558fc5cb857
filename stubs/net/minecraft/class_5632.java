package net.minecraft;

/** Stand-in for Minecraft's TooltipData. */
public interface class_5632 {
}
