/*
 * Holds constants built at class load, most from byte arrays or from the toString results of
 * V2rayLauncher and ProfileResultHandler, plus a check that the running app's package name and
 * app_name string match expected values. init reads the static instance and its app field, so both
 * must be set before the check does anything; with no instance it returns without checking. Any
 * integer constant whose text does not parse makes class initialisation fail with
 * NumberFormatException.
 */
package profile;

import android.content.Context;

import com.evnelio.http.R;
import com.evnelio.vpn.EvnelioApp;

import app.prefs.V2rayLauncher;

public final class ProfileInstallerState {

    /**
     * init reads this field, and while it is null init skips the check entirely.
     */
    public static ProfileInstallerState instance;
    public static boolean checked;
    /**
     * init uses this as the Context for the package name and the string resource lookup; it must
     * be non-null once instance is set, or init throws NullPointerException.
     */
    public EvnelioApp app;

    /**
     * Both values are resolved once at class load. init compares lowercased input against them,
     * so they can only match if they are lowercase too.
     */
    public static final String expectedPackage = new V2rayLauncher(26).toString();
    public static final String expectedAppName = new V2rayLauncher(28).toString();

    static {
        new V2rayLauncher(29).toString();
        new String(new byte[]{(byte) (-1522585308 >>> 20), (byte) (-1418011387 >>> 2), (byte) (377378365 >>> 8), (byte) (-673528048 >>> 22), (byte) (-1565742910 >>> 9), (byte) (766808549 >>> 12)});
        new String(new byte[]{(byte) (1318944188 >>> 21), (byte) (192628764 >>> 11), (byte) (230135079 >>> 18), (byte) (2048603741 >>> 4)});
    }

    /**
     * A one-byte string is parsed here, so if it parses, the value lies in 0 to 9; otherwise
     * loading the class fails.
     */
    public static final int minTime = Integer.parseInt(new String(new byte[]{(byte) (-2026746853 >>> 6)}));

    /**
     * The text comes from ProfileResultHandler with kind 0, whose toString builds it from bytes.
     */
    public static final String timeFileName = new ProfileResultHandler(0).toString();
    public static final String daysLabel = new String(new byte[]{(byte) (324822193 >>> 8), (byte) (1520554810 >>> 11)});
    public static final String hoursLabel = new String(new byte[]{(byte) (-1421794661 >>> 19), (byte) (-1914411189 >>> 5)});
    public static final String minutesLabel = new String(new byte[]{(byte) (-551733599 >>> 7), (byte) (835796308 >>> 19)});
    public static final String secondsLabel = new String(new byte[]{(byte) (202847515 >>> 12)});

    public static final int dayLimit = 6;
    /**
     * Two bytes are parsed as an int, so a successful parse gives a value from -9 to 99.
     */
    public static final int hourLimit = Integer.parseInt(new String(new byte[]{(byte) (1716293366 >>> 21), (byte) (-1355554948 >>> 16)}));
    /**
     * minuteLimit and secondLimit are built from the same bytes, so they always hold the same value.
     */
    public static final int minuteLimit = Integer.parseInt(new String(new byte[]{(byte) (-1017209573 >>> 20), (byte) (539085863 >>> 11)}));
    public static final int secondLimit = Integer.parseInt(new String(new byte[]{(byte) (-1017209573 >>> 20), (byte) (539085863 >>> 11)}));
    public static final String minutesLimitText = new String(new byte[]{(byte) (1043251821 >>> 1), (byte) (-287071867 >>> 3), (byte) (1841472271 >>> 4), (byte) (-110015463 >>> 6), (byte) (1746422651 >>> 15), (byte) (821382089 >>> 24)});
    public static final String secondsLimitText = new String(new byte[]{(byte) (-2030545972 >>> 21), (byte) (-557267375 >>> 5), (byte) (806974706 >>> 24), (byte) (-1970722719 >>> 1), (byte) (-1293318298 >>> 11), (byte) (404479979 >>> 23), (byte) (1845069338 >>> 11)});
    /**
     * These are the same bytes as minutesLimitText, so expectedLimit is it parsed as an int.
     */
    public static final int expectedLimit = Integer.parseInt(new String(new byte[]{(byte) (1043251821 >>> 1), (byte) (-287071867 >>> 3), (byte) (1841472271 >>> 4), (byte) (-110015463 >>> 6), (byte) (1746422651 >>> 15), (byte) (821382089 >>> 24)}));
    /**
     * Seven bytes are parsed as an int; text that is not numeric or falls outside int range throws
     * at class load.
     */
    public static final int retryCount = Integer.parseInt(new String(new byte[]{(byte) (929909671 >>> 24), (byte) (-298087275 >>> 6), (byte) (-31981162 >>> 15), (byte) (-563050110 >>> 3), (byte) (1929774291 >>> 13), (byte) (-2096814579 >>> 20), (byte) (-733380371 >>> 11)}));
    public static final String storeInstaller = new V2rayLauncher(25).toString();
    /**
     * The text returned by V2rayLauncher(27) must be a decimal integer, or this class cannot load.
     */
    public static final int maxSize = Integer.parseInt(new V2rayLauncher(27).toString());

    // Throws when the package name or the app name is not the expected one.
    public static void init() {
        ProfileInstallerState state = instance;
        if (state == null) return;
        Context ctx = state.app;
        String pkg = ctx.getPackageName().toLowerCase();
        // The app name is checked only after the package check passes; either mismatch throws a
        // RuntimeException with no message.
        if (expectedPackage.equals(pkg)) {
            String appName = ctx.getString(R.string.app_name).toLowerCase();
            if (appName.equals(expectedAppName)) {
            } else throw new RuntimeException();
        } else throw new RuntimeException();
    }
}
