package app.ipc;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Version look-ups for Dynamite modules: the remote one from Play services, the local one bundled in the app. */
public final class FlagResolverHelper {
    private FlagResolverHelper() {
    }

    // 0 when Play services does not answer.
    public static int checkModuleAvailable(Context context, String module, boolean forceStaging) {
        Uri uri = Uri.parse("content://com.google.android.gms.chimera/" + (forceStaging ? "api_force_staging" : "api") + "/" + module);
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // 0 when the app bundles no descriptor for the module.
    public static int readModuleVersion(Context context, String module) {
        try {
            Class<?> descriptor = context.getApplicationContext().getClassLoader()
                    .loadClass("com.google.android.gms.dynamite.descriptors." + module + ".ModuleDescriptor");
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
