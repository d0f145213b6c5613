package app.net;

/** An HTTP request. */
public class AdListener {
}
