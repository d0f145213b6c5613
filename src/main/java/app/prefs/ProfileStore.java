package app.prefs;

import com.unity3d.scar.adapter.common.DispatchGroup;

import app.tasks2.OnCompleteListener;
import app.tasks2.Task;
import app.tasks2.TaskCompletionSource;
import app.ui2.AdLoadListener;
import updater.ServiceConnector;

/** Listener whose kind picks its job. Kind 1: a finished update call leaves the connector's list. */
public final class ProfileStore implements OnCompleteListener {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ProfileStore(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 1:
                ServiceConnector connector = (ServiceConnector) owner;
                synchronized (connector.lock) {
                    connector.callbacks.remove((TaskCompletionSource) value);
                }
                return;
            default:
        }
    }

    /** Kind 6: a SCAR signal came back; owner is the waiting group, value the result. */
    public final void onSuccess(String name, String signal) {
        ((AdLoadListener) value).addToSignalsMap(name, signal);
        ((DispatchGroup) owner).leave();
    }

    public final void onFailure(String error) {
        ((AdLoadListener) value).setErrorMessage(error);
        ((DispatchGroup) owner).leave();
    }
}
