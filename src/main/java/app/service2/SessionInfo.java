/*
 * Carries one tunnel session's settings between components as a Parcelable. Callers fill the
 * public fields and then write the object into a Parcel.
 */
package app.service2;

import android.os.Parcel;
import android.os.Parcelable;

import core.api.ParcelCreator;

public final class SessionInfo implements Parcelable {
    
    /**
     * The ParcelCreator does the reading, and it has to read the values in exactly the order that
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<SessionInfo> CREATOR 
    = new ParcelCreator(29);

    public boolean tetherEnabled;
    public boolean wakeLock;
    public boolean logEnabled;
    public boolean compressed;
    public boolean enabled;
    public boolean dnsForward;
    public String name;
    public String label;
    public String[] hosts;
    public String[] routes;
    public String[] dnsServers;
    
    public SessionInfo() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as ints, 1 for true and 0 for false. Moving or adding a write
        // shifts every later field on the reading side.
        dest.writeString(name);
        dest.writeInt(compressed ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeStringArray(hosts);
        dest.writeString(label);
        dest.writeStringArray(routes);
        dest.writeInt(logEnabled ? 1 : 0);
        dest.writeStringArray(dnsServers);
        dest.writeInt(wakeLock ? 1 : 0);
        dest.writeInt(tetherEnabled ? 1 : 0);
        dest.writeInt(dnsForward ? 1 : 0);
    }


}
