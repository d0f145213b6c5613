package app.ads.client;

/** User consent settings handed to an ad manager. */
public interface BaseComponent {
}
