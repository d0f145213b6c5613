/*
 * Callback for when the Google Mobile Ads SDK finishes initializing. It only reads the
 * application's static instance into a local and does nothing with the status.
 */
package com.evnelio.vpn;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public AdInitListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        EvnelioApp app = EvnelioApp.instance;
    }
}
