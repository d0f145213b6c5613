package app.ads;

import android.os.IInterface;

/** A wrapped object as passed over the ads binder interfaces (IObjectWrapper). */
public interface AdFrame extends IInterface {
}
