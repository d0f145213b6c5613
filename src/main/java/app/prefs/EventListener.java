package app.prefs;

import android.net.Uri;
import android.text.TextUtils;
import java.util.Arrays;

// Picks where the upload controller sends an app's bundles: the analytics URL or its sGTM server.
public final class EventListener extends ComponentHolder {
    public EventListener(AppContext controller) {
        super(controller);
    }

    public final ConfigStore getAppStore() {
        ConfigStore store = this.host.database;
        AppContext.requireInitialized(store);
        return store;
    }

    public final ConsentStore getConsentStore() {
        ConsentStore store = this.host.consentStore;
        AppContext.requireInitialized(store);
        return store;
    }

    // The analytics upload URL, under the app's subdomain when its remote config names one.
    public final String getUploadUrl(String appId) {
        String url = (String) FeatureFlags.uploadUrl.get(null);
        String subdomain = getConsentStore().getSubdomain(appId);
        if (TextUtils.isEmpty(subdomain)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        return uri.buildUpon().authority(subdomain + "." + uri.getAuthority()).build().toString();
    }

    // A config fetched before sGTM settings existed (version 0) cannot route uploads to sGTM.
    public final boolean isSgtmSupported(String appId, long configVersion) {
        return configVersion > 0;
    }

    // Apps listed in the sgtmBlockedApps flag never upload client side to sGTM.
    public static boolean isBlocked(String appId) {
        String list = (String) FeatureFlags.sgtmBlockedApps.get(null);
        return !TextUtils.isEmpty(appId) && Arrays.asList(list.split(",")).contains(appId);
    }
}
