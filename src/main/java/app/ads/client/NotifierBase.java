/*
 * Abstract loader: loadAd takes one AdRequestParcel, loadAds takes it with an int count, and the
 * getters report state.
 */
package app.ads.client;

/** The ad loader an AdCallbackBase builds (IAdLoader). */
public abstract class NotifierBase {
    public abstract void loadAds(AdRequestParcel request, int count);

    public abstract void loadAd(AdRequestParcel request);

    public abstract String getMediationAdapterClassName();

    public abstract String getLoadedAdapterName();

    public abstract boolean isLoading();
}
