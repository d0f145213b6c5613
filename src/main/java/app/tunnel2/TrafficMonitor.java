package app.tunnel2;

import android.os.SystemClock;

import java.util.ArrayList;

/**
 * Keeps two sample histories, one per second and one per five minutes, each held below 288
 * entries.
 */
public final class TrafficMonitor {
    // Sample lists are trimmed once they reach this size.
    private static final long TRAFFIC_QUEUE_LENGTH = 288;
    // Time covered by a single one-second sample.
    private static final long ONE_SEC_INTERVAL     = 1000;
    // Time covered by a single five-minute sample.
    private static final long FIVE_MIN_INTERVAL    = 5*60 * 1000;




    public long totalBytes;
    public long startBytes;
    public ArrayList fiveMinuteSamples;
    public long fiveMinuteMark;
    public long oneSecondMark;
    public ArrayList oneSecondSamples;

    public static String formatBytes(long bytes)
    {
        final int UNIT = 1024;
        if (bytes < UNIT)
            return bytes + " B";
        // exp determines the appropriate prefix.
        int exp = (int)(Math.log((double)bytes) / Math.log((double)UNIT));
        // Example: 1536 bytes gives exp 1, so the result is "1.5 KiB".
        String pre = ("KMGTPE").charAt(exp - 1) + "i";
        // Given sufficient bytes, a reader may want a degree of granularity.
        return String.format("%.1f %sB", (double)bytes / Math.pow((double)UNIT, (double)exp), pre);
    }

    /**
     * Adds traffic samples up to the present time. This method should be called
     * often enough to ensure that the traffic log does not reach capacity.
     */
    public static void addSamples(long elapsed, final long interval, ArrayList sam)
    {
        // Example: 2500 ms elapsed at a 1000 ms interval gives 2 + 1 = 3 samples.
        final long numSamples = elapsed / interval + 1;
        for(long n = 0; n < numSamples; n++) {
            sam.add(sam.size(), new TrafficSample());
            // Trimming after each add means a list holds at most 287 entries after a call.
            if(sam.size() >= TRAFFIC_QUEUE_LENGTH)
                sam.remove(0);
        }
    }

    public final synchronized long getTotalBytes()
    {
        return totalBytes;
    }

    public final void sample() {
        // Time since last sample in whole intervals.
        long elapsedMs = SystemClock.elapsedRealtime();
        long elapsedFiveMins = elapsedMs - fiveMinuteMark;
        if(elapsedFiveMins >= FIVE_MIN_INTERVAL) {
            addSamples(elapsedFiveMins, FIVE_MIN_INTERVAL, fiveMinuteSamples);
            // The mark is rounded down to an interval boundary. For the one-second mark, 123456 ms
            // becomes 123000.
            fiveMinuteMark = elapsedMs / FIVE_MIN_INTERVAL * FIVE_MIN_INTERVAL;
        }
        long elapsedOneSec = elapsedMs - oneSecondMark;
        if(elapsedOneSec >= ONE_SEC_INTERVAL) {
            addSamples(elapsedOneSec, ONE_SEC_INTERVAL, oneSecondSamples);
            oneSecondMark = elapsedMs / ONE_SEC_INTERVAL * ONE_SEC_INTERVAL;
        }
    }
}
