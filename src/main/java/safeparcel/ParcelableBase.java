package safeparcel;

/** Same base as safeparcel.AbstractSafeParcelable. */
public abstract class ParcelableBase extends safeparcel.AbstractSafeParcelable {
}
