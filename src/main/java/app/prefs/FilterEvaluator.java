/*
 * Decides whether one audience filter matches a user property or an event, and records the outcome
 * on the instance. evaluatePropertyFilter and evaluateEventFilter cast the filter field to the
 * type each expects, pick a value by its type, and pass it to evaluateLong, evaluateDecimal or
 * evaluateString. Where the filter is negated, the Boolean they return goes through applyNegation.
 * A null from these helpers means the filter could not be evaluated: the public method then
 * returns false and leaves the fields as they were. A non-null outcome sets hasResult and may set
 * result, and for filters carrying any of three flags it may also store timestamp or
 * sequenceTimestamp, so callers read those fields after calling an evaluate method.
 */
package app.prefs;

import com.google.android.gms.internal.measurement.D1;
import com.google.android.gms.internal.measurement.E;
import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.q;
import com.google.android.gms.internal.measurement.uffc2uffc2uff9auff80uff93uffb6uff84uff93uffa5uffc2;
import com.google.android.gms.internal.measurement.uffc2uffc2uffacuffacuffc2uffa9uffa9uff80uff80uffb7;
import com.google.android.gms.internal.measurement.uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80;
import com.google.android.gms.internal.measurement.uffc2uffc2uffcfuff9auffc2uffc2uff82uffae;
import com.google.android.gms.internal.measurement.uffc2uffc3uffa2uffcfuff97uffc2uffb7uffc2uff97;
import com.google.android.gms.internal.measurement.y0;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import component.ComponentBase;
import androidx.fragment.app.uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3;
import app.common.Preconditions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * An instance is built for one audience and one filter. The four nullable fields start out null,
 * and within this class only the two evaluate methods write them, so state carries over between
 * calls on the same instance.
 */
public final class FilterEvaluator {
    /**
     * Becomes TRUE as soon as an evaluation produces any non-null outcome, whether or not it
     * matched. Nothing in this class sets it back.
     */
    public Boolean hasResult;
    /**
     * The event path writes only TRUE here. The property path can also write FALSE, unless it
     * returned early on a dynamic non-match.
     */
    public Boolean result;
    /**
     * Written only on a true outcome from a filter whose in-sequence flag is set. The value is the
     * event or property time, or an override.
     */
    public Long sequenceTimestamp;
    /**
     * The counterpart of sequenceTimestamp, used for enhanced filters without the in-sequence
     * flag.
     */
    public Long timestamp;
    public final int type;
    /**
     * Provides the service (config and name formatter), the logger and the event store used while
     * evaluating.
     */
    public final AudienceComponent owner;
    /**
     * Used for the feature-flag lookups and in the invalid-filter-ID warning.
     */
    public final String appId;
    public final int audienceId;
    /**
     * Each evaluate method casts this to its own filter type, so the filter must be paired with
     * the matching method; any other pairing fails at the cast.
     */
    public final y0 filter;

    public FilterEvaluator(AudienceComponent owner, String appId, int audienceId, y0 filter, int type) {
        this.type = type;
        this.owner = owner;
        this.appId = appId;
        this.audienceId = audienceId;
        this.filter = filter;
    }

    /**
     * Converts the long exactly to BigDecimal and compares it with zero tolerance, so an equality
     * filter needs an exact match. Any NumberFormatException that escapes becomes null, the
     * "cannot evaluate" signal.
     */
    public static Boolean evaluateLong(long value, uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80 numberFilter) {
        try {
            return evaluateDecimal(new BigDecimal(value), numberFilter, 0.0);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Works as exclusive-or: true with negated=false stays true, and true with negated=true
     * becomes false. A null outcome stays null, so "cannot evaluate" is never turned into a match.
     */
    public static Boolean applyNegation(Boolean value, boolean negated) {
        if (value == null) {
            return null;
        }
        return value.booleanValue() != negated;
    }

    /**
     * Returns TRUE or FALSE for a decided match, or null when the filter is incomplete, the value
     * is null, the regex is invalid, or the match type maps to no case.
     */
    public static Boolean evaluateString(String value, uffc2uffc3uffa2uffcfuff97uffc2uffb7uffc2uff97 stringFilter,
            ServiceLogger logger) {
        // A null filter is rejected here, before the null-value check below.
        Preconditions.checkNotNull(stringFilter);
        Boolean matched = null;
        if (value == null) {
            return null;
        }
        // Work goes on only when OooOo0O() holds and the match type is not 1. Type 7 needs
        // OooOOO() to be nonzero, and every other type needs OooOo0(); otherwise the result is
        // null.
        if (stringFilter.OooOo0O() && stringFilter.OooOOOO() != 1) {
            if (stringFilter.OooOOOO() == 7) {
                if (stringFilter.OooOOO() == 0) {
                    return null;
                }
            } else if (!stringFilter.OooOo0()) {
                return null;
            }
            int matchType = stringFilter.OooOOOO();
            boolean caseSensitive = stringFilter.OooOOoo();
            String expected;
            // For a case-insensitive filter the expected text is upper-cased in the English
            // locale, except for types 2 and 7. Those keep their text as given: type 2 gets case
            // folding from the regex flags, and type 7 uses the list instead.
            if (!caseSensitive && matchType != 2 && matchType != 7) {
                expected = stringFilter.OooOOo0().toUpperCase(Locale.ENGLISH);
            } else {
                expected = stringFilter.OooOOo0();
            }
            List list;
            // The list is only read when OooOOO() is nonzero. Case-insensitive lists are copied
            // upper-cased so they compare with the upper-cased value below.
            if (stringFilter.OooOOO() == 0) {
                list = null;
            } else {
                list = stringFilter.OooOOo();
                if (!caseSensitive) {
                    ArrayList upperCased = new ArrayList<>(list.size());
                    for (String item : (List<String>) list) {
                        upperCased.add(item.toUpperCase(Locale.ENGLISH));
                    }
                    list = Collections.unmodifiableList(upperCased);
                }
            }
            String regex;
            // Only match type 2 supplies a regex. For every other type the regex case has nothing
            // to compile.
            if (matchType == 2) {
                regex = expected;
            } else {
                regex = null;
            }
            // Type 7 needs a non-empty list and every other type needs non-null expected text; if
            // that fails, matched stays null.
            if (matchType == 7 ? list != null && !list.isEmpty() : expected != null) {
                // Upper-casing the value mirrors what was done to expected. For example, value
                // "Hello" against expected "hel", case-insensitive, becomes "HELLO" against "HEL",
                // so the prefix test succeeds.
                if (!caseSensitive && matchType != 2) {
                    value = value.toUpperCase(Locale.ENGLISH);
                }
                // Case labels are the values looked up in FilterSwitchMaps.stringMatchTypes, not
                // raw match-type numbers. The default case leaves matched null.
                switch (FilterSwitchMaps.stringMatchTypes[uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3.OooO0o(matchType)]) {
                    case 1:
                        {
                            // With no regex, this case leaves the result null instead of matching
                            // anything.
                            if (regex == null) {
                                break;
                            }
                            // 66 = CASE_INSENSITIVE | UNICODE_CASE
                            int flags = caseSensitive ? 0 : 66;
                            // matches() needs the whole value to fit the pattern, not just a
                            // substring of it.
                            try {
                                matched = Pattern.compile(regex, flags).matcher(value).matches();
                                break;
                            } catch (PatternSyntaxException e) {
                                // A bad pattern is logged and gives null, so the filter counts as
                                // not evaluable instead of failing.
                                logger.warn.log(regex,
                                        "Invalid regular expression in REGEXP audience filter. expression");
                                break;
                            }
                        }
                    case 2:
                        matched = value.startsWith(expected);
                        break;
                    case 3:
                        matched = value.endsWith(expected);
                        break;
                    case 4:
                        matched = value.contains(expected);
                        break;
                    case 5:
                        matched = value.equals(expected);
                        break;
                    case 6:
                        // Without a list, membership cannot be decided and the result stays null.
                        if (list == null) {
                            break;
                        }
                        matched = list.contains(value);
                        break;
                    default:
                        break;
                }
            }
        }
        return matched;
    }

    /**
     * Returns TRUE or FALSE for a decided comparison, or null when the filter lacks data, its
     * bounds are not numeric, or the comparison type has no matching case. tolerance is only used
     * by the equality case.
     */
    public static Boolean evaluateDecimal(BigDecimal value, uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80 numberFilter,
            double tolerance) {
        Preconditions.checkNotNull(numberFilter);
        // Without OooOo00() the filter is treated as empty and the result is null.
        if (numberFilter.OooOo00()) {
            int comparison = numberFilter.OooOOO();
            boolean matched = true;
            // Comparison type 1 skips all work, so it always ends in null.
            if (comparison != 1) {
                // Type 5 is a range and needs both bound flags set; every other type needs the
                // single comparand flag.
                if (numberFilter.OooOOO() == 5) {
                    if (!numberFilter.OooOo() || !numberFilter.OooOo0o()) {
                        return null;
                    }
                } else if (!numberFilter.OooOo0()) {
                    return null;
                }
                int comparisonType = numberFilter.OooOOO();
                BigDecimal max;
                BigDecimal min;
                BigDecimal comparand;
                if (numberFilter.OooOOO() == 5) {
                    // Both bounds must be numeric text and must parse, or the result is null.
                    if (!BundleHelper.isNumeric(numberFilter.OooOOo())
                            || !BundleHelper.isNumeric(numberFilter.OooOOo0())) {
                        return null;
                    }
                    try {
                        min = new BigDecimal(numberFilter.OooOOo());
                        max = new BigDecimal(numberFilter.OooOOo0());
                        comparand = null;
                    } catch (NumberFormatException e) {
                        return null;
                    }
                } else {
                    // Non-range types parse one comparand; if the text is not numeric or does not
                    // parse, the result is null.
                    if (!BundleHelper.isNumeric(numberFilter.OooOOOo())) {
                        return null;
                    }
                    try {
                        comparand = new BigDecimal(numberFilter.OooOOOo());
                        min = null;
                        max = null;
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
                // Makes sure the value each switch case relies on was actually parsed for this
                // comparison type.
                if (comparisonType == 5) {
                    if (min == null) {
                        return null;
                    }
                } else if (comparand == null) {
                    return null;
                }
                // Case labels come from FilterSwitchMaps.numberComparisonTypes, not from the raw
                // comparison type.
                switch (FilterSwitchMaps.numberComparisonTypes[uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3.OooO0o(comparisonType)]) {
                    case 1:
                        if (comparand != null) {
                            // True only when value < comparand. For example, 3 against 5 gives
                            // true, while 5 against 5 gives false.
                            return value.compareTo(comparand) >= 0 ? false : matched;
                        }
                        break;
                    case 2:
                        if (comparand != null) {
                            // True only when value > comparand. For example, 6 against 5 gives
                            // true, while 5 against 5 gives false.
                            return value.compareTo(comparand) <= 0 ? false : matched;
                        }
                        break;
                    case 3:
                        if (comparand != null) {
                            // Example: comparand 10 with tolerance 0.25 accepts only values
                            // strictly between 9.5 and 10.5; 9.5 itself is rejected.
                            if (tolerance != 0.0) {
                                // Compare within twice the tolerance on either side
                                return value.compareTo(comparand.subtract(new BigDecimal(tolerance).multiply(new BigDecimal(2))))
                                        <= 0 || value.compareTo(comparand.add(new BigDecimal(tolerance)
                                        .multiply(new BigDecimal(2)))) >= 0 ? false : matched;
                            }
                            // compareTo ignores scale, so 2.0 and 2.00 count as equal here.
                            return value.compareTo(comparand) != 0 ? false : matched;
                        }
                        break;
                    case 4:
                        // min exists only for comparison type 5, so a range case reached from any
                        // other type gives null.
                        if (min == null) {
                            return null;
                        }
                        // Both bounds are inclusive. With min 1 and max 5, the values 1 and 5
                        // match and 5.1 does not.
                        return value.compareTo(min) < 0 || value.compareTo(max) > 0 ? false : matched;
                    default:
                        break;
                }
            }
        }
        return null;
    }

    /**
     * Returns false only when no outcome could be computed. Otherwise it returns true, after
     * updating hasResult, result and the timestamps where they apply. alreadyTrue reports that
     * this filter matched earlier.
     */
    public boolean evaluatePropertyFilter(Long timestampOverride, Long sequenceTimestampOverride, E property,
            boolean alreadyTrue) {
        D1.OooO00o();
        ComponentBase component = owner;
        // Read up front, but used only at the end to decide whether sequenceTimestampOverride
        // replaces the property time.
        boolean timestampFlagEnabled = ((AppContext2) component.service).config
                .isEnabled(appId, FeatureFlags.propertyTimestampFlag);
        uffc2uffc2uffcfuff9auffc2uffc2uff82uffae propertyFilter = (uffc2uffc2uffcfuff9auffc2uffc2uff82uffae) filter;
        boolean sessionScoped = propertyFilter.OooOOoo();
        boolean inSequence = propertyFilter.OooOo00();
        boolean dynamic = propertyFilter.OooOo0();
        int enhanced;
        // enhanced is nonzero when any of the three flags is set. It controls both the early
        // return below and whether timestamps are recorded.
        if (!sessionScoped && !inSequence && !dynamic) {
            enhanced = 0;
        } else {
            enhanced = 1;
        }
        Boolean filterResult = null;
        Object loggedResult = null;
        // A filter that already matched and has none of the three flags returns true at once,
        // leaving every field unchanged.
        if (alreadyTrue && enhanced == 0) {
            ServiceLogger logger = component.getLogger();
            Integer audience = audienceId;
            // The filter ID is logged only when OooOo0O() holds; otherwise the still-null
            // loggedResult stands in.
            Object filterId = propertyFilter.OooOo0O()
                    ? Integer.valueOf(propertyFilter.OooOOO()) : loggedResult;
            logger.verbose.log(audience, filterId,
                    "Property filter already evaluated true and it is not associated with an enhanced audience. audience ID, filter ID");
            return true;
        }
        // The property filter holds a single parameter filter. Its negation flag applies to
        // whichever value branch runs below.
        uffc2uffc2uffacuffacuffc2uffa9uffa9uff80uff80uffb7 paramFilter = propertyFilter.OooOOOo();
        boolean negated = paramFilter.OooOOoo();
        // The value kind is tested in the order long, double, string. A property with none of them
        // only logs a warning, so the outcome stays null and the method returns false.
        boolean isLong = property.OooOooo();
        AppContext2 service = (AppContext2) component.service;
        if (isLong) {
            // A long value can only be tested by a number filter; without one the outcome stays
            // null.
            if (!paramFilter.OooOo0()) {
                ServiceLogger logger = component.getLogger();
                String name = service.nameFormatter.formatUserPropertyName(property.OooOoOO());
                logger.warn.log(name,
                        "No number filter for long property. property");
            } else {
                filterResult = applyNegation(evaluateLong(property.OooOo0o(), paramFilter.OooOOOo()), negated);
                loggedResult = filterResult;
            }
        } else if (property.OooOoo()) {
            if (!paramFilter.OooOo0()) {
                ServiceLogger logger = component.getLogger();
                String name = service.nameFormatter.formatUserPropertyName(property.OooOoOO());
                logger.warn.log(name,
                        "No number filter for double property. property");
            } else {
                // The tolerance is one ulp of the value. For 1.0 that is about 2.2e-16, so an
                // equality filter accepts values within roughly 4.4e-16 of the comparand.
                double doubleValue = property.OooOOO();
                uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80 numberFilter = paramFilter.OooOOOo();
                try {
                    filterResult = evaluateDecimal(new BigDecimal(doubleValue), numberFilter, Math.ulp(doubleValue));
                    loggedResult = filterResult;
                } catch (NumberFormatException e) {
                    // NaN or infinite values have no decimal form
                }
                // Negation runs after the catch, so a NaN or infinite value stays null rather than
                // being negated.
                filterResult = applyNegation(filterResult, negated);
                loggedResult = filterResult;
            }
        } else if (property.Oooo00O()) {
            // A string value with no string filter falls back to the number filter, which applies
            // only when the text is numeric; other text is logged and gives no outcome.
            if (!paramFilter.OooOo0o()) {
                if (!paramFilter.OooOo0()) {
                    ServiceLogger logger = component.getLogger();
                    String name = service.nameFormatter.formatUserPropertyName(property.OooOoOO());
                    logger.warn.log(name,
                            "No string or number filter defined. property");
                } else if (BundleHelper.isNumeric(property.OooOoo0())) {
                    String text = property.OooOoo0();
                    uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80 numberFilter = paramFilter.OooOOOo();
                    if (BundleHelper.isNumeric(text)) {
                        try {
                            filterResult = evaluateDecimal(new BigDecimal(text), numberFilter, 0.0);
                            loggedResult = filterResult;
                        } catch (NumberFormatException e) {
                            // Not parseable as a decimal; the result stays unset
                        }
                    }
                    filterResult = applyNegation(filterResult, negated);
                    loggedResult = filterResult;
                } else {
                    ServiceLogger logger = component.getLogger();
                    String name = service.nameFormatter.formatUserPropertyName(property.OooOoOO());
                    String text = property.OooOoo0();
                    logger.warn.log(name, text,
                            "Invalid user property value for Numeric number filter. property, value");
                }
            } else {
                // Uses the string filter when one is present, even if a number filter is also set.
                filterResult = applyNegation(evaluateString(property.OooOoo0(), paramFilter.OooOOo0(),
                        component.getLogger()), negated);
                loggedResult = filterResult;
            }
        } else {
            ServiceLogger logger = component.getLogger();
            String name = service.nameFormatter.formatUserPropertyName(property.OooOoOO());
            logger.warn.log(name, "User property has no value, property");
        }
        ServiceLogger logger = component.getLogger();
        // The text "null" is logged in place of a missing outcome.
        Object logged = loggedResult == null ? "null" : loggedResult;
        logger.verbose.log(logged, "Property filter result");
        // No outcome: the fields are left untouched and false tells the caller evaluation failed.
        if (loggedResult == null) {
            return false;
        }
        hasResult = Boolean.TRUE;
        // A dynamic filter that did not match returns here, so neither result nor the timestamps
        // are overwritten.
        if (dynamic && !filterResult) {
            return true;
        }
        // When alreadyTrue is set, only a filter with OooOOoo() can overwrite result, so an
        // earlier true is kept against a later false.
        if (!alreadyTrue || propertyFilter.OooOOoo()) {
            result = filterResult;
        }
        // Timestamps are recorded only for a true outcome on an enhanced filter whose property
        // reports Oooo000().
        if (filterResult && enhanced != 0 && property.Oooo000()) {
            long eventTime = property.OooOoO0();
            if (timestampOverride != null) {
                eventTime = timestampOverride;
            }
            // Example: timestampOverride 100, sequenceTimestampOverride 200, flag on, OooOOoo()
            // true and OooOo00() false gives eventTime 200, which is then stored in timestamp.
            if (timestampFlagEnabled && propertyFilter.OooOOoo()
                    && !propertyFilter.OooOo00() && sequenceTimestampOverride != null) {
                eventTime = sequenceTimestampOverride;
            }
            // The in-sequence flag alone decides which of the two timestamp fields receives the
            // time.
            if (propertyFilter.OooOo00()) {
                sequenceTimestamp = eventTime;
            } else {
                timestamp = eventTime;
            }
        }
        return true;
    }

    /**
     * sequenceTimestampOverride comes first here, which is the reverse of evaluatePropertyFilter's
     * parameter order. Returns false for an invalid filter ID or when no outcome could be
     * computed; otherwise true.
     */
    public boolean evaluateEventFilter(Long sequenceTimestampOverride, Long timestampOverride, n event, long eventCount,
            EventCounts callback,
            boolean alreadyTrue) {
        D1.OooO00o();
        AudienceComponent component = owner;
        MeasurementContext config = ((AppContext2) component.service).config;
        Flag timestampFlag = FeatureFlags.eventTimestampFlag;
        String filterAppId = appId;
        boolean timestampFlagEnabled = config.isEnabled(filterAppId, timestampFlag);
        uffc2uffc2uff9auff80uff93uffb6uff84uff93uffa5uffc2 eventFilter = (uffc2uffc2uff9auff80uff93uffb6uff84uff93uffa5uffc2) filter;
        // When dynamic (OooOoO0) is set, the count filter is checked against
        // callback.lifetimeCount and eventCount is ignored.
        long count = eventFilter.OooOoO0()
                ? callback.lifetimeCount : eventCount;
        // The filter definition dump below is built only when level 2 is loggable, so its string
        // work costs nothing otherwise.
        boolean verbose = component.getLogger().isLoggable(2);
        int audience = audienceId;
        AppContext2 service = (AppContext2) component.service;
        if (verbose) {
            ServiceLogger logger = component.getLogger();
            Integer audienceValue = audience;
            Integer filterId = eventFilter.OooOoOO()
                    ? Integer.valueOf(eventFilter.OooOOo()) : null;
            String eventName = service.nameFormatter.formatEventName(eventFilter.OooOo0());
            logger.verbose.log("Evaluating filter. audience, filter, event",
                    audienceValue, filterId, eventName);
            ServiceLogger definitionLogger = component.getLogger();
            BundleHelper utils = component.getEventStore();
            // Builds a nested text form of the filter: filter_id, event_name, filter_type, the
            // count filter, then each parameter filter inside a filters block.
            StringBuilder builder = new StringBuilder();
            builder.append("\nevent_filter {\n");
            if (eventFilter.OooOoOO()) {
                BundleHelper.appendField(builder, 0, "filter_id",
                        eventFilter.OooOOo());
            }
            BundleHelper.appendField(builder, 0, "event_name",
                    ((AppContext2) utils.service).nameFormatter
                    .formatEventName(eventFilter.OooOo0()));
            String filterType = BundleHelper.describeFilterType(eventFilter.OooOo0o(),
                    eventFilter.OooOo(),
                    eventFilter.OooOoO0());
            // filter_type is left out when describeFilterType returns an empty string.
            if (!filterType.isEmpty()) {
                BundleHelper.appendField(builder, 0, "filter_type", filterType);
            }
            if (eventFilter.OooOoO()) {
                BundleHelper.appendNumberFilter(builder, 1, "event_count_filter",
                        eventFilter.OooOo00());
            }
            // The filters block is written only when OooOOO() is positive.
            if (eventFilter.OooOOO() > 0) {
                builder.append("  filters {\n");
                Iterator iterator = eventFilter.OooOo0O().iterator();
                while (iterator.hasNext()) {
                    utils.appendParamFilter(builder, 2,
                            (uffc2uffc2uffacuffacuffc2uffa9uffa9uff80uff80uffb7) iterator.next());
                }
            }
            BundleHelper.appendIndent(builder, 1);
            String definition = builder.append("}\n}\n").toString();
            definitionLogger.verbose.log(definition, "Filter definition");
        }
        // Only filter IDs up to 256 are evaluated
        if (eventFilter.OooOoOO()
                && eventFilter.OooOOo() <= 256) {
            // The same three flags as in the property path decide whether this filter is enhanced.
            boolean sessionScoped = eventFilter.OooOo0o();
            boolean inSequence = eventFilter.OooOo();
            boolean dynamic = eventFilter.OooOoO0();
            int enhanced;
            if (!sessionScoped && !inSequence && !dynamic) {
                enhanced = 0;
            } else {
                enhanced = 1;
            }
            // An earlier match on a non-enhanced filter returns true without evaluating again or
            // touching any field.
            if (alreadyTrue && enhanced == 0) {
                ServiceLogger logger = component.getLogger();
                Integer audienceValue = audience;
                Integer filterId = eventFilter.OooOoOO()
                        ? Integer.valueOf(eventFilter.OooOOo()) : null;
                logger.verbose.log(audienceValue, filterId,
                        "Event filter already evaluated true and it is not associated with an enhanced audience. audience ID, filter ID");
                return true;
            }
            String eventName = event.OooOoo0();
            Boolean filterResult;
            // break evaluation keeps whatever filterResult holds at that point. Breaking out of
            // invalid, or leaving it normally through either loop break, reaches the assignment
            // that sets filterResult to null.
            evaluation: {
                invalid: {
                    // The count filter is checked first. For example, a count of 3 against a
                    // greater-than-5 filter yields FALSE without looking at any parameter.
                    if (eventFilter.OooOoO()) {
                        Boolean countResult = evaluateLong(count, eventFilter.OooOo00());
                        if (countResult == null) {
                            break invalid;
                        }
                        if (!countResult) {
                            filterResult = Boolean.FALSE;
                            break evaluation;
                        }
                    }
                    // First pass: collect the parameter names the filters refer to. An empty name
                    // stops everything with a null outcome.
                    HashSet paramNames = new HashSet<>();
                    Iterator iterator = eventFilter.OooOo0O().iterator();
                    collecting: while (true) {
                        if (!iterator.hasNext()) {
                            // Second pass: map the event parameters that some filter names,
                            // choosing the type in the order long, double, string. A repeated name
                            // overwrites the earlier entry, and a value of none of these types
                            // ends with null.
                            SimpleArrayMap params = new ArrayMap();
                            for (q param : (Iterable<q>) event.OooOoo()) {
                                if (paramNames.contains(param.OooOoo())) {
                                    if (param.Oooo00o()) {
                                        params.put(param.OooOoo(),
                                                param.Oooo00o() ? Long.valueOf(param.OooOoO()) : null);
                                        continue;
                                    }
                                    if (param.Oooo000()) {
                                        params.put(param.OooOoo(),
                                                param.Oooo000() ? Double.valueOf(param.OooOOO()) : null);
                                        continue;
                                    }
                                    if (param.Oooo0O0()) {
                                        params.put(param.OooOoo(), param.OooOooO());
                                        continue;
                                    }
                                    ServiceLogger logger = component.getLogger();
                                    String formattedEvent = service.nameFormatter.formatEventName(eventName);
                                    String formattedParam = service.nameFormatter.formatParamName(param.OooOoo());
                                    logger.warn.log(formattedEvent, formattedParam,
                                            "Unknown value for param. event, param");
                                    break collecting;
                                }
                            }
                            // Third pass: every parameter filter must pass. The first failure
                            // gives FALSE, and the first value that cannot be evaluated gives
                            // null.
                            for (uffc2uffc2uffacuffacuffc2uffa9uffa9uff80uff80uffb7 paramFilter : (Iterable<uffc2uffc2uffacuffacuffc2uffa9uffa9uff80uff80uffb7>) eventFilter.OooOo0O()) {
                                boolean negated;
                                // A parameter filter counts as negated only when both OooOo00()
                                // and OooOOoo() hold.
                                if (paramFilter.OooOo00()
                                        && paramFilter.OooOOoo()) {
                                    negated = true;
                                } else {
                                    negated = false;
                                }
                                String paramName = paramFilter.OooOOo();
                                if (paramName.isEmpty()) {
                                    ServiceLogger logger = component.getLogger();
                                    String formattedEvent = service.nameFormatter.formatEventName(eventName);
                                    logger.warn.log(formattedEvent,
                                            "Event has empty param name. event");
                                    break collecting;
                                }
                                // Reset for each filter, so every break evaluation below that does
                                // not set FALSE leaves the outcome null.
                                filterResult = null;
                                Object paramValue = params.getOrDefault(paramName,
                                        null);
                                // The filter applied depends on the type the value was stored with
                                // in the second pass.
                                if (paramValue instanceof Long) {
                                    if (!paramFilter.OooOo0()) {
                                        ServiceLogger logger = component.getLogger();
                                        String formattedEvent = service.nameFormatter.formatEventName(eventName);
                                        String formattedParam = service.nameFormatter.formatParamName(paramName);
                                        logger.warn.log(formattedEvent, formattedParam,
                                                "No number filter for long param. event, param");
                                        break evaluation;
                                    }
                                    Boolean longResult = evaluateLong((Long) paramValue,
                                            paramFilter.OooOOOo());
                                    if (longResult == null) {
                                        break evaluation;
                                    }
                                    // The filter passes only when the outcome differs from
                                    // negated. Outcome false with negated false fails; outcome
                                    // false with negated true passes.
                                    if (longResult.booleanValue() == negated) {
                                        filterResult = Boolean.FALSE;
                                        break evaluation;
                                    }
                                } else if (paramValue instanceof Double) {
                                    if (!paramFilter.OooOo0()) {
                                        ServiceLogger logger = component.getLogger();
                                        String formattedEvent = service.nameFormatter.formatEventName(eventName);
                                        String formattedParam = service.nameFormatter.formatParamName(paramName);
                                        logger.warn.log(formattedEvent, formattedParam,
                                                "No number filter for double param. event, param");
                                        break evaluation;
                                    }
                                    double doubleValue = (Double) paramValue;
                                    uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80 numberFilter = paramFilter.OooOOOo();
                                    Boolean doubleResult = null;
                                    try {
                                        // The same one-ulp tolerance as in the property path is
                                        // used for double parameters.
                                        doubleResult = evaluateDecimal(new BigDecimal(doubleValue),
                                                numberFilter, Math.ulp(doubleValue));
                                    } catch (NumberFormatException e) {
                                        // NaN or infinite values have no decimal form
                                    }
                                    if (doubleResult == null) {
                                        break evaluation;
                                    }
                                    if (doubleResult.booleanValue() == negated) {
                                        filterResult = Boolean.FALSE;
                                        break evaluation;
                                    }
                                } else {
                                    if (!(paramValue instanceof String)) {
                                        // A parameter the event lacks counts as a definite
                                        // non-match (FALSE), not as an unknown outcome.
                                        if (paramValue == null) {
                                            ServiceLogger logger = component.getLogger();
                                            String formattedEvent = service.nameFormatter.formatEventName(eventName);
                                            String formattedParam = service.nameFormatter.formatParamName(paramName);
                                            logger.verbose.log(formattedEvent, formattedParam,
                                                    "Missing param for filter. event, param");
                                            filterResult = Boolean.FALSE;
                                            break evaluation;
                                        }
                                        ServiceLogger logger = component.getLogger();
                                        String formattedEvent = service.nameFormatter.formatEventName(eventName);
                                        String formattedParam = service.nameFormatter.formatParamName(paramName);
                                        logger.warn.log(formattedEvent, formattedParam,
                                                "Unknown param type. event, param");
                                        break evaluation;
                                    }
                                    Boolean stringResult;
                                    // A string filter takes priority; otherwise the text must be
                                    // numeric and is tested with the number filter.
                                    if (paramFilter.OooOo0o()) {
                                        stringResult = evaluateString((String) paramValue,
                                                paramFilter.OooOOo0(), component.getLogger());
                                    } else {
                                        if (!paramFilter.OooOo0()) {
                                            ServiceLogger logger = component.getLogger();
                                            String formattedEvent = service.nameFormatter.formatEventName(eventName);
                                            String formattedParam = service.nameFormatter.formatParamName(paramName);
                                            logger.warn.log(formattedEvent, formattedParam,
                                                    "No filter for String param. event, param");
                                            break evaluation;
                                        }
                                        String text = (String) paramValue;
                                        if (!BundleHelper.isNumeric(text)) {
                                            ServiceLogger logger = component.getLogger();
                                            String formattedEvent = service.nameFormatter.formatEventName(eventName);
                                            String formattedParam = service.nameFormatter.formatParamName(paramName);
                                            logger.warn.log(formattedEvent, formattedParam,
                                                    "Invalid param value for number filter. event, param");
                                            break evaluation;
                                        }
                                        uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80 numberFilter = paramFilter.OooOOOo();
                                        if (BundleHelper.isNumeric(text)) {
                                            try {
                                                stringResult = evaluateDecimal(new BigDecimal(text),
                                                        numberFilter, 0.0);
                                            } catch (NumberFormatException e) {
                                                stringResult = null;
                                            }
                                        } else {
                                            stringResult = null;
                                        }
                                    }
                                    if (stringResult == null) {
                                        break evaluation;
                                    }
                                    if (stringResult.booleanValue() == negated) {
                                        filterResult = Boolean.FALSE;
                                        break evaluation;
                                    }
                                }
                            }
                            // Reached only after every parameter filter passed, including when
                            // there are none, so the event matches.
                            filterResult = Boolean.TRUE;
                            break evaluation;
                        }
                        // Loop body of the first pass, reached each time another parameter filter
                        // remains.
                        uffc2uffc2uffacuffacuffc2uffa9uffa9uff80uff80uffb7 paramFilter = (uffc2uffc2uffacuffacuffc2uffa9uffa9uff80uff80uffb7) iterator.next();
                        if (paramFilter.OooOOo().isEmpty()) {
                            ServiceLogger logger = component.getLogger();
                            String formattedEvent = service.nameFormatter.formatEventName(eventName);
                            logger.warn.log(formattedEvent,
                                    "null or empty param name in filter. event");
                            // This plain break leaves the loop just as break collecting does, so
                            // it also ends with a null outcome.
                            break;
                        }
                        paramNames.add(paramFilter.OooOOo());
                    }
                }
                filterResult = null;
            }
            ServiceLogger logger = component.getLogger();
            Object logged = filterResult == null ? "null" : filterResult;
            logger.verbose.log(logged, "Event filter result");
            // No outcome: fields stay as they were and false is returned.
            if (filterResult == null) {
                return false;
            }
            Boolean hasResultValue = hasResult = Boolean.TRUE;
            // A non-match still sets hasResult but returns before result or any timestamp is
            // written.
            if (!filterResult) {
                return true;
            }
            result = hasResultValue;
            // Example: with the flag on and a count filter present, an in-sequence filter stores
            // sequenceTimestampOverride, even when that override is null; without both conditions
            // it stores the event time.
            if (enhanced != 0 && event.Oooo000()) {
                Long eventTime = event.OooOoO();
                if (eventFilter.OooOo()) {
                    sequenceTimestamp = timestampFlagEnabled && eventFilter.OooOoO() ? sequenceTimestampOverride : eventTime;
                } else {
                    timestamp = timestampFlagEnabled && eventFilter.OooOoO() ? timestampOverride : eventTime;
                }
            }
            return true;
        }
        // Reached when the filter has no ID or its ID is above 256. Nothing is evaluated and the
        // fields stay unchanged.
        ServiceLogger logger = component.getLogger();
        SyncKey loggedAppId = ServiceLogger.formatAppId(filterAppId);
        String filterId = String.valueOf(eventFilter.OooOoOO()
                ? Integer.valueOf(eventFilter.OooOOo()) : null);
        logger.warn.log(loggedAppId,
                filterId, "Invalid event filter ID. appId, id");
        return false;
    }
}
