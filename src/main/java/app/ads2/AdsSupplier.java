/*
 * Builds a new object on each call to OooO0oO, chosen by kind: kind 0 wraps the Context from its
 * ae source in a Preconditions, and any other kind builds an i9 from the vc.OooO00o config and the
 * AdsClient of its Qb source.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.Qb;
import com.google.android.gms.internal.ads.ZB;
import com.google.android.gms.internal.ads.ae;
import com.google.android.gms.internal.ads.i9;
import com.google.android.gms.internal.ads.uc;
import com.google.android.gms.internal.ads.vc;

import app.ads.client.AdsClient;

public final class AdsSupplier implements ZB {

    public final int kind;

    public final ZB source;

    /**
     * Neither argument is checked here, so a source of the wrong type fails with a
     * ClassCastException only when OooO0oO runs.
     */
    public AdsSupplier(ZB source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // Kind 0 expects an ae source, every other kind a Qb source.
    @Override
    public final Object OooO0oO() {
        switch (kind) {
            case 0:
                Context context = ((ae) source).OooO00o();
                return new Preconditions(context);
            default:
                uc config = vc.OooO00o;
                app.common.Preconditions.checkNotNull(config);
                AdsClient inner = ((Qb) source).OooO0O0();
                return new i9(15, config, inner);
        }
    }
}
