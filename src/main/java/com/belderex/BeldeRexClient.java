/*
 * At client startup, loads the saved configuration from disk and then creates the toggle key
 * binding.
 */
package com.belderex;

import com.belderex.config.BeldeRexConfigManager;

import net.fabricmc.api.ClientModInitializer;

public final class BeldeRexClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		BeldeRexConfigManager.load();
		BeldeRexKeyBindings.init();
	}
}
