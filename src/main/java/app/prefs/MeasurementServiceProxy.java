/*
 * Turns each IMeasurementService call into a request on the IBinder given to the constructor, with
 * no state of its own. Each method obtains a data Parcel from OoooOo0, writes its arguments in a
 * fixed order and hands the Parcel, with a numeric code, to an inherited method. Methods that
 * return something use o000OOoO, read the reply Parcel as a typed list, a string, a byte array or
 * one object, then recycle it. The void methods use o00O00Oo and read nothing back. The Parcel
 * carries no field names, so the receiver depends on each method's write order and code staying as
 * they are.
 */
package app.prefs;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.b4;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends b4
        implements IMeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // Passes a fixed descriptor string and 1 to the superclass along with the binder;
        // ListCallbackProxy takes its descriptor as a constructor argument instead.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override
    public final List queryEventsForBundle(Bundle bundle, Event requestConfig) {
        Parcel data = OoooOo0();
        // requestConfig is written before bundle, the reverse of the parameter order; values are
        // read back by position, so swapping these two lines would misread both.
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, bundle);
        Parcel reply = o000OOoO(data, 24);
        // The reply is read as a list of TimedMessage; the list is built before recycle, so it
        // stays usable once the Parcel goes back to the pool.
        ArrayList createTypedArrayList = reply.createTypedArrayList(TimedMessage.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetAnalyticsData(Event requestConfig) {
        Parcel data = OoooOo0();
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        // No reply is read for code 25; like every void method here, the call goes through
        // o00O00Oo.
        o00O00Oo(data, 25);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name, Event requestConfig) {
        Parcel data = OoooOo0();
        // Two strings, then the config object, in this order for code 16; either string may be
        // null, since writeString accepts null.
        data.writeString(origin);
        data.writeString(name);
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        Parcel reply = o000OOoO(data, 16);
        // Read with the same CacheEntry CREATOR as getUserPropertiesByOrigin (code 17), though
        // that call sends no config object.
        ArrayList createTypedArrayList = reply.createTypedArrayList(CacheEntry.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setConditionalUserProperty(Level level, Event requestConfig) {
        Parcel data = OoooOo0();
        // Here the Level argument goes first and the config second, matching the parameter order.
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, level);
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        o00O00Oo(data, 2);
    }

    @Override
    public final List getUserProperties(String appId, String origin, String name, boolean flag) {
        Parcel data = OoooOo0();
        // the first argument is not sent; null goes in its place
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO00o;
        // The boolean travels as an int, 1 for true and 0 for false, after the two strings and
        // with no config object after it.
        data.writeInt(flag ? 1 : 0);
        Parcel reply = o000OOoO(data, 15);
        // Replies to codes 15 and 14 are both read as lists of Level.
        ArrayList createTypedArrayList = reply.createTypedArrayList(Level.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setMeasurementConsent(EventRecord eventRecord, Event requestConfig) {
        Parcel data = OoooOo0();
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, eventRecord);
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        // Code 1 sends the EventRecord, then the config; fetchConfigBytes also sends an
        // EventRecord first but follows it with a string.
        o00O00Oo(data, 1);
    }

    @Override
    public final void getAppInstanceId(Event requestConfig) {
        Parcel data = OoooOo0();
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        o00O00Oo(data, 18);
    }

    @Override
    public final void logEventAtTime(long time, String first, String second, String third) {
        Parcel data = OoooOo0();
        // A long first, then three strings in parameter order and no config object, so the
        // receiver must read the long before the strings.
        data.writeLong(time);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        o00O00Oo(data, 10);
    }

    @Override
    public final List getUserPropertiesByOrigin(String appId, String origin, String name) {
        Parcel data = OoooOo0();
        // the first argument is not sent; null goes in its place
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        // Only three strings are sent for code 17: the null placeholder, origin and name.
        Parcel reply = o000OOoO(data, 17);
        ArrayList createTypedArrayList = reply.createTypedArrayList(CacheEntry.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void getCurrentScreenName(Event requestConfig) {
        Parcel data = OoooOo0();
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        o00O00Oo(data, 6);
    }

    @Override
    public final void getGmpAppId(Event requestConfig) {
        Parcel data = OoooOo0();
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        o00O00Oo(data, 26);
    }

    @Override
    public final void registerEventListener(Event requestConfig, IntList intList, EventCallback eventCallback) {
        Parcel data = OoooOo0();
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, intList);
        // The callback is written through OooO0O0, the helper used for both interface arguments
        // here (also in performActionWithCallback), while plain objects go through OooO0OO.
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0O0(data, eventCallback);
        o00O00Oo(data, 29);
    }

    @Override
    public final String getAppInstanceIdString(Event requestConfig) {
        Parcel data = OoooOo0();
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        Parcel reply = o000OOoO(data, 11);
        // readString gives null when the sender wrote null, and the value is returned as read.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final List getUserPropertiesFiltered(String origin, String name, boolean flag, Event requestConfig) {
        Parcel data = OoooOo0();
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO00o;
        // Unlike getUserProperties (code 15), this sends no leading null, and the config object
        // follows the flag.
        data.writeInt(flag ? 1 : 0);
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        Parcel reply = o000OOoO(data, 14);
        ArrayList createTypedArrayList = reply.createTypedArrayList(Level.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final ExtrasParcel getSessionId(Event requestConfig) {
        Parcel data = OoooOo0();
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        Parcel reply = o000OOoO(data, 21);
        // A single ExtrasParcel is read from the reply through OooO00o with its CREATOR and cast;
        // the reply is recycled only after the object has been read.
        ExtrasParcel extrasParcel = (ExtrasParcel) com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO00o(reply, ExtrasParcel.CREATOR);
        reply.recycle();
        return extrasParcel;
    }

    @Override
    public final void setSessionListener(CacheEntry cacheEntry, Event requestConfig) {
        Parcel data = OoooOo0();
        // CacheEntry is an outgoing argument here, while codes 16 and 17 return lists of
        // CacheEntry.
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, cacheEntry);
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        o00O00Oo(data, 12);
    }

    @Override
    public final void clearMeasurementData(Event requestConfig) {
        Parcel data = OoooOo0();
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        o00O00Oo(data, 4);
    }

    @Override
    public final byte[] fetchConfigBytes(String appId, EventRecord eventRecord) {
        Parcel data = OoooOo0();
        // The EventRecord is written before appId, the reverse of the parameter order.
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, eventRecord);
        data.writeString(appId);
        Parcel reply = o000OOoO(data, 9);
        // createByteArray reads a length-prefixed array and gives null when the sender wrote a
        // negative length, as for a null array.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final void disconnectService(Event requestConfig) {
        Parcel data = OoooOo0();
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        o00O00Oo(data, 27);
    }

    @Override
    public final void performActionWithCallback(Event requestConfig, Bundle bundle, IMeasurementCallback iMeasurementCallback) {
        Parcel data = OoooOo0();
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, bundle);
        // Config, then bundle, then the callback interface last, the same layout
        // registerEventListener uses for its callback.
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0O0(data, iMeasurementCallback);
        o00O00Oo(data, 31);
    }

    @Override
    public final void flushEvents(Event requestConfig) {
        Parcel data = OoooOo0();
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        o00O00Oo(data, 20);
    }

    @Override
    public final void registerCallback(Event requestConfig, TimeWindow timeWindow) {
        Parcel data = OoooOo0();
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        // Code 30 carries the config followed by the TimeWindow, both through OooO0OO.
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, timeWindow);
        o00O00Oo(data, 30);
    }

    @Override
    public final void logEventBundle(Bundle bundle, Event requestConfig) {
        Parcel data = OoooOo0();
        // Bundle first, then config, the opposite of queryEventsForBundle, which writes config
        // first.
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, bundle);
        com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0OO(data, requestConfig);
        o00O00Oo(data, 19);
    }
}
