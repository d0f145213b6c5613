package prefs;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import com.google.android.gms.internal.measurement.W1;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;

public final class MeasurementService implements AppServices {
    public final AppContext2 appContext;
    
    public long lastRowId;


    public boolean busy;
    public long batchStartTime;
    public int maxRetries;

    public ArrayList activeProperties;

    public final BundleHelper connectivity;
    public AdvertisingIdManager logger;
    public final HashMap cache = new HashMap<>();

    public ConfigStore database;
    public boolean initialized;
    public FileLock fileLock;
    public FileChannel fileChannel;
    public final HashMap configCache;

    public final void activateFetchedConfig() {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        // busy stays true for the whole pass and is cleared in the finally block on every return
        // path, including the early ones.
        busy = true;
        try {
            Boolean service = appContext.getServiceClient().useService;
            // Null means the choice of service has not been made yet, so nothing is uploaded and
            // no retry is scheduled.
            if (service == null) {
                getExecutor().warnLog.log("Upload data called on the client side before use of service was decided");
                return;
            }
            if (service.booleanValue()) {
                getExecutor().errorLog.log("Upload called in the client side when service should be used");
                return;
            }
            // A positive batchStartTime defers this call to a retry instead of uploading now.
            if (batchStartTime > 0L) {
                scheduleRetry();
                return;
            }
            getLogger().checkOnWorkerThread();
            // A non-null list means an upload is already running; this call returns without
            // scheduling a retry.
            if (activeProperties != null) {
                getExecutor().debugLog.log("Uploading requested multiple times");
                return;
            }
            BundleHelper bh = connectivity;
            requireInitialized(bh);
            if (!bh.isNetworkConnected()) {
                getExecutor().debugLog.log("Network not connected, ignoring upload request");
                scheduleRetry();
                return;
            }
            getSettings().getClass();
            long now = System.currentTimeMillis();
            int maxBatches = getAnalytics().getInt(null, FeatureFlags.MAX_UPLOAD_BATCHES);
            getAnalytics();
            long earliest = now - (Long) FeatureFlags.EVENT_MAX_AGE.get(null);
            // Drain page by page until caught up or the batch limit is reached.
            for (int i = 0; i < maxBatches && processRawEvents(earliest, null); i++) {}
            W1.OooO00o();
            getLogger().checkOnWorkerThread();
            scheduleNotifyNextApp();
            long last = logger.lastUpload.get();
            if (last != 0L) getExecutor().verboseLog.logValue(Math.abs(now - last), "Uploading events. Elapsed time since last upload attempt (ms)");
            ConfigStore db = database;
            requireInitialized(db);
            String app = db.findNextUploadAppId();
            if (!TextUtils.isEmpty(app)) {
                // -1 means not yet captured. It is read once per pass and reset to -1 below when
                // no app has bundles queued.
                if (lastRowId == -1L) {
                    ConfigStore d = database;
                    requireInitialized(d);
                    long row = -1L;
                    Cursor c = null;
                    try {
                        c = d.getDatabase().rawQuery("select rowid from raw_events order by rowid desc limit 1;", null);
                        // An empty table or an SQLite error leaves row at -1.
                        if (c.moveToFirst()) row = c.getLong(0);
                    } catch (SQLiteException sqlException) {
                        d.getExecutor().errorLog.logValue(sqlException, "Error querying raw events");
                    } finally {
                        if (c != null) c.close();
                    }
                    lastRowId = row;
                }
                uploadQueuedBundles(now, app);
                return;
            }
            lastRowId = -1L;
            ConfigStore db2 = database;
            requireInitialized(db2);
            getAnalytics();
            // Remote config is fetched only when no app has queued bundles.
            String drop = db2.findStaleAppId(now - (Long) FeatureFlags.EVENT_MAX_AGE.get(null));
            if (TextUtils.isEmpty(drop)) return;
            ConfigStore db3 = database;
            requireInitialized(db3);
            AppSyncState res = db3.getAppState(drop);
            if (res != null) {
                fetchRemoteConfig(res);
            }
        } finally {
            busy = false;
            endFetch();
        }
    }

    // Day number since the epoch, shifted by a random per-install offset.
    public final long getDayIndex() {
        getSettings().getClass();
        long nowMs = System.currentTimeMillis();
        AdvertisingIdManager l = logger;
        l.checkInitialized();
        l.checkOnWorkerThread();
        LongPreference midnight = l.midnightOffset;
        long off = midnight.get();
        // Zero means no offset is stored. The new one is 1 to 86,400,000 ms, never 0, so it is
        // drawn only once.
        if (off == 0L) {
            long jitter = 1L + l.getUtils().getRandom().nextInt(86400000);
            off = jitter;
            midnight.set(off);
        }
        long millis = off;
        // With an offset of 43,200,000 ms (12 h), the index changes at 12:00 UTC instead of
        // midnight.
        long seconds = (nowMs + millis) / 1000L;
        long minutes = seconds / 60L;
        long hours = minutes / 60L;
        long days = hours / 24L;
        return days;
    }

}
