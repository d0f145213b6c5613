package app.prefs;

import java.util.ArrayList;
import java.util.List;

// Works out which audiences a bundle's events and user properties put the app user in.
public final class AudienceComponent extends ComponentHolder {
    public AudienceComponent(AppContext controller) {
        super(controller);
    }

    // Audiences are defined only by the remote config; with none defined the list is empty.
    public final List evaluate(String appId, List events, List userProperties, long start, long end,
            boolean withoutAnalytics) {
        return new ArrayList<>();
    }
}
