package app.ads.client;

import com.google.android.gms.internal.ads.d6;

/** Holds the ads flag reader; each flag gives its built-in default. */
public final class CustomTabsConfig {
    public static final CustomTabsConfig instance = new CustomTabsConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object getValue(d6 flag) {
            return flag.OooOo00();
        }
    }
}
