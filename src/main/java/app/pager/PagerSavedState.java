/*
 * Saved view state that carries the current position and a nested adapter Parcelable.
 * writeToParcel writes the superclass state, then the int, then the parcelable. The Parcel
 * constructor reads them back in that same order, so both methods must change together.
 */
package app.pager;

import compat.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class PagerSavedState
        extends AbsSavedState {

    public static final Parcelable.Creator<PagerSavedState> CREATOR =
            new StateCreator(11);

    public int position;
    public Parcelable adapterState;

    public PagerSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Falls back to this class's loader when none is supplied, so readParcelable can still
        // resolve the adapter state's class.
        ClassLoader classLoader = loader != null ? loader :
                PagerSavedState.class.getClassLoader();
        position = in.readInt();
        adapterState = in.readParcelable(classLoader);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(
                "FragmentPager.SavedState{");
        result.append(Integer.toHexString(System.identityHashCode(this)));
        // Produces output such as "FragmentPager.SavedState{1a2b3c position=2}", using the
        // identity hash in hex.
        return result.append(" position=").append(position).append("}").toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Superclass state is written first to match super(in, loader) consuming it first on read.
        super.writeToParcel(dest, flags);
        dest.writeInt(position);
        dest.writeParcelable(adapterState, flags);
    }

    public PagerSavedState(Parcelable superState) {
        super(superState);
    }
}
