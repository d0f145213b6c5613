/*
 * Holds the chosen update type and a single PendingIntent. The other values passed to the
 * constructor are dropped.
 */
package app.update;

import android.app.PendingIntent;

public final class UpdateOptions {
  /**
   * Starts false and, unlike the other fields, is mutable.
   */
  public boolean consumed = false;
  public final int updateType;

  public final PendingIntent pendingIntent;

  public UpdateOptions(
      int updateType,
      long unusedValue,
      long unusedValue2,
      PendingIntent unusedIntent,
      PendingIntent pendingIntent,
      PendingIntent unusedIntent2,
      PendingIntent unusedIntent3) {
    this.updateType = updateType;
    // Of the four PendingIntent arguments, only the fifth parameter is kept.
    this.pendingIntent = pendingIntent;
  }
}
