/*
 * Supplies Mod Menu with a factory that opens the settings screen on the shared config and returns
 * to the given parent screen.
 */
package com.belderex.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class BeldeRexModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new BeldeRexConfigScreen(parent, BeldeRexConfigManager.get());
    }
}
