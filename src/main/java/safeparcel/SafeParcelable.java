/*
 * Parcelable subtype that adds one shared string constant named NULL.
 */
package safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
    static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
