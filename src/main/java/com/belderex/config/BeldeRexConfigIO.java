/*
 * Reads and writes BeldeRexConfig as pretty-printed JSON with Gson, logging problems instead of
 * throwing, so load returns an object rather than failing. When no file exists, load writes one
 * with defaults. When reading or parsing fails, it falls back to a fresh default object and leaves
 * the unreadable file on disk unchanged.
 */
package com.belderex.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BeldeRexConfigIO {
    private static final Logger LOGGER = LoggerFactory.getLogger("belderex");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private BeldeRexConfigIO() {
    }

    public static BeldeRexConfig load(Path path) {
        // If the config file doesn't exist, create it with defaults.
        if (!Files.exists(path)) {
            BeldeRexConfig defaults = new BeldeRexConfig();
            save(path, defaults);
            return defaults;
        }

        try (BufferedReader reader = Files.newBufferedReader(path)) {
            // Gson builds the object through its no-argument constructor, so keys absent from the
            // file keep their field defaults; an empty file parses to null and is replaced with
            // defaults.
            BeldeRexConfig loaded = GSON.fromJson(reader, BeldeRexConfig.class);
            return loaded != null ? loaded : new BeldeRexConfig();
        } catch (Exception e) {
            LOGGER.warn("Failed to load config from {}, using defaults: {}", path, e.getMessage());
            return new BeldeRexConfig();
        }
    }

    public static void save(Path path, BeldeRexConfig config) {
        try {
            Files.createDirectories(path.getParent());
            try (BufferedWriter writer = Files.newBufferedWriter(path)) {
                GSON.toJson(config, writer);
            }
        } catch (Exception e) {
            // Errors are only logged, so a failed save leaves the in-memory config in use and the
            // caller continues.
            LOGGER.warn("Failed to save config to {}: {}", path, e.getMessage());
        }
    }
}
