package app.ads2;

import com.google.android.gms.internal.ads.wk;

/** Owner of the ads debug dialogs; close() ends the current one. */
public abstract class DialogHost {
    public wk gestureReporter;

    public abstract void close();
}
