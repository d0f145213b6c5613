package api.connect;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes handlers whose messages skip sync barriers (API 28+).
 */
public final class MainHandlerFactory {

    private MainHandlerFactory() {
    }

    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
