/*
 * Mutable set of long counters with no logic; each starts at zero.
 */
package app.prefs;

public final class StatsSnapshot
{
  public long bytesSent;
  public long bytesReceived;
  public long packetsSent;
  public long packetsReceived;
  public long errors;
  public long retries;
  public long durationMillis;
}
