/*
 * Builds a bidding signal request for an ad format and passes it to CacheSource.load.
 * generateSignal picks a signal name from the format's ordinal and hands off to
 * generateNamedSignal. That method copies the error description from requestBuilder's payload into
 * a new tag, attaches a query-info bundle, wraps the caller's listener and callback in a session,
 * and maps the ordinal to an AdFormat2. requestBuilder must be set before either call.
 */
package app.ads.scar;

import com.unity3d.scar.adapter.common.DispatchGroup;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.tm;

import ads.core.AuthError;

import app.prefs.ProfileStore;

import app.update.BaseListener;

import app.tunnel2.CacheSource;

import app.ui2.AdLoadListener;

import ads.listener2.AdFormat;

import ads.response.AdFormat2;
import ads.response.AdResponse;

import app.ads.signal.SignalBuilder;

public final class ScarSignalGenerator extends BaseListener {
    /**
     * Must be assigned before generateNamedSignal runs, because its payload is read and cast to
     * AuthError there.
     */
    public CacheSource requestBuilder;

    @Override
    public final void generateSignal(
            Context context, AdFormat format, DispatchGroup listener, AdLoadListener callback) {
        String name;
        // Ordinals 1, 2 and 3 get the interstitial, rewarded and banner names. Any other ordinal,
        // such as 0, gets an empty name.
        switch (format.ordinal()) {
            case 2:
                name = "gmaScarBiddingRewardedSignal";
                break;
            case 1:
                name = "gmaScarBiddingInterstitialSignal";
                break;
            case 3:
                name = "gmaScarBiddingBannerSignal";
                break;
            default:
                name = "";
                break;
        }
        generateNamedSignal(context, name, format, listener, callback);
    }

    @Override
    public final void generateNamedSignal(
            Context context,
            String name,
            AdFormat format,
            DispatchGroup listener,
            AdLoadListener callback) {
        CacheSource tag =
                new CacheSource(7);
        // The description taken from the shared builder's payload is copied onto the new tag's
        // payload.
        AuthError composed = ((AuthError) requestBuilder.payload);
        tm retagged = ((tm) tag.payload);
        retagged.OooO0Oo = composed.errorDescription;

        Bundle extras = new Bundle();
        extras.putString("query_info_type", "requester_type_5");
        tag.addBundle(extras);

        AdResponse scarRequest =
                new AdResponse(tag);

        ProfileStore handler = new ProfileStore(6, listener, callback);
        SignalBuilder session = new SignalBuilder(1);
        session.name = name;
        session.handler = handler;

        AdFormat2 code;
        // Unlike the name switch, every ordinal other than 2 or 3 falls back to INTERSTITIAL. So
        // ordinal 0 loads as interstitial while carrying an empty name.
        switch (format.ordinal()) {
            case 3:
                code = AdFormat2.BANNER;
                break;
            case 2:
                code = AdFormat2.REWARDED;
                break;
            case 1:
            default:
                code = AdFormat2.INTERSTITIAL;
                break;
        }
        CacheSource.load(
                context,
                code,
                scarRequest,
                session);
    }

    public ScarSignalGenerator() {
        super(0);
    }
}
