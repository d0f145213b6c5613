package component;

import app.prefs.AppConfigRef;
import app.prefs.AppContext2;
import app.prefs.ServiceLogger;

// Base of the measurement components: each reaches its siblings through the shared core.
public abstract class ComponentBase {
    public final AppContext2 service;

    public ComponentBase(AppContext2 service) {
        this.service = service;
    }

    public final ServiceLogger getLogger() {
        ServiceLogger logger = this.service.logger;
        AppContext2.checkComponent(logger);
        return logger;
    }

    public final AppConfigRef getWorker() {
        AppConfigRef worker = this.service.worker;
        AppContext2.checkComponent(worker);
        return worker;
    }

    // Work of a component runs on the measurement worker thread only.
    public void checkOnWorkerThread() {
        this.service.worker.checkOnWorkerThread();
    }
}
