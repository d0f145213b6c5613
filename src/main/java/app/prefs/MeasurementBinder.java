/*
 * Declares the measurement requests an app can make: reading its ids and current screen, logging
 * events, setting, reading or clearing conditional user properties, reading user properties, and
 * marking when ad unit exposure begins and ends.
 */
package app.prefs;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The measurement calls an app makes (AppMeasurementSdk's interface); DelegatingService forwards them. */
public interface MeasurementBinder {
    String getAppInstanceId();

    List getConditionalUserProperties(String origin, String name);

    String getCurrentScreenClass();

    long generateEventId();

    int getMaxUserProperties(String origin);

    void beginAdUnitExposure(String str);

    void endAdUnitExposure(String str);

    void clearConditionalUserProperty(Bundle bundle);

    String getCurrentScreenName();

    String getGmpAppId();

    void logEvent(String origin, String name, Bundle params);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void setConditionalUserProperty(String origin, String name, Bundle conditionalUserProperty);
}
