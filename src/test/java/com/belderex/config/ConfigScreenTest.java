/*
 * Opens the mod's config screen through its Mod Menu entrypoint and works it as a player would,
 * pressing children by index, sending key codes and moving sliders. It then checks the shared
 * config, the saved belderex.json and which screen is current. @Order(1) runs the keybind test
 * first, while no toggle key exists yet.
 */
package com.belderex.config;

import static com.belderex.ClientStartTest.startClient;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belderex.BeldeRexKeyBindings;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConfigScreenTest {
    /**
     * Child indexes as the assertions use them: 0 toggles enabled, 4 and 5 are the tint and slot
     * darkness sliders, 6 binds the toggle key, 7 resets and 8 is Done.
     */
    private static final int KEYBIND = 6;
    private final class_310 client = class_310.method_1551();
    /**
     * An anonymous subclass gives each test its own parent screen, so assertSame can tell that
     * Done, key 256 or Done after a reset went back to it.
     */
    private final class_437 parent = new class_437(class_2561.method_43470("Mods")) {};
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("belderex.json");

    private class_437 open() {
        // The first modmenu entrypoint's factory builds the screen over parent, the same path Mod
        // Menu takes when the mod's config button is clicked.
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(modMenu.getModConfigScreenFactory().create(parent));
        return client.currentScreen;
    }

    private class_339 widget(int index) {
        return client.currentScreen.children.get(index);
    }

    /**
     * Puts the keybind button into listening mode, checks its prompt, sends one key code and
     * returns the resulting label; for example, 75 gives "Toggle Key: K".
     */
    private String keybindLabel(int key) {
        ((class_4185) widget(KEYBIND)).press();
        assertEquals("Press a key...", widget(KEYBIND).getMessage());
        client.pressKey(key);
        return widget(KEYBIND).getMessage();
    }

    @Test
    void modMenuScreenTogglesAndSavesOnDone() throws Exception {
        // The config object is shared with other tests, so defaults are restored to make the first
        // label read ON.
        BeldeRexConfigManager.get().resetDefaults();
        assertInstanceOf(BeldeRexConfigScreen.class, open());
        class_4185 enabled = (class_4185) widget(0);
        assertEquals("Shulker Box Preview: ON", enabled.getMessage());
        enabled.press();
        assertFalse(BeldeRexConfigManager.get().enabled);
        assertEquals("Shulker Box Preview: OFF", enabled.getMessage());

        ((class_4185) widget(8)).press();
        assertSame(parent, client.currentScreen);
        assertFalse(JsonParser.parseString(Files.readString(file)).getAsJsonObject().get("enabled").getAsBoolean());

        open();
        ((class_4185) widget(1)).press();
        // Key 256 leaves the screen as Done does: the parent is current again and requireShift has
        // been written to the file.
        client.pressKey(256);
        assertSame(parent, client.currentScreen);
        assertTrue(JsonParser.parseString(Files.readString(file)).getAsJsonObject().get("requireShift").getAsBoolean());
    }

    @Test
    void toggleKeyFlipsEnabledOnEachPress() {
        startClient();
        boolean enabled = BeldeRexConfigManager.get().enabled;
        open();
        assertEquals("Toggle Key: K", keybindLabel(75));
        // With no screen open, the key presses below reach the binding instead of the config
        // screen.
        client.method_1507(null);

        client.pressKey(75);
        // Each tick runs MinecraftClientMixin's handler, which flips enabled once per press since
        // the last tick; the third tick has no press and changes nothing.
        client.method_1574();
        assertEquals(!enabled, BeldeRexConfigManager.get().enabled);
        client.pressKey(75);
        client.method_1574();
        assertEquals(enabled, BeldeRexConfigManager.get().enabled);
        client.method_1574();
        assertEquals(enabled, BeldeRexConfigManager.get().enabled);
    }

    @Test
    @Order(1)
    void keybindButtonListensCancelsAndUnbinds() {
        // This runs before toggleKeyFlipsEnabledOnEachPress calls startClient, so no key exists
        // yet; the button cannot bind, and a press plus a tick leaves enabled as it was, because
        // the handler returns at once.
        boolean enabled = BeldeRexConfigManager.get().enabled;
        open();
        assertEquals("Toggle Key: Not bound", keybindLabel(75));
        assertNull(BeldeRexKeyBindings.toggle());
        client.method_1507(null);
        client.pressKey(75);
        client.method_1574();
        assertEquals(enabled, BeldeRexConfigManager.get().enabled);

        startClient();
        class_437 screen = open();
        assertEquals("Toggle Key: J", keybindLabel(74));
        // Here 256 only cancels listening: the label keeps J and the screen stays open.
        assertEquals("Toggle Key: J", keybindLabel(256));
        assertSame(screen, client.currentScreen);
        assertEquals("Toggle Key: Not bound", keybindLabel(261));
        assertEquals("Toggle Key: J", keybindLabel(74));
        assertEquals("Toggle Key: Not bound", keybindLabel(259));
    }

    @Test
    void resetRestoresDefaultsSavesAndReopens() throws Exception {
        class_437 screen = open();
        ((class_4185) widget(3)).press();
        ((class_357) widget(4)).setValue(0.1);
        ((class_4185) widget(7)).press();

        BeldeRexConfig config = BeldeRexConfigManager.get();
        assertTrue(config.showItemCounts);
        assertEquals(0.85f, config.tintStrength);
        assertEquals(0.85f, JsonParser.parseString(Files.readString(file)).getAsJsonObject().get("tintStrength").getAsFloat());
        // Reset opens a fresh BeldeRexConfigScreen instead of relabelling the old one, so its tint
        // slider shows the default 0.85 even though it was moved to 0.1.
        assertNotSame(screen, client.currentScreen);
        assertInstanceOf(BeldeRexConfigScreen.class, client.currentScreen);
        assertEquals("Tint Strength: 0.85", widget(4).getMessage());
        ((class_4185) widget(8)).press();
        assertSame(parent, client.currentScreen);
    }

    @Test
    void slidersWriteClampedValues() {
        // Slider values outside 0 to 1 are clamped before they reach the config: 1.5 stores 1.0
        // and shows "1.00", while -0.5 stores 0.0.
        open();
        ((class_357) widget(4)).setValue(1.5);
        assertEquals(1.0f, BeldeRexConfigManager.get().tintStrength);
        assertEquals("Tint Strength: 1.00", widget(4).getMessage());
        ((class_357) widget(5)).setValue(-0.5);
        assertEquals(0.0f, BeldeRexConfigManager.get().slotDarkness);
    }
}
