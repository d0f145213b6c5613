/*
 * Holds one shared static instance of an imported ads-library class, built once with the argument
 * 5.
 */
package app.constants;

import com.google.android.gms.internal.ads.uffc2uffa9uffa2uff80uff97uff9auffc2uffa9uffc3uffc2;

public abstract class Constants {

    public static final uffc2uffa9uffa2uff80uff97uff9auffc2uffa9uffc3uffc2 DEFAULT_INSTANCE =
            new uffc2uffa9uffa2uff80uff97uff9auffc2uffa9uffc3uffc2(5);
}
