package app.ads.client;

import com.google.android.gms.ads.initialization.AdapterStatus;

/** The lite SDK's only adapter, MobileAds itself: ready as soon as it is asked. */
public final class AdapterStatusInfo implements AdapterStatus {
    @Override
    public State getInitializationState() {
        return State.READY;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public int getLatency() {
        return 0;
    }
}
