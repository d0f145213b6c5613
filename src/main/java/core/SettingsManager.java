/*
 * Remote interface to the ads service's settings manager. Every method can throw RemoteException;
 * MobileAdsClient catches it around initialize and getAdapterStatus. Besides starting
 * initialization and reporting per-adapter status keyed by string, it carries app-wide audio,
 * debug-menu, inspector, plugin and adapter-registration calls.
 */
package core;

import android.os.RemoteException;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.internal.ads.tk;

import java.util.Map;

import app.ads.ObjectWrapper;

/** The ads service's settings manager (IMobileAdsSettingManager). */
public interface SettingsManager {
    /** Starts initialization; onComplete runs on the main thread when the adapters are done. */
    void initialize(Runnable onComplete) throws RemoteException;

    Map<String, AdapterStatus> getAdapterStatus() throws RemoteException;

    void disableMediationAdapterInitialization() throws RemoteException;

    String getVersionString() throws RemoteException;

    void openAdInspector(tk listener) throws RemoteException;

    void openDebugMenu(String adUnitId, ObjectWrapper context) throws RemoteException;

    void setAppMuted(boolean muted) throws RemoteException;

    void setAppVolume(float volume) throws RemoteException;

    void setPlugin(String plugin) throws RemoteException;

    void registerRtbAdapter(String className) throws RemoteException;

    void setPublisherFirstPartyIdEnabled(boolean enabled) throws RemoteException;
}
