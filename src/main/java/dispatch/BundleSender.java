package dispatch;

import android.os.ResultReceiver;

// Holds the receiver that DeferredAction mode 1 sends to.
public final class BundleSender {
    public final ResultReceiver receiver;

    public BundleSender(ResultReceiver receiver) {
        this.receiver = receiver;
    }
}
