package update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.update.service.VerificationUtilsHolder;
import playcore.PlayLogger;
import updater.ServiceConnector;

/**
 * Play Core's AppUpdateService. The store's update service is only bound when the store
 * (com.android.vending) is installed; otherwise connection stays null and calls fail with -9.
 */
public final class UpdateService {
    public static final PlayLogger LOGGER = new PlayLogger("AppUpdateService");
    public final String packageName;
    public final ServiceConnector connection;

    public UpdateService(Context context) {
        this.packageName = context.getPackageName();
        ServiceConnector connector = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connector = new ServiceConnector(context, LOGGER, "AppUpdateService",
                    new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending"));
        } catch (PackageManager.NameNotFoundException e) {
            VerificationUtilsHolder.LOGGER.info("Play Store package is not found.");
        }
        this.connection = connector;
    }

    // The request extras: the service needs nothing beyond the package name sent beside them.
    public static Bundle updateInfoParams(UpdateService service, String name) {
        return completeUpdateParams();
    }

    public static Bundle completeUpdateParams() {
        return new Bundle();
    }
}
