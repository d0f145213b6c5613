package app.ads.internal;

import android.content.Context;

import java.io.File;

/** The ads SDK's files live in the app's private files directory. */
public final class AdStorage {
    public String resolvePath(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).getPath();
    }
}
