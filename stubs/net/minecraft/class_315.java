package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's GameOptions: only its key bindings, kept in the game dir's options.txt
 * as lines key_[binding]:[key code]. The game's own keys are left out.
 */
public class class_315 {
    public final class_304[] field_1839 = new class_304[0];
    private final Path file;

    public class_315(File gameDir) {
        this.file = gameDir.toPath().resolve("options.txt");
        method_1636();
    }

    /** Reads the file, if there is one, into the bindings. */
    public void method_1636() {
        try {
            for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
                String[] parts = line.split(":", 2);
                for (class_304 binding : field_1839) {
                    if (parts[0].equals("key_" + binding.id())) {
                        binding.method_1422(new class_3675.class_306(class_3675.class_307.field_1668, Integer.parseInt(parts[1])));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        class_304.method_1426();
    }

    /** Writes the bindings to the file. */
    public void method_1640() {
        List<String> lines = new ArrayList<>();
        for (class_304 binding : field_1839) {
            lines.add("key_" + binding.id() + ":" + binding.boundKey().code());
        }
        try {
            Files.write(file, lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
