package app.ads.client;

/** Local side of an AdEventListener: subclasses answer each notification. */
public abstract class AdListenerBase implements AdEventListener {
}
