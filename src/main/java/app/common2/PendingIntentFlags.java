/*
 * Supplies FLAG_MUTABLE on API 31 and above, and zero below that.
 */
package app.common2;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int mutableFlag = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
}
