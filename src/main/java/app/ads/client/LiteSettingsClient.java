/*
 * An EventStore subclass that reports initialization failure and otherwise keeps settings at fixed
 * defaults. reportInitFailure logs that the settings manager was not created and posts a
 * DrainRunnable for this instance to the shared handler. The getters return fixed values: volume
 * 1.0, an empty version, an empty device list and testing off. The setters ignore their input, and
 * only setSettingsManager stores anything.
 */
package app.ads.client;

import com.google.android.gms.internal.ads.p9;
import com.google.android.gms.internal.ads.w8;

import ads.core.AdSizeUtils;
import ads.core.AdsLog;
import app.animation.DrainRunnable;
import app.ads.AdFrame;

import java.util.Collections;
import java.util.List;

public final class LiteSettingsClient extends EventStore {
    /**
     * Assigned only by setSettingsManager and read by no method in this class; it is null until
     * then.
     */
    public w8 settingsManager;

    @Override
    public final void reportInitFailure() {
        String errorMsg = "The initialization is not processed because MobileAdsSettingsManager is not created successfully.";
        AdsLog.error(errorMsg);
        // Queued on the handler rather than run inline. The runnable receives this instance, not
        // the settings manager.
        AdSizeUtils.handler.post(new DrainRunnable(this, 16));
    }

    @Override
    public final float getAppVolume() {
        // Stays at 1.0 whatever setAppVolume was given, because that setter discards its value.
        return 1.0F;
    }

    @Override
    public final String getVersionString() {
        return "";
    }

    @Override
    public final List getTestDeviceIds() {
        // Collections.emptyList is immutable, so a caller that tries to add to it gets an
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public final void openDebugMenu() {

    }

    @Override
    public final boolean isTestingEnabled() {
        return false;
    }

    @Override
    public final void setAppMuted(boolean appMuted) {

    }

    @Override
    public final void registerAppEvent(String eventName, AdFrame adFrame) {

    }

    @Override
    public final void setSettingsManager(w8 settingsManager) {
        this.settingsManager = settingsManager;
    }

    @Override
    public final void setRequestConfiguration(LoggerHolder loggerHolder) {

    }

    @Override
    public final void setOnPaidEventListener(SizeParcel sizeParcel) {

    }

    @Override
    public final void setCustomTemplateListener(String eventName, AdFrame listener) {

    }

    @Override
    public final void setAppVolume(float volume) {

    }

    @Override
    public final void setPublisherId(String publisherId) {

    }

    @Override
    public final void setVideoOptions(p9 videoOptions) {

    }

    @Override
    public final void setPluginName(String pluginName) {

    }

    @Override
    public final void setMutedState(boolean muted) {

    }

    @Override
    public final void setContentRating(String contentRating) {

    }
}
