// Stand-in for the advertising id info of Google Play services' AdvertisingIdClient
// (play-services-ads-identifier), which no reachable registry serves.
package app.timeout;

public final class AdIdInfo {
    public final String advertisingId;
    public final boolean limitAdTracking;

    public AdIdInfo(String advertisingId, boolean limitAdTracking) {
        this.advertisingId = advertisingId;
        this.limitAdTracking = limitAdTracking;
    }
}
