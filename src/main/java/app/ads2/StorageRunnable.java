/*
 * Writes a fixed key to a storage file when run. The file path is resolved once at construction,
 * so each run writes to the same path.
 */
package app.ads2;

import android.content.Context;

import ads.core.StorageWriter;
import app.ads.internal.AdServices;
import app.base.ComponentBase;

public final class StorageRunnable extends ComponentBase {
    public final String key;
    public final StorageWriter writer;

    public StorageRunnable(Context context, String fileName, String key) {
        String path = AdServices.INSTANCE.storage.resolvePath(context, fileName);
        writer = new StorageWriter(path);
        this.key = key;
    }

    @Override
    public final void run() {
        writer.write(key);
    }
}
