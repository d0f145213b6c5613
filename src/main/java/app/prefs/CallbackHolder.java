package app.prefs;

import component.ComponentBase;
import app.common.Preconditions;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Runs one upload. The constructor picks the mode: 0 goes through a BundleHelper and a listener, 1
 * through a ReadTask and a callback.
 */
public final class CallbackHolder implements Runnable {

    public final String appId;
    public final URL url;
    public final ComponentBase context;
    public final Object listener;
    public final byte[] body;
    public final int mode;
    public final Map headers;

    /**
     * Mode 0. appId must be non-empty and url non-null. A null body sends no request body, and
     * null headers add none.
     */
    public CallbackHolder(BundleHelper store, String appId, URL url, byte[] body, Map headers, UploadListener listener) {
        this.mode = 0;
        this.context = store;
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(url);
        this.url = url;
        this.body = body;
        this.listener = listener;
        this.appId = appId;
        this.headers = headers;
    }

    /**
     * Dispatches exactly one result per call. On success it carries the response body and no
     * error. On an IOException it carries the error and no body. Any other Throwable dispatches
     * without an error and is then rethrown.
     */
    private void uploadRaw() {
        String resolvedAppId = this.appId;

        BundleHelper store = (BundleHelper) this.context;
        AppContext2 appCtx = store.service;
        AppConfigRef confExecutor = appCtx.worker;
        AppContext2.checkComponent(confExecutor);
        confExecutor.checkOnNetworkThread();

        // Stays 0 if the failure comes before the response code is read.
        int responseCode = 0;
        IOException connectionError = null;
        Map<String, List<String>> responseHeaders = null;

        OutputStream postStream = null;
        HttpURLConnection httpConnection = null;
        try {

            final Map<String, String> localHeaders = headers;
            final byte[] localBody = body;
            // Only acquires and releases that class's monitor. Nothing runs inside.
            synchronized (com.google.android.gms.internal.measurement.uffa3uffb0uffc2uff84uff80uffa9uffc2uffa2uffc2uffae.class) {
            }

            URLConnection openedConnection = url.openConnection();
            boolean isHttp = openedConnection instanceof HttpURLConnection;
            // Other URL schemes give non-HTTP connections. Throwing an IOException routes them to
            // the error result instead of the rethrow path.
            if (!isHttp) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            httpConnection = (HttpURLConnection) openedConnection;

            httpConnection.setDefaultUseCaches(false);
            // The connect timeout is 60 s and the read timeout 61 s.
            httpConnection.setConnectTimeout(60000);
            httpConnection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx code reaches the listener as it is.
            httpConnection.setInstanceFollowRedirects(false);
            httpConnection.setDoInput(true);

            final Map<String, String> httpHeaders = localHeaders;
            if (httpHeaders != null) {
                for (Map.Entry<String, String> entry : httpHeaders.entrySet()) {
                    String headerName = entry.getKey();
                    httpConnection.addRequestProperty(headerName, entry.getValue());
                }
            }

            // Without a body nothing is written, and the request is sent by getResponseCode below.
            if (localBody != null) {
                byte[] uploadData = store.compress(localBody);
                store.getLogger().debug.log(uploadData.length, "Uploading data. size");
                httpConnection.setDoOutput(true);
                httpConnection.addRequestProperty("Content-Encoding", "gzip");
                // The announced length must equal the bytes written. Writing more or fewer fails
                // the request.
                httpConnection.setFixedLengthStreamingMode(uploadData.length);
                httpConnection.connect();
                postStream = httpConnection.getOutputStream();
                postStream.write(uploadData);
                postStream.close();
                // only a stream whose write or close failed is closed again below
                postStream = null;
            }

            responseCode = httpConnection.getResponseCode();
            responseHeaders = httpConnection.getHeaderFields();
            byte[] responseBody = BundleHelper.readResponse(httpConnection);
            // Disconnect happens here because the return skips the cleanup after the catch blocks.
            httpConnection.disconnect();
            store.getWorker().post(new UploadResult2(resolvedAppId, (UploadListener) this.listener, responseCode, null, responseBody, responseHeaders));
            return;
        } catch (IOException e) {
            connectionError = e;
        } catch (Throwable failure) {
            // Only set when write or close failed before postStream was reset.
            if (postStream != null) {
                try {
                    postStream.close();
                } catch (IOException closeError) {
                    ServiceLogger logger3 = store.getLogger();
                    SyncKey key = ServiceLogger.formatAppId(resolvedAppId);
                    logger3.error.log(key, closeError, "Error closing HTTP compressed POST connection output stream. appId");
                }
            }
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            store.getWorker().post(new UploadResult2(resolvedAppId, (UploadListener) this.listener, responseCode, null, null, responseHeaders));
            throw failure;
        }

        // Reached only after an IOException.
        if (postStream != null) {
            try {
                postStream.close();
            } catch (IOException closeError) {
                ServiceLogger logger3 = store.getLogger();
                SyncKey key = ServiceLogger.formatAppId(resolvedAppId);
                logger3.error.log(key, closeError, "Error closing HTTP compressed POST connection output stream. appId");
            }
        }
        if (httpConnection != null) {
            httpConnection.disconnect();
        }

        // The response code may be 0 or a real code, depending on where the IOException arose.
        store.getWorker().post(new UploadResult2(resolvedAppId, (UploadListener) this.listener, responseCode, connectionError, null, responseHeaders));
    }

    /**
     * Mode 1. Only appId is checked here.
     */
    public CallbackHolder(ReadTask readTask, String appId, URL url, byte[] body, HashMap headers, UploadCallback callback) {
        this.mode = 1;
        this.context = readTask;
        Preconditions.checkNotEmpty(appId);
        this.url = url;
        this.body = body;
        this.listener = callback;
        this.appId = appId;
        this.headers = headers;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the ReadTask path.
        switch (this.mode) {
            case 0:
                uploadRaw();
                return;
            default: {
                String appId = this.appId;
                ReadTask readTask = (ReadTask) this.context;

                AppConfigRef executor = ((AppContext2) readTask.service).worker;
                AppContext2.checkComponent(executor);
                executor.checkOnWorkerThread();

                // Holds the HTTP status. It stays 0 if the failure precedes getResponseCode.
                int i = 0;

                HttpURLConnection connection = null;
                IOException error = null;
                OutputStream outputStream = null;
                Map<String, List<String>> headerFields = null;
                try {
                    URL url = this.url;
                    synchronized (com.google.android.gms.internal.measurement.uffa3uffb0uffc2uff84uff80uffa9uffc2uffa2uffc2uffae.class) {
                    }
                    URLConnection urlConnection = url.openConnection();
                    if (!(urlConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    connection = (HttpURLConnection) urlConnection;
                    connection.setDefaultUseCaches(false);
                    connection.setConnectTimeout(60000);
                    connection.setReadTimeout(61000);
                    connection.setInstanceFollowRedirects(false);
                    connection.setDoInput(true);
                    HashMap headers = (HashMap) this.headers;
                    if (headers != null) {
                        for (Object o : headers.entrySet()) {
                            Map.Entry entry = (Map.Entry) o;
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            connection.addRequestProperty(key, value);
                        }
                    }
                    byte[] body = this.body;
                    if (body != null) {
                        byte[] bytes;
                        // Compresses in memory. A failure is logged and rethrown, so it reaches
                        // the outer IOException catch and is delivered as an error.
                        try {
                            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                            OutputStream gzipOut = new GZIPOutputStream(buffer);
                            gzipOut.write(body);
                            // The stream must be closed before toByteArray so the gzip trailer is
                            // in the buffer. Reading earlier yields truncated data.
                            gzipOut.close();
                            buffer.close();
                            bytes = buffer.toByteArray();
                        } catch (IOException e) {
                            readTask.getLogger().error.log(e, "Failed to gzip post request content");
                            throw e;
                        }
                        readTask.getLogger().debug.log(bytes.length, "Uploading data. size");
                        connection.setDoOutput(true);
                        connection.addRequestProperty("Content-Encoding", "gzip");
                        connection.setFixedLengthStreamingMode(bytes.length);
                        connection.connect();
                        outputStream = connection.getOutputStream();
                        outputStream.write(bytes);
                        outputStream.close();
                        // only a stream whose write or close failed is closed again below
                        outputStream = null;
                    }
                    i = connection.getResponseCode();
                    headerFields = connection.getHeaderFields();
                    byte[] response = ReadTask.readBody(connection);
                    connection.disconnect();
                    // Delivered only after disconnect, since the return skips the cleanup below.
                    deliverResult(i, null, response, headerFields);
                    return;
                } catch (IOException e) {
                    error = e;
                } catch (Throwable failure) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException closeError) {
                            ServiceLogger logger = readTask.getLogger();
                            SyncKey key = ServiceLogger.formatAppId(appId);
                            logger.error.log(key, closeError, "Error closing HTTP compressed POST connection output stream. appId");
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                    // The result is sent with no error before the Throwable is rethrown, so the
                    // callback still gets one result.
                    deliverResult(i, null, (byte[]) null, headerFields);
                    throw failure;
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException closeError) {
                        ServiceLogger logger = readTask.getLogger();
                        SyncKey key = ServiceLogger.formatAppId(appId);
                        logger.error.log(key, closeError, "Error closing HTTP compressed POST connection output stream. appId");
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
                deliverResult(i, error, (byte[]) null, headerFields);
                return;
            }
        }
    }

    /**
     * Posts the result to the ReadTask's executor instead of running it on this thread. The status
     * code travels in startId.
     */
    public void deliverResult(int statusCode, IOException error, byte[] body, Map headers) {
        AppConfigRef proxyConf = ((ReadTask) this.context).getWorker();
        WakefulRunnable outerRunnable = new WakefulRunnable(0);
        outerRunnable.owner = this;
        outerRunnable.startId = statusCode;
        outerRunnable.extra = error;
        outerRunnable.payload = body;
        proxyConf.post(outerRunnable);
    }
}
