package app.parcel;

/** Same base as safeparcel.AbstractSafeParcelable. */
public abstract class AbstractSafeParcelable extends safeparcel.AbstractSafeParcelable {
}
