package api.connect;

import app.common.FeatureInfo;

/** One method invocation to log (message 18): batched under code for delay ms, at most maxCount per batch. */
public final class AdFetchTask {
    public final FeatureInfo feature;
    public final int code;
    public final long delay;
    public final int maxCount;

    public AdFetchTask(FeatureInfo feature, int code, long delay, int maxCount) {
        this.feature = feature;
        this.code = code;
        this.delay = delay;
        this.maxCount = maxCount;
    }
}
