/*
 * Base for SafeParcelable types; describeContents is final and returns 0, so subclasses cannot
 * change it.
 */
package safeparcel;

public abstract class AbstractSafeParcelable
        implements SafeParcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
