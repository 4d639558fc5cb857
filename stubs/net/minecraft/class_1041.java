package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Minecraft's Window: the keys held down. */
public final class class_1041 {
    public final Set<Integer> keysDown = new HashSet<>();
}
