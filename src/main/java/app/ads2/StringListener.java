/*
 * Empty subclass of wc, used as the listener type for StringRequest.
 */
package app.ads2;

import com.google.android.gms.internal.ads.wc;

public final class StringListener extends wc {
}
