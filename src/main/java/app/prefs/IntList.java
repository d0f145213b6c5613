/*
 * Parcelable list of Integer values, written to a parcel as field 1.
 */
package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import core.api.ParcelCreator;
import profile.ParcelWriter;

import java.util.ArrayList;

public final class IntList extends ParcelableBase {
	public static final Parcelable.Creator<IntList> CREATOR = new ParcelCreator(17);
    public final ArrayList values;

    public IntList(ArrayList arrayList) {
        this.values = arrayList;
    }

    /**
     * Keeps each UploadTarget's value in argument order. An empty argument list gives an empty list,
     * and a null array throws.
     */
    public static IntList fromArray(UploadTarget... eventParams) {
        // The list is sized to the argument count. For two targets with values 3 and 7, the loop
        // yields [3, 7] in that order.
        ArrayList arrayList = new ArrayList(eventParams.length);
        for (UploadTarget eventParam : eventParams) {
            arrayList.add(Integer.valueOf(eventParam.value));
        }
        return new IntList(arrayList);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // values is written as an integer list, so every element must be an Integer, as fromArray
        // ensures. A list from the public constructor is written as given.
        ParcelWriter.writeIntegerList(parcel, 1, this.values);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
