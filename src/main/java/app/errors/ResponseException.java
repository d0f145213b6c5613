package app.errors;

import java.io.IOException;

/** A response that could not be read. */
public class ResponseException extends IOException {
}
