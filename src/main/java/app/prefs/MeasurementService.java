package app.prefs;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import app.common.Preconditions;
import app.config.Settings;
import app.holder.CacheProvider;
import com.google.android.gms.internal.measurement.W1;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class MeasurementService implements AppServices {
    public ConsentProvider database;
    public boolean initialized;
    public final AppContext2 appContext;

    /**
     * Returns {@code true} if the stored version matches the installed package version, or
     * {@code null} if the package is not found.
     */
    public final Boolean checkAppVersion(AppSyncState syncState) {
        try {
            long ver = syncState.getSequenceNumber();
            // A sequence number of -2147483648 (Integer.MIN_VALUE) means no numeric version is
            // stored, so the check falls back to comparing the alias with the installed version
            // name.
            if (ver != -2147483648L) {
                int vers = CacheProvider.getCache(appContext.context).getPackageInfo(0, syncState.getAppId()).versionCode;
                return syncState.getSequenceNumber() == ((long) vers);
            }
            String versionName =
                    CacheProvider.getCache(appContext.context).getPackageInfo(0, syncState.getAppId()).versionName;
            String regex = syncState.getAlias();
            if (regex != null) {
                return Boolean.valueOf(regex.equals(versionName));
            }
            // With no alias stored, there is nothing to match the version name against, so the
            // result is false rather than null.
            return Boolean.FALSE;
        } catch (PackageManager.NameNotFoundException e) {
            // Null is kept apart from false: it means the package is not installed, not that the
            // versions differ.
            return null;
        }
    }

    /** Returns the settings component of the app context. */
    @Override
    public final Settings getSettings() {
        AppContext2 appCon = this.appContext;
        Preconditions.checkNotNull(appCon);
        return appCon.settings;
    }

    /** Returns a random 128-bit hex id if analytics storage is granted, otherwise {@code null}. */
    public final String generateRandomId(ConsentDefaults settings) {
        if (settings.contains(ConsentType.ANALYTICS_STORAGE)) {
            byte[] randomBytes = new byte[16];
            getEventManager().getRandom().nextBytes(randomBytes);
            // A signum of 1 keeps the value non-negative, and %032x pads it to 32 hex digits.
            // Leading zero bytes therefore still give a 32-character id, e.g. 0x00ab... prints as
            // "00ab...".
            return String.format(Locale.US, "%032x", new BigInteger(1, randomBytes));
        }
        return null;
    }

    /** Returns the logger of the app context. */
    @Override
    public final ServiceLogger getExecutor() {
        AppContext2 appCon = this.appContext;
        Preconditions.checkNotNull(appCon);
        ServiceLogger exec = appCon.logger;
        AppContext2.set(exec);
        return exec;
    }

    /**
     * Prunes the trigger URIs named by the bundle's sources and timestamps, then returns the
     * trigger URIs stored for the app.
     */
    public final List loadTriggerUris(Bundle bundle, Event interaction) {
        getLogger().ensureReady();
        W1.OooO00o();
        // Pruning and listing run only when this feature is enabled for the event name; otherwise
        // a fresh empty list comes back.
        if (getAnalytics().isEnabled(interaction.name, FeatureFlags.TRIGGER_URIS)) {
            String regex = interaction.name;
            if (regex != null) {
                if (bundle != null) {
                    int[] uriSources = bundle.getIntArray("uriSources");
                    long[] uriTimestamps = bundle.getLongArray("uriTimestamps");
                    if (uriSources != null) {
                        // Sources and timestamps are paired by index, so a length mismatch skips
                        // all pruning. The stored URIs are still listed afterwards.
                        if (uriTimestamps != null && uriTimestamps.length == uriSources.length) {
                            for (int i = 0; i < uriSources.length; i++) {
                                ConsentProvider db = this.database;
                                checkInitialized(db);
                                int source = uriSources[i];
                                long timestamp = uriTimestamps[i];
                                Preconditions.checkNotEmpty(regex);
                                db.open();
                                db.prepare();
                                try {
                                    SQLiteDatabase dbInternal = db.getDatabase();
                                    String str = String.valueOf(source);
                                    String str2 = String.valueOf(timestamp);
                                    // This removes rows for this app and source at or before the
                                    // timestamp. For example, source 1 with timestamp 5000 deletes
                                    // that source's rows stamped up to and including 5000.
                                    int deleted = dbInternal.delete(
                                            "trigger_uris",
                                            "app_id=? and source=? and timestamp_millis<=?",
                                            new String[] {regex, str, str2});
                                    ServiceLogger serviceLogger = db.getLogger();
                                    String sql =
                                            "Pruned " + deleted + " trigger URIs. appId, source, timestamp";
                                    serviceLogger.info.logArgs(sql, regex, Integer.valueOf(source), Long.valueOf(timestamp));
                                } catch (SQLiteException e) {
                                    ServiceLogger serviceLogger = db.getLogger();
                                    String str2 = "Error pruning trigger URIs. appId";
                                    serviceLogger.warn.logValues(ServiceLogger.buildKey(regex), e, str2);
                                }
                            }
                        } else {
                            getExecutor().warn.log("Uri sources and timestamps do not match");
                        }
                    }
                }
                // Listing also runs when the bundle is null or pruning was skipped.
                ConsentProvider database = this.database;
                checkInitialized(database);
                Preconditions.checkNotEmpty(regex);
                database.open();
                database.prepare();
                List<TriggerUri> s = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor =
                            database.getDatabase()
                                    .query(
                                            "trigger_uris",
                                            new String[] {
                                                "trigger_uri", "timestamp_millis", "source"
                                            },
                                            "app_id=?",
                                            new String[] {regex},
                                            null,
                                            null,
                                            "rowid",
                                            null);
                    if (cursor.moveToFirst()) {
                        do {
                            String string = cursor.getString(0);
                            // A null trigger_uri is turned into an empty string, so no TriggerUri
                            // holds a null URI.
                            if (string == null) {
                                string = "";
                            }
                            long j3 = cursor.getLong(1);
                            int source2 = cursor.getInt(2);
                            s.add(new TriggerUri(j3, string, source2));
                        } while (cursor.moveToNext());
                    }
                } catch (SQLiteException e2) {
                    ServiceLogger serviceLogger2 = database.getLogger();
                    String str4 = "Error querying trigger uris. appId";
                    serviceLogger2.warn.logValues(ServiceLogger.buildKey(regex), e2, str4);
                    // Rows read before the error are dropped. The list returned here is immutable,
                    // unlike the ArrayList returned on the other paths.
                    s = Collections.emptyList();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return s;
            }
        }
        return new ArrayList();
    }

    /** Returns the {@link AppConfigRef} of the app context. */
    @Override
    public final AppConfigRef getLogger() {
        AppContext2 appCon = this.appContext;
        Preconditions.checkNotNull(appCon);
        AppConfigRef logger = appCon.renderer;
        AppContext2.set(logger);
        return logger;
    }
}
