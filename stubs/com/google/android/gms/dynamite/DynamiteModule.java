// Stand-in for play-services-basement's DynamiteModule on a device without Google Play services:
// no remote module is ever found, so load() fails as the real one does there.
package com.google.android.gms.dynamite;

import android.content.Context;
import android.os.IBinder;

public final class DynamiteModule {
    public interface VersionPolicy {
    }

    public static final VersionPolicy PREFER_REMOTE = new VersionPolicy() {
    };

    public static final class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }
    }

    private final Context moduleContext;

    private DynamiteModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    public static DynamiteModule load(Context context, VersionPolicy policy, String moduleId)
            throws LoadingException {
        throw new LoadingException("No acceptable module " + moduleId
                + " found. Local version is 0 and remote version is 0.");
    }

    public IBinder instantiate(String className) throws LoadingException {
        try {
            return (IBinder) moduleContext.getClassLoader().loadClass(className)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new LoadingException("Failed to instantiate module class: " + className);
        }
    }
}
