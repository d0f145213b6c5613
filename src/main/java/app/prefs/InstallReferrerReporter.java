package app.prefs;

// Asks the Play Store for the install referrer when the app first opens.
public final class InstallReferrerReporter {
    public final AppContext2 appContext;

    public InstallReferrerReporter(AppContext2 appContext) {
        this.appContext = appContext;
    }

    // Only an installed Play Store is asked.
    public final boolean isEnabled() {
        try {
            return appContext.context.getPackageManager().getPackageInfo("com.android.vending", 0) != null;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
