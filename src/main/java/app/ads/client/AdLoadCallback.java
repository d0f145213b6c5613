package app.ads.client;

import android.os.IInterface;

/** The service's answer to a full-screen ad load (IAdLoadCallback). */
public interface AdLoadCallback extends IInterface {
    void notifyAdLoadSucceeded();

    void onAdLoadFailed(ResponseInfoParcel info);
}
