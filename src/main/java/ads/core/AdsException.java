/*
 * Checked exception that wraps a failure's cause so callers must handle it.
 */
package ads.core;

public final class AdsException extends Exception {
  public AdsException(final Throwable cause) {
    super(cause);
  }
}
