/*
 * Checked exception that carries a numeric code alongside its message.
 */
package app.ads2;

public final class CodedException extends Exception {
  public final int code;

  public CodedException(String message, int code) {
    super(message);
    this.code = code;
  }
}
