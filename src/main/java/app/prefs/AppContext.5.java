package app.prefs;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.util.Pair;
import common.Checks;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppContext implements AppServices {
    public EventStore store;
    public PersistedState state;
    public boolean initialized;
    public ArrayList pendingTasks;
    public long uploadDisabledTime;
    public boolean fetching;
    public boolean uploading;
    public FileChannel fileChannel;
    // Row ids whose failed deletion from the queue is tolerated.
    public ArrayList retainedRowIds;
    // Row ids of the bundles in the current upload.
    public ArrayList uploadingRowIds;
    public long nextUploadTime;
    public final NetworkMonitor network;

    public final void uploadBundles(boolean uploadAttempted, int responseCode, IOException error, byte[] response,
            String appId, List uploads) {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        try {
            byte[] body;
            if (response == null) {
                body = new byte[0];
            } else {
                body = response;
            }
            // The ids are taken and the field cleared before anything else, so a second call
            // without a new upload fails the not-null check.
            ArrayList rowIds = uploadingRowIds;
            Checks.checkNotNull(rowIds);
            uploadingRowIds = null;
            // Only an attempted upload can fail: a non-2xx code other than 200/204, or any error,
            // counts as failure. Without an attempt, such as purging empty bundles, this is a
            // success whatever the code.
            if (uploadAttempted && (responseCode != 200 && responseCode != 204 || error != null)) {
                String text = new String(body, StandardCharsets.UTF_8);
                // The body is cut to at most 32 characters for the log. An empty or missing
                // response logs an empty snippet.
                String snippet = text.substring(0, Math.min(32, text.length()));
                getLog().warning
                        .logWithArgs("Network upload failed. Will retry later. code, error", responseCode, error, snippet);
                state.failedUploadTime.set(System.currentTimeMillis());
                // Only 503 and 429 also record a backoff time; other failures set just the failure
                // time.
                if (responseCode == 503 || responseCode == 429) {
                    state.backoffTime.set(System.currentTimeMillis());
                }
                checkComponent(store);
                // Failed rows stay in the queue with a higher retry count instead of being
                // deleted.
                store.incrementRetryCounts(rowIds);
                scheduleUpload();
                return;
            }
            getLog().verbose
                    .logPair(responseCode, uploadAttempted, "Network upload successful with code, uploadAttempted");
            try {
                if (uploadAttempted) {
                    state.successfulUploadTime.set(System.currentTimeMillis());
                }
                state.failedUploadTime.set(0L);
                scheduleUpload();
                if (uploadAttempted) {
                    getLog().verbose
                            .logPair(responseCode, body.length,
                            "Successful upload. Got network response. code, size");
                } else {
                    getLog().verbose.logMessage("Purged empty bundles");
                }
                checkComponent(store);
                // Queueing and deleting share one transaction. Any SQLiteException that escapes
                // skips setTransactionSuccessful, so endTransaction rolls back every queued upload
                // and every deletion.
                store.beginTransaction();
                try {
                    if (getConfig().isEnabled(null, Flags.UPLOAD_QUEUE)) {
                        if (!getConfig().isEnabled(null, Flags.SIGNAL_LINKING)) {
                            for (Pair pair : (List<Pair>) uploads) {
                                com.google.android.gms.internal.measurement.t bundle = (com.google.android.gms.internal.measurement.t) pair.first;
                                UploadRequest request = (UploadRequest) pair.second;
                                checkComponent(store);
                                Map headers = request.headers;
                                if (headers == null) {
                                    headers = Collections.emptyMap();
                                }
                                store.queueUpload(appId, bundle, request.url, headers, request.target, null);
                            }
                        } else {
                            // Queue the other uploads first so that client uploads can refer to the pending signal rows.
                            HashMap map = new HashMap<>();
                            for (Pair pair : (List<Pair>) uploads) {
                                com.google.android.gms.internal.measurement.t bundle = (com.google.android.gms.internal.measurement.t) pair.first;
                                UploadRequest request = (UploadRequest) pair.second;
                                if (request.target != UploadTarget.SGTM_CLIENT) {
                                    checkComponent(store);
                                    Map headers = request.headers;
                                    if (headers == null) {
                                        headers = Collections.emptyMap();
                                    }
                                    long queueId = store.queueUpload(appId, bundle, request.url, headers,
                                            request.target, null);
                                    // Only pending-signal rows that were queued (id not -1) and
                                    // have a non-empty key are recorded for the client pass.
                                    if (request.target == UploadTarget.GOOGLE_SIGNAL_PENDING
                                            && queueId != -1L && !bundle.OooOo().isEmpty()) {
                                        map.put(bundle.OooOo(), queueId);
                                    }
                                }
                            }
                            for (Pair pair : (List<Pair>) uploads) {
                                com.google.android.gms.internal.measurement.t bundle = (com.google.android.gms.internal.measurement.t) pair.first;
                                UploadRequest request = (UploadRequest) pair.second;
                                if (request.target == UploadTarget.SGTM_CLIENT) {
                                    // This is null when no pending-signal row matched the key, and
                                    // the client upload is queued with no link.
                                    Long queueId = (Long) map.get(bundle.OooOo());
                                    checkComponent(store);
                                    Map headers = request.headers;
                                    if (headers == null) {
                                        headers = Collections.emptyMap();
                                    }
                                    store.queueUpload(appId, bundle, request.url, headers, request.target, queueId);
                                }
                            }
                        }
                    }
                    for (Long rowId : (ArrayList<Long>) rowIds) {
                        try {
                            checkComponent(store);
                            long id = rowId;
                            store.checkOnWorkerThread();
                            store.checkInitialized();
                            SQLiteDatabase database = store.getDatabase();
                            String[] args = {String.valueOf(id)};
                            try {
                                // Exactly one row must go. Zero rows, for example a row that is
                                // already gone, counts as a failure just like an error.
                                if (database.delete("queue", "rowid=?", args) != 1) {
                                    throw new SQLiteException("Deleted fewer rows from queue than expected");
                                }
                            } catch (SQLiteException e) {
                                store.getLog().error
                                        .logValue(e, "Failed to delete a bundle in a queue table");
                                throw e;
                            }
                        } catch (SQLiteException e) {
                            ArrayList retained = retainedRowIds;
                            // A failed deletion is tolerated only for ids in retainedRowIds. Any
                            // other id rethrows and aborts the whole transaction.
                            if (retained == null || !retained.contains(rowId)) {
                                throw e;
                            }
                        }
                    }
                    checkComponent(store);
                    store.setTransactionSuccessful();
                } finally {
                    checkComponent(store);
                    store.endTransaction();
                }
                // This is reached only when the transaction ended without an exception, so the
                // tolerated ids are dropped after a completed pass.
                retainedRowIds = null;
                boolean queueEnabled = getConfig().isEnabled(null, Flags.UPLOAD_QUEUE);
                boolean queueUploaded = false;
                // When the queue is enabled, connected and has rows for this app, queued uploads
                // take priority over ordinary data.
                if (queueEnabled) {
                    checkComponent(network);
                    if (network.isNetworkConnected()) {
                        checkComponent(store);
                        if (store.hasQueuedUploads(appId)) {
                            uploadQueue(appId);
                            queueUploaded = true;
                        }
                    }
                }
                if (!queueUploaded) {
                    checkComponent(network);
                    if (network.isNetworkConnected() && hasDataToUpload()) {
                        uploadData();
                    } else {
                        // The time is reset to -1 before rescheduling when there is no network or
                        // no data.
                        nextUploadTime = -1L;
                        scheduleUpload();
                    }
                }
                uploadDisabledTime = 0L;
            } catch (SQLiteException e) {
                getLog().error.logValue(e, "Database error while trying to delete uploaded bundles");
                // The time is taken from elapsedRealtime, which is monotonic since boot, not
                // wall-clock time like the state timestamps above.
                uploadDisabledTime = SystemClock.elapsedRealtime();
                getLog().verbose.logValue(uploadDisabledTime, "Disable upload, time");
            }
        } finally {
            // This also runs after the early return on failure and on any exception, so the
            // uploading flag never stays set.
            uploading = false;
            afterUpload();
        }
    }
}
