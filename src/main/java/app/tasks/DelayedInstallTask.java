package app.tasks;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/** Writes the app's baseline profile once the start has settled (kind 1). */
public final class DelayedInstallTask implements Runnable {
    private final Context context;
    private final int kind;

    public DelayedInstallTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ProfileInstaller.writeProfile(context);
        }
    }
}
