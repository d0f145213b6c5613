/*
 * Returns one configuration value chosen by a fixed index. getFlag switches on index, calls get()
 * on a static OooOOOO of one class and discards the result, then reads a value with OooO00o() from
 * a static field of a partner class and casts it. Results come back as Object holding a Boolean,
 * Long, Integer, Double or String, so a caller must know which type its index yields. Because the
 * index is final and set once by the constructor, an instance always takes the same branch.
 */
package app.prefs;

import com.google.android.gms.internal.measurement.E1;
import com.google.android.gms.internal.measurement.G1;
import com.google.android.gms.internal.measurement.V1;
import com.google.android.gms.internal.measurement.X1;
import com.google.android.gms.internal.measurement.m1;
import com.google.android.gms.internal.measurement.o1;
import com.google.android.gms.internal.measurement.x1;
import com.google.android.gms.internal.measurement.z1;

public final class FlagSupplier implements FlagSupplier2 {
    /**
     * Selects the branch in getFlag: 0 to 28 pick an explicit case, and every other int, negatives
     * included, falls to the default.
     */
    public final int index;

    /**
     * No range check here, so an out-of-range index is accepted silently and only shows up later
     * as the default branch's value.
     */
    public FlagSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object getFlag() {
        // Declared Object so each branch can store its own boxed type; the int branches autobox to
        // Integer on assignment.
        Object result;
        switch (index) {
            case 0:
                // The value returned by get() is discarded; every branch makes this call before
                // its read, so keep that order when editing a case.
                E1.OooOOOO.get();
                // The cast throws ClassCastException if the field holds another type, and the
                // getClass() call after it throws NullPointerException on null, so Boolean and
                // Long branches never return null.
                result = (Boolean) G1.OooO00o.OooO00o();
                ((Boolean) result).getClass();
                break;
            case 1:
                m1.OooOOOO.get();
                result = (Long) o1.OooOooo.OooO00o();
                ((Long) result).getClass();
                break;
            case 2:
                m1.OooOOOO.get();
                // Narrows the Long to int by keeping its low 32 bits: 4294967297 (2^32 + 1)
                // becomes 1 and 2147483648 becomes -2147483648, while a null Long fails at
                // longValue().
                result = (int) ((Long) o1.OooOOo.OooO00o()).longValue();
                break;
            case 3:
                V1.OooOOOO.get();
                // String branches have no getClass() check, so a null from OooO00o() is returned
                // to the caller as is.
                result = (String) X1.OooO0o.OooO00o();
                break;
            case 4:
                V1.OooOOOO.get();
                result = (Boolean) X1.OooO00o.OooO00o();
                ((Boolean) result).getClass();
                break;
            case 5:
                m1.OooOOOO.get();
                result = (String) o1.OooO0oO.OooO00o();
                break;
            case 6:
                V1.OooOOOO.get();
                result = (Long) X1.OooO0o0.OooO00o();
                ((Long) result).getClass();
                break;
            case 7:
                V1.OooOOOO.get();
                result = (int) ((Long) X1.OooO0Oo.OooO00o()).longValue();
                break;
            case 8:
                V1.OooOOOO.get();
                result = (Long) X1.OooO0O0.OooO00o();
                ((Long) result).getClass();
                break;
            case 9:
                // Cases 9 and 22 are the only ones using the x1/z1 pair; both yield a null-checked
                // Boolean.
                x1.OooOOOO.get();
                result = (Boolean) z1.OooO0O0.OooO00o();
                ((Boolean) result).getClass();
                break;
            case 10:
                V1.OooOOOO.get();
                // The only Double result in this class; it is null-checked like the Long and
                // Boolean branches.
                result = (Double) X1.OooO0OO.OooO00o();
                ((Double) result).getClass();
                break;
            case 11:
                m1.OooOOOO.get();
                result = (int) ((Long) o1.OooOOoo.OooO00o()).longValue();
                break;
            case 12:
                m1.OooOOOO.get();
                result = (int) ((Long) o1.OooOOo0.OooO00o()).longValue();
                break;
            case 13:
                m1.OooOOOO.get();
                result = (int) ((Long) o1.OooO0Oo.OooO00o()).longValue();
                break;
            case 14:
                m1.OooOOOO.get();
                result = (int) ((Long) o1.OooOOOO.OooO00o()).longValue();
                break;
            case 15:
                m1.OooOOOO.get();
                result = (Long) o1.OoooOoo.OooO00o();
                ((Long) result).getClass();
                break;
            case 16:
                m1.OooOOOO.get();
                result = (Long) o1.OoooOoO.OooO00o();
                ((Long) result).getClass();
                break;
            case 17:
                m1.OooOOOO.get();
                result = (String) o1.OooO0o.OooO00o();
                break;
            case 18:
                m1.OooOOOO.get();
                result = (int) ((Long) o1.OooOo0O.OooO00o()).longValue();
                break;
            case 19:
                m1.OooOOOO.get();
                result = (String) o1.OoooOo0.OooO00o();
                break;
            case 20:
                m1.OooOOOO.get();
                result = (int) ((Long) o1.OooOOO.OooO00o()).longValue();
                break;
            case 21:
                m1.OooOOOO.get();
                result = (String) o1.OoooOO0.OooO00o();
                break;
            case 22:
                x1.OooOOOO.get();
                result = (Boolean) z1.OooO00o.OooO00o();
                ((Boolean) result).getClass();
                break;
            case 23:
                m1.OooOOOO.get();
                result = (Long) o1.OooO.OooO00o();
                ((Long) result).getClass();
                break;
            case 24:
                m1.OooOOOO.get();
                result = (String) o1.OoooOOO.OooO00o();
                break;
            case 25:
                m1.OooOOOO.get();
                result = (String) o1.o00oO0o.OooO00o();
                break;
            case 26:
                m1.OooOOOO.get();
                result = (String) o1.OooOoo0.OooO00o();
                break;
            case 27:
                m1.OooOOOO.get();
                result = (String) o1.OoooOOo.OooO00o();
                break;
            case 28:
                m1.OooOOOO.get();
                result = (String) o1.OooOO0.OooO00o();
                break;
            // Any index outside 0 to 28 lands here, so a bad index yields this narrowed int
            // instead of an error.
            default:
                m1.OooOOOO.get();
                result = (int) ((Long) o1.OooooOo.OooO00o()).longValue();
                break;
        }
        // Each branch assigns result before its break, so it is always set here; cast and null
        // failures are not caught and propagate out of getFlag.
        return result;
    }
}
