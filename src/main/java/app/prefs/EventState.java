/*
 * Accumulates filter results for one key: two bit sets of boolean outcomes, a map from filter id
 * to the latest timestamp in seconds, and a map from filter id to a list of timestamps in seconds.
 * The first constructor starts everything empty and sets initial to true. The second rebuilds the
 * state from saved bit sets and maps and sets initial to false. applyUpdate folds one evaluator's
 * outcome into all four structures, keyed by the id its filter reports.
 */
package app.prefs;

import com.google.android.gms.internal.measurement.D1;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class EventState {
    public final AudienceComponent context;
    public final String key;
    /**
     * True only for state built by the empty constructor; restored state sets it false.
     */
    public final boolean initial;
    public com.google.android.gms.internal.measurement.y config;
    public final BitSet enabledFlags;
    public final BitSet disabledFlags;
    public final androidx.collection.ArrayMap lastTimes;
    public final androidx.collection.ArrayMap timeLists;

    public EventState(AudienceComponent owner, String key) {
        context = owner;
        this.key = key;
        initial = true;
        enabledFlags = new BitSet();
        disabledFlags = new BitSet();
        lastTimes = new androidx.collection.ArrayMap();
        timeLists = new androidx.collection.ArrayMap();
    }

    public EventState(AudienceComponent owner, String key, com.google.android.gms.internal.measurement.y config, BitSet bitSet, BitSet bitSet1, androidx.collection.ArrayMap lastTimesMap, androidx.collection.ArrayMap timeListsMap) {
        context = owner;
        this.key = key;
        enabledFlags = bitSet;
        disabledFlags = bitSet1;
        lastTimes = lastTimesMap;
        // A new map is built because the saved map holds one Long per id while this map holds a
        // List of times per id.
        timeLists = new androidx.collection.ArrayMap();
        // Each stored time becomes a single-entry list
        for (Integer index : (Iterable<Integer>) timeListsMap.keySet()) {
            ArrayList timeList = new ArrayList();
            timeList.add((Long) timeListsMap.getOrDefault(index, null));
            timeLists.put(index, timeList);
        }
        this.config = config;
        initial = false;
    }

    /**
     * evaluator.type 0 selects the first filter kind and any other value selects the second; both
     * the id lookup and the list handling below depend on it.
     */
    public final void applyUpdate(FilterEvaluator evaluator) {
        // The same id is the bit index in both bit sets and the key in both maps.
        int filterId;
        switch (evaluator.type) {
            case 0:
                filterId = ((com.google.android.gms.internal.measurement.uffc2uffc2uffcfuff9auffc2uffc2uff82uffae) evaluator.filter).OooOOO();
                break;
            default:
                filterId = ((com.google.android.gms.internal.measurement.uffc2uffc2uff9auff80uff93uffb6uff84uff93uffa5uffc2) evaluator.filter).OooOOo();
                break;
        }
        // Each result is applied only when non-null, so a missing result keeps the earlier bit,
        // while an explicit false clears it.
        if (evaluator.hasResult != null) {
            disabledFlags.set(filterId, evaluator.hasResult.booleanValue());
        }
        if (evaluator.result != null) {
            enabledFlags.set(filterId, evaluator.result.booleanValue());
        }
        if (evaluator.timestamp != null) {
            Long lastValue = (Long) lastTimes.getOrDefault(filterId, null);
            // Integer division truncates to whole seconds: 1,234,999 ms gives 1234. The stored
            // value is replaced only when the new one is strictly greater, so an equal or older
            // time leaves it as is.
            long timestampSeconds = evaluator.timestamp / 1000L;
            if (lastValue == null || timestampSeconds > lastValue) {
                lastTimes.put(filterId, Long.valueOf(timestampSeconds));
            }
        }
        if (evaluator.sequenceTimestamp != null) {
            List list = (List) timeLists.getOrDefault(filterId, null);
            if (list == null) {
                list = new ArrayList();
                timeLists.put(filterId, list);
            }
            boolean hasSequence;
            switch (evaluator.type) {
                case 0:
                    hasSequence = true;
                    break;
                default:
                    hasSequence = false;
                    break;
            }

            // For type 0 the list is emptied first, so it ends up holding only the newest time.
            if (hasSequence) {
                list.clear();
            }
            component.ComponentBase owner = context;
            D1.OooO00o();
            // With DEDUPE_FILTER_TIMESTAMPS on for this key, a non-zero-type filter whose OooOoO()
            // is true also resets the list.
            if (((AppContext2) owner.service).config.isEnabled(key, FeatureFlags.DEDUPE_FILTER_TIMESTAMPS)) {
                boolean virtual;
                switch (evaluator.type) {
                    case 0:
                        virtual = false;
                        break;
                    default:
                        virtual = ((com.google.android.gms.internal.measurement.uffc2uffc2uff9auff80uff93uffb6uff84uff93uffa5uffc2) evaluator.filter).OooOoO();
                        break;
                }

                if (virtual) {
                    list.clear();
                }
            }
            D1.OooO00o();
            // With the flag on, a time already in the list is not added again: [5] plus 5,999 ms
            // stays [5]. With the flag off, the same input gives [5, 5].
            if (((AppContext2) owner.service).config.isEnabled(key, FeatureFlags.DEDUPE_FILTER_TIMESTAMPS)) {
                long seconds = evaluator.sequenceTimestamp / 1000L;
                if (!list.contains(Long.valueOf(seconds))) {
                    list.add(Long.valueOf(seconds));
                }
            } else {
                list.add(Long.valueOf(evaluator.sequenceTimestamp / 1000L));
            }
        }
    }
}
