package app.prefs;

import app.holder.CacheProvider;

// The client's connection to the measurement service.
public final class MeasurementManager extends BaseSessionState {
    // Whether the client goes through the service; unset until the client decides.
    public Boolean useService;

    public MeasurementManager(AppContext2 core) {
        super(core);
    }

    @Override
    public boolean doInitialize() {
        // No Play services here: the upload controller runs in this process.
        this.useService = Boolean.FALSE;
        return false;
    }

    // The service runs in this process: its work goes onto the shared worker.
    public final void enqueue(Runnable task) {
        getWorker().post(task);
    }

    // The measurement service's binder; the upload controller sets it when it runs in this process.
    public IMeasurementService service;

    // Hands one parcel to the service by the binder call for its kind.
    public final void sendToService(IMeasurementService remote, safeparcel.AbstractSafeParcelable payload, Event app) {
        if (payload instanceof EventRecord) {
            remote.setMeasurementConsent((EventRecord) payload, app);
        } else if (payload instanceof Level) {
            remote.setConditionalUserProperty((Level) payload, app);
        } else if (payload instanceof CacheEntry) {
            remote.setSessionListener((CacheEntry) payload, app);
        }
    }

    // This app as the service sees it: its package, version and installer, its ids from resources and manifest.
    // The flag is the caller's; nothing here depends on it.
    public final Event createEvent(boolean flag) {
        android.content.Context context = super.service.context;
        String packageName = context.getPackageName();
        int gmpAppId = context.getResources().getIdentifier("google_app_id", "string", packageName);
        String versionName = null;
        long versionCode = 0;
        String admobAppId = null;
        try {
            android.content.pm.PackageInfo info = CacheProvider.getCache(context).getPackageInfo(0, packageName);
            versionName = info.versionName;
            versionCode = info.getLongVersionCode();
            android.os.Bundle meta = CacheProvider.getCache(context).getApplicationInfo(android.content.pm.PackageManager.GET_META_DATA, packageName).metaData;
            admobAppId = meta == null ? null : meta.getString("com.google.android.gms.ads.APPLICATION_ID");
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            getLogger().error.log(e, "Package info not found");
        }
        String installer = context.getPackageManager().getInstallerPackageName(packageName);
        ConsentDefaults consent = super.service.eventSink == null ? null : super.service.eventSink.consent;
        return new Event(packageName, gmpAppId == 0 ? null : context.getString(gmpAppId), versionName, versionCode,
                installer == null ? "manual_install" : installer, 0, 0, null, true, false, null, 0, 0, false, false,
                admobAppId, null, 0, null, consent == null ? "" : consent.serialize(), "", null, false, 0,
                consent == null ? 0 : consent.code, "", 0, 0, null, null, 0, 0);
    }

    // After each call the service took; with no binder held there is no idle disconnect to restart.
    public final void finishTask() {
    }
}
