/*
 * Abstract class with every method left to subclasses: setters receive app-wide options such as
 * volume, mute state, publisher id and plugin name, while a few getters and actions report state
 * back.
 */
package app.ads.client;

import com.google.android.gms.internal.ads.p9;
import com.google.android.gms.internal.ads.w8;

import app.ads.AdFrame;

import java.util.List;

/** The ads settings manager (IMobileAdsSettingManager) as the lite client answers it. */
public abstract class EventStore {
    public abstract void reportInitFailure();

    /**
     * Returns a float, the same type setAppVolume takes.
     */
    public abstract float getAppVolume();

    public abstract String getVersionString();

    public abstract List getTestDeviceIds();

    public abstract void openDebugMenu();

    public abstract boolean isTestingEnabled();

    public abstract void setAppMuted(boolean appMuted);

    /**
     * Same String-plus-AdFrame shape as setCustomTemplateListener below.
     */
    public abstract void registerAppEvent(String eventName, AdFrame adFrame);

    public abstract void setSettingsManager(w8 settingsManager);

    public abstract void setRequestConfiguration(LoggerHolder loggerHolder);

    public abstract void setOnPaidEventListener(SizeParcel sizeParcel);

    public abstract void setCustomTemplateListener(String eventName, AdFrame listener);

    public abstract void setAppVolume(float volume);

    public abstract void setPublisherId(String publisherId);

    public abstract void setVideoOptions(p9 videoOptions);

    public abstract void setPluginName(String pluginName);

    /**
     * Mute has two setters here, setAppMuted and setMutedState, each taking a boolean.
     */
    public abstract void setMutedState(boolean muted);

    public abstract void setContentRating(String contentRating);
}
