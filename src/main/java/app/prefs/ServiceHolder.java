package app.prefs;

// The measurement service's binder side: its calls run on the upload controller it holds.
public final class ServiceHolder {
    public final AppContext measurementService;

    public ServiceHolder(AppContext measurementService) {
        this.measurementService = measurementService;
    }
}
