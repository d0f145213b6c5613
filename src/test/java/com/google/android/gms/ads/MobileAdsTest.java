package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MobileAdsTest {
    @Test
    public void initializeAnswersTheListenerOnTheMainLooper() {
        InitializationStatus[] got = new InitializationStatus[1];
        // As EvnelioApp.onCreate does (it has already called it once for this application)
        MobileAds.initialize(RuntimeEnvironment.getApplication(), status -> got[0] = status);
        assertNull(got[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(got[0]);
        assertSame(got[0], MobileAds.getInitializationStatus());
    }

    @Test
    public void requestCarriesTheContentRatingTheAppSet() {
        config.RequestConfig settings = new config.RequestConfig();
        settings.maxAdContentRating = "T";
        MobileAds.setRequestConfiguration(settings);
        app.ads.client.AdRequestParcel request = app.ads.client.MobileAdsInitStatus.createAdResponse(RuntimeEnvironment.getApplication(),
                new app.ads.client.AdSnapshot(new com.google.android.gms.internal.ads.tm()));
        // The request's rating travels in its customTargeting slot
        assertEquals("T", request.customTargeting);
    }
}
