/*
 * Mutable settings read and written field by field by Gson and edited in place by the config
 * screen; resetDefaults restores the same values the field initializers set.
 */
package com.belderex.config;

public final class BeldeRexConfig {
    public boolean enabled = true;
    public boolean requireShift = false;
    public boolean showTitle = true;
    public boolean showItemCounts = true;

    public float tintStrength = 0.85f;
    public float slotDarkness = 0.45f;

    public void resetDefaults() {
        this.enabled = true;
        this.requireShift = false;
        this.showTitle = true;
        this.showItemCounts = true;
        this.tintStrength = 0.85f;
        this.slotDarkness = 0.45f;
    }
}
