/*
 * Parcelable creator whose every kind builds PagerSavedState objects and arrays, since both
 * switches hold only a default branch.
 */
package compat;

import android.os.Parcel;
import android.os.Parcelable;

import app.pager.PagerSavedState;

// Parcelable creator; kind picks the saved-state class.
public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        switch (kind) {
            default:
                return new PagerSavedState(in, loader);
        }
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Passes a null class loader to the two-argument form.
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            default:
                return new PagerSavedState[size];
        }
    }
}
