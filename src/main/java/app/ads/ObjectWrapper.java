package app.ads;

import android.os.Binder;
import android.os.IBinder;

/** Carries an object to the ads service and back in the same process; unwrap gives it back. */
public final class ObjectWrapper extends Binder implements AdFrame {
    private final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The wrapped object, or null for anything that is not a local ObjectWrapper. */
    public static Object unwrap(Object wrapper) {
        if (wrapper instanceof IBinder && !(wrapper instanceof ObjectWrapper)) {
            wrapper = ((IBinder) wrapper).queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        }
        return wrapper instanceof ObjectWrapper ? ((ObjectWrapper) wrapper).wrapped : null;
    }
}
