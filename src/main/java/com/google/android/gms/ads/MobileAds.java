package com.google.android.gms.ads;

import tabs.TabsCallback;
import tabs.TabsClient;
import tabs.TabsSession;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;
import com.google.android.gms.internal.ads.Fa;
import com.google.android.gms.internal.ads.dc;
import com.google.android.gms.internal.ads.tk;

import ads.core.AdsLog;

import config.AdInspectorListener;
import config.RequestConfig;
import config.SdkVersion;

import core.MobileAdsClient;
import core.SettingsManager;

import checks.Checks;

import app.ads.ObjectWrapper;

/**
 * This is the main class used to interact with the Google Mobile Ads SDK.
 */
public class MobileAds {

  /** Error domain of the Google Mobile Ads SDK. */
  public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

  /**
   * This class only has static members and cannot be instantiated.
   */
  private MobileAds() {}

  /** Disables initialization of all mediation adapters. */
  public static void disableMediationAdapterInitialization(Context context) {
    final MobileAdsClient instance = MobileAdsClient.getInstance();
    synchronized (instance.lock) {
      // Unlike the setters below, this creates the settings manager when needed, so it works
      // before initialize() has been called.
      instance.ensureSettingsManager(context);
      try {
        instance.settingsManager.disableMediationAdapterInitialization();
      } catch (RemoteException e) {
        AdsLog.warn("Unable to disable mediation adapter initialization.");
      }
    }
  }

  /** Returns the {@link InitializationStatus} of the mobile ads SDK. */
  public static InitializationStatus getInitializationStatus() {
    return MobileAdsClient.getInstance().getInitializationStatus();
  }

  /** Returns the internal version string, or an empty string if it cannot be read. */
  private static String getInternalVersion() {
    final MobileAdsClient instance = MobileAdsClient.getInstance();
    String version;
    synchronized (instance.lock) {
      // This fails fast if initialize() has not set up the settings manager. After this check, the
      // method always returns a non-null string.
      Checks.checkState("MobileAds.initialize() must be called prior to getting version string.",
          instance.settingsManager != null);
      try {
        version = instance.settingsManager.getVersionString();
        // A null version from the settings manager is turned into an empty string, so callers
        // never see null.
        if (version == null) {
          version = "";
        }
      } catch (RemoteException e) {
        AdsLog.error("Unable to get internal version.", e);
        version = "";
      }
    }
    return version;
  }

  /** Returns the request configuration related to the mobile ads SDK. */
  public static RequestConfig getRequestConfiguration() {
    return MobileAdsClient.getInstance().requestConfiguration;
  }

  /**
   * Returns the version of the Google Mobile Ads SDK parsed from the 3 parts format
   * major.minor.micro, or 0.0.0 if it cannot be parsed.
   */
  public static SdkVersion getVersion() {
    MobileAdsClient.getInstance();
    // TextUtils.split treats its second argument as a regular expression, so the dot must be
    // escaped. "23.2.0" splits into "23", "2" and "0", which gives SdkVersion(23, 2, 0). Any part
    // count other than three, or any non-numeric part, yields 0.0.0 instead of throwing.
    String[] vValues = TextUtils.split("23.2.0", "\\.");
    if (vValues.length != 3) {
      return new SdkVersion(0, 0, 0);
    }
    try {
      return new SdkVersion(
          Integer.parseInt(vValues[0]),
          Integer.parseInt(vValues[1]),
          Integer.parseInt(vValues[2]));
    } catch (NumberFormatException e) {
      return new SdkVersion(0, 0, 0);
    }
  }

  /** Initializes the Google Mobile Ads SDK. */
  public static void initialize(Context context) {
    // Initializes without a completion listener.
    MobileAdsClient.getInstance().initialize(context, null);
  }

  /**
   * Initializes the Google Mobile Ads SDK.
   *
   * <p>The given listener is passed on to the SDK initialization.
   */
  public static void initialize(
      Context context, OnInitializationCompleteListener onInitializationCompleteListener) {
    MobileAdsClient.getInstance()
        .initialize(context, onInitializationCompleteListener);
  }

  /**
   * Opens the ad inspector.
   *
   * <p>If the ad inspector cannot be opened, the provided listener, if any, is notified.
   */
  public static void openAdInspector(Context context,
      AdInspectorListener listener) {
    final MobileAdsClient instance = MobileAdsClient.getInstance();
    synchronized (instance.lock) {
      // The settings manager is created on demand here, so the ad inspector can be opened without
      // a prior initialize() call.
      instance.ensureSettingsManager(context);
      try {
        instance.settingsManager.openAdInspector(new tk(2));
      } catch (RemoteException e) {
        AdsLog.warn("Unable to open the ad inspector.");
        // When opening fails, the listener still gets a close callback, so a caller waiting on it
        // is not left waiting.
        if (listener != null) {
          listener.onAdInspectorClosed();
        }
      }
    }
  }

  /**
   * Opens the debug menu for the provided {@code adUnitId}.
   *
   * <p>This method should be called after {@link #initialize(Context)}.
   */
  public static void openDebugMenu(Context context, String adUnitId) {
    final MobileAdsClient instance = MobileAdsClient.getInstance();
    synchronized (instance.lock) {
      Checks.checkState("MobileAds.initialize() must be called prior to opening debug menu.",
          instance.settingsManager != null);
      try {
        instance.settingsManager.openDebugMenu(adUnitId, new ObjectWrapper(context));
      } catch (RemoteException e) {
        AdsLog.error("Unable to open debug menu.", e);
      }
    }
  }

  /** Sets the app's muted state.
   *
   * <p>This method should be called after {@link #initialize(Context)}.
   *
   * @param muted {@code true} to mute audio, {@code false} to unmute audio.
   */
  public static void setAppMuted(boolean muted) {
    final MobileAdsClient instance = MobileAdsClient.getInstance();
    synchronized (instance.lock) {
      Checks.checkState("MobileAds.initialize() must be called prior to setting app muted state.",
          instance.settingsManager != null);
      try {
        instance.settingsManager.setAppMuted(muted);
      } catch (RemoteException e) {
        AdsLog.error("Unable to set app mute state.", e);
      }
    }
  }

  /** Sets the app's volume.
   * @throws IllegalArgumentException if {@code volume} is not between 0 and 1, inclusive.
   */
  public static void setAppVolume(float volume) {
    final MobileAdsClient instance = MobileAdsClient.getInstance();
    // The argument is validated before the lock is taken, so a bad value fails without blocking.
    // NaN passes the first clause but fails volume <= 1.0f, so it is rejected too.
    Checks.checkArgument(!(volume < 0.0f) && volume <= 1.0f,
        "The app volume must be a value between 0 and 1 inclusive.");
    synchronized (instance.lock) {
      Checks.checkState("MobileAds.initialize() must be called prior to setting the app volume.",
          instance.settingsManager != null);
      try {
        instance.settingsManager.setAppVolume(volume);
      } catch (RemoteException e) {
        AdsLog.error("Unable to set app volume.", e);
      }
    }
  }

  /**
   * Sets the plugin that is being used for this SDK.
   *
   * @param plugin the string representing the plugin.
   */
  private static void setPlugin(String plugin) {
    final MobileAdsClient instance = MobileAdsClient.getInstance();
    synchronized (instance.lock) {
      Checks.checkState("MobileAds.initialize() must be called prior to setting the plugin.",
          instance.settingsManager != null);
      try {
        instance.settingsManager.setPlugin(plugin);
      } catch (RemoteException e) {
        AdsLog.error("Unable to set plugin.", e);
      }
    }
  }

  /**
   * Sets the request configuration to be used by the Google Mobile Ads SDK.
   */
  public static void setRequestConfiguration(
      RequestConfig requestConfiguration) {
    final MobileAdsClient instance = MobileAdsClient.getInstance();
    Checks.checkArgument(requestConfiguration != null, "Null passed to setRequestConfiguration.");
    synchronized (instance.lock) {
      // The assignment is made under the lock so it is ordered with other code that holds the same
      // lock.
      instance.requestConfiguration = requestConfiguration;
    }
  }

  /**
   * Registers a custom tabs session with the Google Mobile Ads SDK. Must be called on the main
   * thread.
   *
   * @return The registered session, or null if the query info generator is unavailable or the
   *     registration fails.
   */
  public static TabsSession registerCustomTabsSession(
      Context context, TabsClient delayedTask, String adNetworkClassName,
      TabsCallback customTabsSessionCallback) {
    MobileAdsClient.getInstance();
    // The main-thread check runs before anything else, so a call from another thread fails even
    // when the arguments would be rejected.
    Checks.checkMainThread("#008 Must be called on the main UI thread.");
    final dc queryInfoGenerator = Fa.OooO0OO(context);
    if (queryInfoGenerator == null) {
      AdsLog.warn("Internal error, query info generator is null.");
      return null;
    }
    try {
      return (TabsSession)
          ObjectWrapper.unwrap(
              queryInfoGenerator.o0o0Oo(
                  new ObjectWrapper(context),
                  new ObjectWrapper(delayedTask),
                  adNetworkClassName,
                  new ObjectWrapper(customTabsSessionCallback)));
    } catch (RemoteException | IllegalArgumentException e) {
      AdsLog.error("Unable to register custom tabs session. Error: ", e);
      return null;
    }
  }

  /**
   * Register an adapter for interacting with ad networks through bidding.
   *
   * @param mediationAdapter class of the adapter to register, which must extend
   *     {@link RtbAdapter}
   */
  public static void registerRtbAdapter(Class<? extends RtbAdapter> mediationAdapter) {
    final MobileAdsClient instance = MobileAdsClient.getInstance();
    synchronized (instance.lock) {
      try {
        instance.settingsManager.registerRtbAdapter(mediationAdapter.getCanonicalName());
      } catch (RemoteException e) {
        AdsLog.error("Unable to register RtbAdapter", e);
      }
    }
  }

  /**
   * Registers an {@link android.webkit.WebView} with the Google Mobile Ads SDK. Must be called on
   * the main thread.
   *
   * @param webView the webview to register; a null webview is rejected with a warning.
   */
  public static void registerWebView(WebView webView) {
    MobileAdsClient.getInstance();
    // The thread check comes before the null check, so a null webview passed from a background
    // thread still fails the thread check.
    Checks.checkMainThread("#008 Must be called on the main UI thread.");
    if (webView == null) {
      AdsLog.warn("The webview to be registered cannot be null.");
      return;
    }
    final dc queryInfoGenerator = Fa.OooO0OO(webView.getContext());
    if (queryInfoGenerator == null) {
      AdsLog.warn("Internal error, query info generator is null.");
      return;
    }
    try {
      queryInfoGenerator.OoooOoO(new ObjectWrapper(webView));
    } catch (RemoteException e) {
      AdsLog.error("", e);
    }
  }

  /**
   * Enables or disables the publisher first-party ID.
   *
   * <p>This method should be called after {@link #initialize(Context)}.
   *
   * @param enabled {@code true} to enable, {@code false} to disable the publisher first-party ID.
   * @return {@code true} if the setting was applied, {@code false} otherwise.
   */
  public static boolean putPublisherFirstPartyIdEnabled(boolean enabled) {
    final MobileAdsClient instance = MobileAdsClient.getInstance();
    synchronized (instance.lock) {
      SettingsManager settingsManager = instance.settingsManager;
      // This check failing propagates to the caller. Only a RemoteException produces a false
      // return.
      Checks.checkState(
          "MobileAds.initialize() must be called prior to enable/disable the publisher first-party ID.",
          settingsManager != null);
      try {
        // The field is read again here rather than the local copy, but both hold the same value
        // while the lock is held.
        instance.settingsManager.setPublisherFirstPartyIdEnabled(enabled);
      } catch (RemoteException e) {
        AdsLog.error(
            "Unable to " + (enabled ? "enable" : "disable") +
                " the publisher first-party ID.", e);
        // Returning from inside the synchronized block releases the lock. The method reports true
        // only when the remote call completed.
        return false;
      }
    }
    return true;
  }
}
