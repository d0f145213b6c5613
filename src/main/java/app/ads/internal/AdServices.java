package app.ads.internal;

import com.google.android.gms.internal.ads.oc;

import app.ads2.IntentLauncher;
import app.overlay.AdOverlayHelper;

/**
 * Holds one instance of each ad service that the code reads. Every field is final and set once in
 * the constructor, so none can be swapped afterwards.
 */
public final class AdServices {
    /** Created eagerly when the class loads. */
    public static final AdServices INSTANCE = new AdServices();

    public final IntentLauncher requestConfig;
    public final AdOverlayHelper primaryQueue;
    public final oc eventLogger;
    public final AdStorage storage = new AdStorage();

    public AdServices() {
        requestConfig = new IntentLauncher();
        primaryQueue = new AdOverlayHelper(25);
        eventLogger = new oc();
    }
}
