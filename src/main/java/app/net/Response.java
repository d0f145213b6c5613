package app.net;

/** An HTTP response. */
public class Response {
}
