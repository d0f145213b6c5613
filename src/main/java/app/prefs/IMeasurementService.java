/*
 * Declares the methods of a Binder-style measurement service through IInterface. Many calls take
 * an Event argument. Results come back as raw Lists, a String, an ExtrasParcel or a byte array,
 * and some void calls rely on their Event or callback arguments. Only queryEventsForBundle and
 * performActionWithCallback declare RemoteException.
 */
package app.prefs;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMeasurementService extends IInterface {
    /**
     * Returns a raw List, so element types are unchecked and callers must cast each entry.
     */
    List queryEventsForBundle(Bundle bundle, Event event) throws RemoteException;

    void logEventBundle(Bundle bundle, Event event);

    void resetAnalyticsData(Event event);

    List getConditionalUserProperties(String first, String second, Event event);

    void setConditionalUserProperty(Level level, Event event);

    List getUserProperties(String first, String second, String third, boolean flag);

    void setMeasurementConsent(EventRecord eventRecord, Event event);

    void getAppInstanceId(Event event);

    void logEventAtTime(long time, String first, String second, String third);

    List getUserPropertiesByOrigin(String first, String second, String third);

    void getCurrentScreenName(Event event);

    void getGmpAppId(Event event);

    void registerEventListener(Event event, IntList intList, EventCallback callback);

    String getAppInstanceIdString(Event event);

    List getUserPropertiesFiltered(String first, String second, boolean flag, Event event);

    ExtrasParcel getSessionId(Event event);

    void setSessionListener(CacheEntry cacheEntry, Event event);

    void clearMeasurementData(Event event);

    byte[] fetchConfigBytes(String first, EventRecord eventRecord);

    void disconnectService(Event event);

    /**
     * Takes an IMeasurementCallback, whose onEventsReceived receives a List, alongside the Event
     * and Bundle.
     */
    void performActionWithCallback(Event event, Bundle bundle, IMeasurementCallback iMeasurementCallback) throws RemoteException;

    void flushEvents(Event event);

    void registerCallback(Event event, TimeWindow timeWindow);
}
