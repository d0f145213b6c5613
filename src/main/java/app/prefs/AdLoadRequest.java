/*
 * Declares operations for analytics-style state: setting, clearing and querying conditional user
 * properties, reading user properties, logging events, tracking ad unit exposure, and reading
 * screen names, instance and app identifiers and generated event ids.
 */
package app.prefs;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AdLoadRequest {
    void setConditionalUserProperty(String origin, String name, Bundle params);

    void clearConditionalUserProperty(Bundle params);

    List getConditionalUserProperties(String origin, String name);

    /**
     * The boolean chooses whether internal properties are included in the returned map.
     */
    Map getUserProperties(String origin, String name, boolean includeInternal);

    void logEvent(String origin, String name, Bundle params);

    void beginAdUnitExposure(String adUnitId);

    void endAdUnitExposure(String adUnitId);

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getAppInstanceId();

    long generateEventId();

    int getMaxUserProperties(String origin);

    String getGmpAppId();
}
