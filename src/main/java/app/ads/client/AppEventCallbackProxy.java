package app.ads.client;

/** A rewarded ad's remote app-event listener. */
public interface AppEventCallbackProxy {
}
