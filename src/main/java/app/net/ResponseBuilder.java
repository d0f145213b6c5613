package app.net;

/** Builds a Response from its headers. */
public class ResponseBuilder {
}
