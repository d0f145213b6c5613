package app.prefs;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Kind 21: the result of a bundle upload goes to the upload controller with its queued uploads.
 * Kind 22: the result of an upload-queue batch ends that upload.
 */
public final class UploadCallbackStub implements UploadListener {
    public final AppContext controller;
    public final String appId;
    public final Object payload;
    public final int kind;

    public UploadCallbackStub(AppContext controller, String appId, Object payload, int kind) {
        this.controller = controller;
        this.appId = appId;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onResult(String appId, int statusCode, Throwable error, byte[] body, Map headers) {
        if (kind == 21) {
            controller.uploadBundles(true, statusCode, (IOException) error, body, this.appId, (List) payload);
        } else {
            controller.active = false;
            controller.getExecutor().verbose.log(this.appId, statusCode, "[sgtm] Upload queue batch sent. appId, status");
        }
    }
}
