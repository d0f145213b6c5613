package app.ads.client;

/** The ads service's client, as the SDK's factories hand it on. */
public interface AdsClient {
}
