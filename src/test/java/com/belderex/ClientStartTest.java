package com.belderex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belderex.config.BeldeRexConfig;
import com.belderex.config.BeldeRexConfigIO;
import com.belderex.config.BeldeRexConfigManager;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ClientStartTest {
    public static void startClient() {
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
    }

    @Test
    void clientEntrypointWritesDefaultsThenReadsTheFile() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("belderex.json");
        Files.deleteIfExists(file);

        startClient();
        var written = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertTrue(written.get("enabled").getAsBoolean());
        assertEquals(0.85f, written.get("tintStrength").getAsFloat());
        class_304 toggle = BeldeRexKeyBindings.toggle();
        assertEquals(class_3675.field_16237, toggle.boundKey());

        Files.writeString(file, "{\"enabled\": false, \"slotDarkness\": 0.2}");
        startClient();
        assertFalse(BeldeRexConfigManager.get().enabled);
        assertEquals(0.2f, BeldeRexConfigManager.get().slotDarkness);
        assertSame(toggle, BeldeRexKeyBindings.toggle());
    }

    @Test
    void emptyMalformedAndPartialFiles(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("belderex.json");
        for (String content : new String[] {"", "{not json"}) {
            Files.writeString(file, content);
            BeldeRexConfig config = BeldeRexConfigIO.load(file);
            assertTrue(config.enabled, content);
            assertEquals(0.45f, config.slotDarkness, content);
        }

        Files.writeString(file, "{\"showTitle\": false}");
        BeldeRexConfig partial = BeldeRexConfigIO.load(file);
        assertFalse(partial.showTitle);
        assertTrue(partial.showItemCounts);
        assertEquals(0.85f, partial.tintStrength);
    }
}
