/*
 * Holds one AdOverlayHelper, built once with argument 24, as a shared constant.
 */
package app.metrics;

import app.overlay.AdOverlayHelper;

public abstract class DefaultSettings {

    public static final AdOverlayHelper defaultConfig = new AdOverlayHelper(24);
}
