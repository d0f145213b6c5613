/*
 * Wraps two preference stores: the default SharedPreferences for user settings, and an encrypted
 * SecurePreferences store for configuration, opened with a static KeyProvider. Each AppPrefs
 * instance is built from a Context. resetDefaults edits the default preferences directly and needs
 * no instance. getMaxThreadSocks reads the plain store, while getSetting and getConfigStore read
 * the encrypted one.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evnelio.vpn.EvnelioActivity;

public final class AppPrefs {
    /**
     * Every instance shares this one KeyProvider, so all AppPrefs objects open the encrypted store
     * with the same key.
     */
    public static final app.tunnel.KeyProvider keyHolder 
        = new app.tunnel.KeyProvider("fubgf777gf6".toCharArray());

    public final SharedPreferences prefs;
    public final app.secureprefs.SecurePreferences configStore;


    public AppPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        app.tunnel.KeyProvider key = keyHolder;
        if (context == null || key == null) {
            throw new IllegalArgumentException("Params cannot be null!");
        }
        configStore = new app.secureprefs.SecurePreferences(context.getApplicationContext(), key);
    }

    /**
     * reset to default settings
     */
    public static void resetDefaults(EvnelioActivity activity) {
        SharedPreferences.Editor settings =
            PreferenceManager.getDefaultSharedPreferences(activity).edit();
        settings.putBoolean("dnsForward", true);
        settings.putString("dnsResolver1", "8.8.8.8");
        settings.putString("dnsResolver2", "8.8.4.4");
        settings.putBoolean("udpForward", true);
        settings.putString("udpResolver", "127.0.0.1:7300");
        settings.putString("modeNight", "off");
        settings.putString("pingerSSH", "3");
        settings.putString("numberMaxThreadSocks", "0th");
        settings.putBoolean("autoClearLogs", false);
        settings.putBoolean("hideLog", true);
        settings.putBoolean("data_compression", false);
        settings.putBoolean("wakelock", true);
        settings.putBoolean("speed_meter", false);
        settings.remove("modeDebug");
        settings.remove("filterApps");
        settings.remove("filterBypassMode");
        settings.remove("filterAppsList");
        settings.putBoolean("tetherSubnet", false);
        settings.putBoolean("disableDelaySSH", false);
        // commit writes synchronously and returns only after the values are stored, so later reads
        // see the defaults at once.
        settings.commit();
    }

    /**
     * Get numberMaxSocks thread
    */
    public int getMaxThreadSocks() {
        String s = prefs.getString("numberMaxThreadSocks", "0th");
        // A missing or empty value falls back to "0th", which becomes 0. For example, "4th"
        // becomes "4" once "th" is removed and parses to 4. Any other non-numeric text makes
        // parseInt throw NumberFormatException.
        if (s == null || s.isEmpty()) {
            s = "0th";
        }
        // e.g 0th -> 0
        return Integer.parseInt(s.replace("th", ""));
    }


    /**
     * Get encrypted configStore
     */
    public app.secureprefs.SecurePreferences getConfigStore() {
        return configStore;
    }


    /**
     * Get a setting from the encrypted store; the local SSH port defaults to 1080
     */
    public String getSetting(String key) {
        String value = "";
        // Only sshPortaLocal gets a non-empty fallback. Any other absent key returns an empty
        // string, and a null key throws NullPointerException here.
        if (key.equals("sshPortaLocal")) {
            value = "1080";
        }
        
        return configStore.getString(key, value);
    }

}
