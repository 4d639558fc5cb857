/*
 * Runs the mod's client entrypoints as the game would: a first start writes defaults to
 * belderex.json, a second rereads it, and a key bound in the config screen should come back from
 * options.txt when the game options are rebuilt. The second test loads files directly and expects
 * defaults wherever a file gives nothing usable.
 */
package com.belderex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belderex.config.BeldeRexConfig;
import com.belderex.config.BeldeRexConfigIO;
import com.belderex.config.BeldeRexConfigManager;
import com.belderex.config.BeldeRexConfigScreen;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3675;
import net.minecraft.class_4185;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ClientStartTest {
    /**
     * Builds and runs every client entrypoint that the fabric.mod.json files name, so a second
     * call restarts the mod's setup; ConfigScreenTest reuses it.
     */
    public static void startClient() {
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
    }

    @Test
    void clientEntrypointWritesDefaultsThenReadsTheFileAndTheGameKeepsTheKey() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("belderex.json");
        // Both files are removed so that the first start finds no config to read and no saved key.
        Files.deleteIfExists(file);
        Path gameDir = Path.of(System.getProperty("gameDir"));
        Files.deleteIfExists(gameDir.resolve("options.txt"));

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
        // The restart must not build a second key: toggle() still returns the object made by the
        // first start.
        assertSame(toggle, BeldeRexKeyBindings.toggle());

        // The game loads its options after the entrypoints; a key bound in the config screen is
        // saved with them and read back on the next start.
        class_310 client = class_310.method_1551();
        // Child 6 is the keybind button; pressing it and then key 75 rebinds the toggle key.
        client.method_1507(new BeldeRexConfigScreen(null));
        ((class_4185) client.currentScreen.children.get(6)).press();
        client.pressKey(75);
        // Resetting the binding in memory first means that the 75 checked below can only have come
        // from options.txt, read by the new options object.
        toggle.method_1422(class_3675.field_16237);
        new class_315(gameDir.toFile());
        assertEquals(75, toggle.boundKey().code());
    }

    @Test
    void emptyMalformedAndPartialFiles(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("belderex.json");
        // An empty file and broken JSON must each give the defaults; the content doubles as the
        // assertion message, so a failure names its case.
        for (String content : new String[] {"", "{not json"}) {
            Files.writeString(file, content);
            BeldeRexConfig config = BeldeRexConfigIO.load(file);
            assertTrue(config.enabled, content);
            assertEquals(0.45f, config.slotDarkness, content);
        }

        // Only showTitle is set, so every other field must keep its default.
        Files.writeString(file, "{\"showTitle\": false}");
        BeldeRexConfig partial = BeldeRexConfigIO.load(file);
        assertFalse(partial.showTitle);
        assertTrue(partial.showItemCounts);
        assertEquals(0.85f, partial.tintStrength);
    }
}
