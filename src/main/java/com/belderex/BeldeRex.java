/*
 * Client-only NeoForge entry point: the constructor registers a config screen factory with the mod
 * container, then hands the mod event bus to BeldeRexClient for the remaining client setup.
 */
package com.belderex;

import com.belderex.config.BeldeRexConfigScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = BeldeRex.MODID, dist = Dist.CLIENT)
public final class BeldeRex {
    public static final String MODID = "belderex";

    public BeldeRex(IEventBus modEventBus, ModContainer container) {
        // The container argument is ignored; each screen is built only from the parent screen it
        // returns to.
        IConfigScreenFactory configScreenFactory = (ignoredContainer, parent) -> new BeldeRexConfigScreen(parent);
        container.registerExtensionPoint(IConfigScreenFactory.class, configScreenFactory);
        BeldeRexClient.init(modEventBus);
    }
}
