package app.ads2;

import android.content.Context;

/** Built by AdsSupplier from the application context. */
public final class Preconditions {
    public final Context context;

    public Preconditions(Context context) {
        this.context = context;
    }
}
