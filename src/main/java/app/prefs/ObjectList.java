/*
 * Parcelable wrapper around a list of arbitrary items, written as one list field numbered 1.
 */
package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import core.api.ParcelCreator;
import profile.ParcelWriter;

import java.util.List;

public final class ObjectList extends ParcelableBase {
    public static final Parcelable.Creator<ObjectList> CREATOR = new ParcelCreator(18);
    public final List items;

    public ObjectList(List list) {
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The list goes out as given, with no copy or type check on its items.
        ParcelWriter.writeList(parcel, 1, this.items);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
