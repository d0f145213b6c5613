package safeparcel;

/** Same base as safeparcel.AbstractSafeParcelable. */
public abstract class uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 extends safeparcel.AbstractSafeParcelable {
}
