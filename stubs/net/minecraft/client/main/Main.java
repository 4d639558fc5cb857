package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2480;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5632;
import net.minecraft.class_5684;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

/**
 * Stand-in for the game's client start, run with the stand-in loader's agent: it does the game's
 * part once. It starts the mods' client entrypoints, shows the tooltip of a shulker box holding a
 * few items and what its preview draws, then opens the config screen that Mod Menu would open.
 */
public final class Main {
    public static void main(String[] args) {
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }

        class_1799 box = new class_1799(new class_1747("Shulker Box", new class_2480(null)), 1);
        box.set(class_9334.field_49622, class_9288.of(List.of(
                new class_1799(new class_1792("Diamond"), 12),
                class_1799.field_8037,
                new class_1799(new class_1792("Golden Apple"), 3))));
        box.set(class_9334.field_56144, class_1767.BLUE);
        box.set(class_9334.field_49631, class_2561.method_43470("Loot"));
        System.out.println("Tooltip lines: " + box.method_7950(null, null, null));
        Optional<class_5632> data = box.method_32347();
        if (data.isPresent()) {
            class_332 context = new class_332();
            class_5684.method_32663(data.get()).method_32666(new class_327(), 20, 20, 152, 54, context);
            print("Preview:", context);
        }

        class_310 client = class_310.method_1551();
        for (ModMenuApi modMenu : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            client.method_1507(modMenu.getModConfigScreenFactory().create(null));
            class_332 context = new class_332();
            client.currentScreen.method_25394(context, 0, 0, 0f);
            print("Config screen:", context);
        }
    }

    private static void print(String heading, class_332 context) {
        System.out.println(heading);
        context.drawn.forEach(line -> System.out.println("  " + line));
    }
}
