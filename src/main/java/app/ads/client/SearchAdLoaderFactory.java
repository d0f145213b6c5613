/*
 * Creates a search ad manager for a context, ad size and query string via AdServiceCall: the
 * fallback reports a fallback under the label "search" and returns a LiteAdsClient, the client-API
 * path calls createSearchAdManager, and the remote path goes through the broker's searchAdCreator.
 */
package app.ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.N7;

import app.ads.ObjectWrapper;

public final class SearchAdLoaderFactory extends AdServiceCall {
    public final Context context;
    public final String query;
    public final AdSize searchRequest;
    /**
     * Holds the broker whose searchAdCreator serves callRemote.
     */
    public final AdClientBroker type;

    public SearchAdLoaderFactory(AdClientBroker broker, Context context, AdSize adSize, String str) {
        this.context = context;
        this.searchRequest = adSize;
        this.query = str;
        this.type = broker;
    }

    @Override
    public final Object createFallback() {
        AdClientBroker.reportFallback(this.context, "search");
        return new LiteAdsClient();
    }

    @Override
    public final Object callClientApi() {
        return AdServiceCall.clientApi.createSearchAdManager(new ObjectWrapper(this.context), this.searchRequest, this.query, 241806000);
    }

    @Override
    public final Object callRemote() {
        return ((N7) this.type.searchAdCreator).OooOOOO(this.context, this.searchRequest, this.query, null, 3);
    }
}
