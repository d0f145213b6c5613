package app.ads.client;

/** An ad loader's remote mediation listener. */
public interface MediationListener {
}
