/*
 * Matches a bundle's events and user properties against the audience filters in the app's
 * measurement config. Each event is tried against each event filter, and each property against
 * each property filter. A filter that matches feeds its FilterEvaluator into the EventState of its
 * audience. Each state then becomes one result message, in ascending audience id.
 */
package app.prefs;

import com.google.android.gms.internal.measurement.E;
import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.uffc2uffc2uff9auff80uff93uffb6uff84uff93uffa5uffc2;
import com.google.android.gms.internal.measurement.uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6;
import com.google.android.gms.internal.measurement.y;
import com.google.android.gms.internal.measurement.y0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// Works out which audiences a bundle's events and user properties put the app user in.
public final class AudienceComponent extends ComponentHolder {
    public AudienceComponent(AppContext controller) {
        super(controller);
    }

    // Audiences are defined only by the remote config: its event_filters and property_filters, each
    // filter naming its audience_id. The result holds one filter-results message per audience reached.
    public final List evaluate(String appId, List events, List userProperties, long start, long end,
            boolean withoutAnalytics) {
        ArrayList results = new ArrayList<>();
        uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 config = getLoggerHolder().getMeasurementConfig(appId);
        // Without analytics consent the user is put in no audience.
        if (config == null || withoutAnalytics) {
            return results;
        }
        TreeMap<Integer, EventState> states = new TreeMap<>();
        HashMap<String, Long> counts = new HashMap<>();
        for (n event : (List<n>) events) {
            String name = event.OooOoo0();
            // The n-th event of a name in this bundle is counted as n.
            long count = counts.merge(name, 1L, Long::sum);
            for (Object filter : config.list("event_filters")) {
                // A filter without audience_id falls under audience 0. The evaluator is built for
                // every filter, whether it matches or not.
                FilterEvaluator evaluator = new FilterEvaluator(this, appId, (Integer) ((y0) filter).get("audience_id", 0), (y0) filter, 1);
                // The name test comes first, so evaluateEventFilter runs only for filters with
                // this event's name; it also receives the stored counts of that event for the app.
                if (((uffc2uffc2uff9auff80uff93uffb6uff84uff93uffa5uffc2) filter).OooOo0().equals(name)
                        && evaluator.evaluateEventFilter(null, null, event, count,
                        getSessionConfig().getEventCounts("events", appId, name), false)) {
                    // Several matching filters of one audience build up a single EventState,
                    // created on the first match.
                    states.computeIfAbsent(evaluator.audienceId, id -> new EventState(this, appId)).applyUpdate(evaluator);
                }
            }
        }
        for (E property : (List<E>) userProperties) {
            for (Object filter : config.list("property_filters")) {
                // Same as for events, but with kind 0 and matched on property_name, which defaults
                // to empty.
                FilterEvaluator evaluator = new FilterEvaluator(this, appId, (Integer) ((y0) filter).get("audience_id", 0), (y0) filter, 0);
                if (((y0) filter).get("property_name", "").equals(property.OooOoOO())
                        && evaluator.evaluatePropertyFilter(null, null, property, false)) {
                    states.computeIfAbsent(evaluator.audienceId, id -> new EventState(this, appId)).applyUpdate(evaluator);
                }
            }
        }
        // TreeMap iteration sorts the results by audience id; an audience that no filter matched
        // gets no entry.
        for (Map.Entry<Integer, EventState> entry : states.entrySet()) {
            EventState state = entry.getValue();
            y result = new y();
            result.set("audience_id", entry.getKey());
            result.set("results", state.enabledFlags.toLongArray());
            result.set("evaluated", state.disabledFlags.toLongArray());
            // The maps are copied, so later changes to the state do not alter this result.
            result.set("timestamps", new HashMap<>(state.lastTimes));
            result.set("sequence_timestamps", new HashMap<>(state.timeLists));
            results.add(result);
        }
        return results;
    }
}
