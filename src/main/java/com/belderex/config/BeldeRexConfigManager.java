/*
 * Holds the one shared BeldeRexConfig instance and its fixed file, belderex.json in the Fabric
 * config directory. get() returns a default object until load() replaces the reference, and save()
 * writes whichever object is current.
 */
package com.belderex.config;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class BeldeRexConfigManager {
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
        .getConfigDir()
        .resolve("belderex.json");

    private static BeldeRexConfig config = new BeldeRexConfig();

    private BeldeRexConfigManager() {
    }

    public static BeldeRexConfig get() {
        return config;
    }

    public static void load() {
        config = BeldeRexConfigIO.load(CONFIG_PATH);
    }

    public static void save() {
        BeldeRexConfigIO.save(CONFIG_PATH, config);
    }
}
