/*
 * Returns one configuration value selected by a final index, in the same way as FlagSupplier but
 * over a different set of fields. Of its 30 branches, 22 return Long, five return an int narrowed
 * from a Long, two return Boolean and only case 0 returns a String, so the class name does not
 * describe every result. Each branch calls get() on a static OooOOOO and discards it before
 * reading with OooO00o(), and all but cases 8 and 17 use the m1/o1 pair.
 */
package app.prefs;

import com.google.android.gms.internal.measurement.W1;
import com.google.android.gms.internal.measurement.Y1;
import com.google.android.gms.internal.measurement.m1;
import com.google.android.gms.internal.measurement.n2;
import com.google.android.gms.internal.measurement.o1;
import com.google.android.gms.internal.measurement.p2;

public final class LongFlagSupplier implements FlagSupplier2 {
    /**
     * Fixed at construction; values 0 to 28 choose a case and anything else, including negatives,
     * reaches the default branch.
     */
    public final int index;

    public LongFlagSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object getFlag() {
        // Holds whichever boxed type the chosen branch produces; the caller receives it as Object
        // and must cast to the type its index yields.
        Object result;
        switch (index) {
            case 0:
                m1.OooOOOO.get();
                // Case 0 is the lone String branch here and, lacking a getClass() check, may
                // return null.
                result = (String) o1.Oooo0O0.OooO00o();
                break;
            case 1:
                m1.OooOOOO.get();
                // Long branches reject null: getClass() on a null result throws
                // NullPointerException before the value can be returned.
                result = (Long) o1.OoooO00.OooO00o();
                ((Long) result).getClass();
                break;
            case 2:
                m1.OooOOOO.get();
                result = (Long) o1.Oooo.OooO00o();
                ((Long) result).getClass();
                break;
            case 3:
                m1.OooOOOO.get();
                result = (Long) o1.Oooo00o.OooO00o();
                ((Long) result).getClass();
                break;
            case 4:
                m1.OooOOOO.get();
                result = (Long) o1.Oooo000.OooO00o();
                ((Long) result).getClass();
                break;
            case 5:
                m1.OooOOOO.get();
                // Cases 5 to 7 narrow the Long to int by keeping its low 32 bits, so 3000000000
                // comes back as -1294967296 (3000000000 - 2^32).
                result = (int) ((Long) o1.Oooo0o0.OooO00o()).longValue();
                break;
            case 6:
                m1.OooOOOO.get();
                result = (int) ((Long) o1.Oooo00O.OooO00o()).longValue();
                break;
            case 7:
                m1.OooOOOO.get();
                result = (int) ((Long) o1.Oooo0OO.OooO00o()).longValue();
                break;
            case 8:
                // One of two branches that do not use m1/o1; this one reads a Boolean through Y1
                // and null-checks it like the Long branches.
                W1.OooOOOO.get();
                result = (Boolean) Y1.OooO00o.OooO00o();
                ((Boolean) result).getClass();
                break;
            case 9:
                m1.OooOOOO.get();
                result = (Long) o1.Oooo0oO.OooO00o();
                ((Long) result).getClass();
                break;
            case 10:
                m1.OooOOOO.get();
                result = (Long) o1.Oooo0oo.OooO00o();
                ((Long) result).getClass();
                break;
            case 11:
                m1.OooOOOO.get();
                result = (Long) o1.OooOoO0.OooO00o();
                ((Long) result).getClass();
                break;
            case 12:
                m1.OooOOOO.get();
                result = (Long) o1.Oooo0o.OooO00o();
                ((Long) result).getClass();
                break;
            case 13:
                m1.OooOOOO.get();
                result = (Long) o1.oo000o.OooO00o();
                ((Long) result).getClass();
                break;
            case 14:
                m1.OooOOOO.get();
                result = (Long) o1.Ooooo00.OooO00o();
                ((Long) result).getClass();
                break;
            case 15:
                m1.OooOOOO.get();
                result = (Long) o1.OooOoo.OooO00o();
                ((Long) result).getClass();
                break;
            case 16:
                m1.OooOOOO.get();
                result = (Long) o1.OooooO0.OooO00o();
                ((Long) result).getClass();
                break;
            case 17:
                // Case 17 is the only branch using the n2/p2 pair; its Boolean also fails fast on
                // null through getClass().
                n2.OooOOOO.get();
                result = (Boolean) p2.OooO00o.OooO00o();
                ((Boolean) result).getClass();
                break;
            case 18:
                m1.OooOOOO.get();
                result = (Long) o1.OooO0oo.OooO00o();
                ((Long) result).getClass();
                break;
            case 19:
                m1.OooOOOO.get();
                result = (Long) o1.OooOo0o.OooO00o();
                ((Long) result).getClass();
                break;
            case 20:
                m1.OooOOOO.get();
                result = (Long) o1.OooOo.OooO00o();
                ((Long) result).getClass();
                break;
            case 21:
                m1.OooOOOO.get();
                result = (Long) o1.OooOooO.OooO00o();
                ((Long) result).getClass();
                break;
            case 22:
                m1.OooOOOO.get();
                result = (Long) o1.OoooO0.OooO00o();
                ((Long) result).getClass();
                break;
            case 23:
                m1.OooOOOO.get();
                result = (Long) o1.OooO0o0.OooO00o();
                ((Long) result).getClass();
                break;
            case 24:
                m1.OooOOOO.get();
                result = (Long) o1.Ooooo0o.OooO00o();
                ((Long) result).getClass();
                break;
            case 25:
                m1.OooOOOO.get();
                // Case 25 is the only int branch between case 7 and the default; a null Long here
                // fails at longValue() rather than at a getClass() check.
                result = (int) ((Long) o1.o00Ooo.OooO00o()).longValue();
                break;
            case 26:
                m1.OooOOOO.get();
                result = (Long) o1.o00o0O.OooO00o();
                ((Long) result).getClass();
                break;
            case 27:
                m1.OooOOOO.get();
                result = (Long) o1.OooOO0O.OooO00o();
                ((Long) result).getClass();
                break;
            case 28:
                m1.OooOOOO.get();
                result = (Long) o1.ooOO.OooO00o();
                ((Long) result).getClass();
                break;
            // Any index outside 0 to 28 returns this int, not a Long, so a caller passing a bad
            // index gets a different type rather than an exception.
            default:
                m1.OooOOOO.get();
                result = (int) ((Long) o1.OooOOO0.OooO00o()).longValue();
                break;
        }
        // Cast failures and NullPointerExceptions from the branches are not caught and propagate
        // out of getFlag.
        return result;
    }
}
