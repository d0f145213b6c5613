/*
 * Immutable holder pairing a start and end time with an enabled flag and a config object; the
 * constructor stores all four unchecked.
 */
package app.prefs;

public final class MeasurementWindow
{
  public final long startTime;
  public final long endTime;
  public final boolean enabled;
  public final com.google.android.gms.internal.measurement.n config;
  
  public MeasurementWindow(long l, long l2, boolean b, com.google.android.gms.internal.measurement.n config)
  {
    this.startTime = l;
    this.endTime = l2;
    this.enabled = b;
    this.config = config;
  }
}
