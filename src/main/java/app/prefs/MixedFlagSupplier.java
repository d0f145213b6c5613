/*
 * Returns one configuration value as Object, selected by a final index, with each case returning
 * directly rather than through a shared variable. Of its 30 branches, 19 return Boolean, seven
 * return an int narrowed from a Long, three return a String and the default returns a Long. The
 * Boolean cases draw on many different class pairs, while the int, String and default cases all
 * use m1/o1.
 */
package app.prefs;

import com.google.android.gms.internal.measurement.J1;
import com.google.android.gms.internal.measurement.K1;
import com.google.android.gms.internal.measurement.L1;
import com.google.android.gms.internal.measurement.M1;
import com.google.android.gms.internal.measurement.P1;
import com.google.android.gms.internal.measurement.R1;
import com.google.android.gms.internal.measurement.W1;
import com.google.android.gms.internal.measurement.Y1;
import com.google.android.gms.internal.measurement.b2;
import com.google.android.gms.internal.measurement.c2;
import com.google.android.gms.internal.measurement.d2;
import com.google.android.gms.internal.measurement.e2;
import com.google.android.gms.internal.measurement.h2;
import com.google.android.gms.internal.measurement.j2;
import com.google.android.gms.internal.measurement.m1;
import com.google.android.gms.internal.measurement.o1;
import com.google.android.gms.internal.measurement.o2;
import com.google.android.gms.internal.measurement.q2;
import com.google.android.gms.internal.measurement.s1;
import com.google.android.gms.internal.measurement.t2;
import com.google.android.gms.internal.measurement.u1;
import com.google.android.gms.internal.measurement.v2;

// Reads one measurement flag, chosen by index; each case first touches the flag group's singleton.
public final class MixedFlagSupplier implements FlagSupplier2 {
    /**
     * Immutable after construction, so a given instance always takes the same branch; values
     * outside 0 to 28 select the default.
     */
    public final int index;

    public MixedFlagSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object getFlag() {
        // Every case returns, so no break or trailing return is needed; the method is valid Java
        // only because the default case returns as well.
        switch (index) {
            // Each Boolean case is wrapped in a block so it can declare its own v; getClass()
            // throws NullPointerException on null, so these cases never return null.
            case 0: o2.OooOOOO.get(); { Boolean v = (Boolean) q2.OooO0O0.OooO00o(); v.getClass(); return v; }
            case 1: W1.OooOOOO.get(); { Boolean v = (Boolean) Y1.OooO0oo.OooO00o(); v.getClass(); return v; }
            case 2: P1.OooOOOO.get(); { Boolean v = (Boolean) R1.OooO00o.OooO00o(); v.getClass(); return v; }
            case 3: W1.OooOOOO.get(); { Boolean v = (Boolean) Y1.OooOO0.OooO00o(); v.getClass(); return v; }
            case 4: W1.OooOOOO.get(); { Boolean v = (Boolean) Y1.OooO0O0.OooO00o(); v.getClass(); return v; }
            case 5: W1.OooOOOO.get(); { Boolean v = (Boolean) Y1.OooO.OooO00o(); v.getClass(); return v; }
            // Narrows to int by keeping the low 32 bits: a Long of -1 stays -1 and 2^32 becomes 0,
            // while a null Long fails at longValue().
            case 6: m1.OooOOOO.get(); return (int) ((Long) o1.Ooooooo.OooO00o()).longValue();
            case 7: W1.OooOOOO.get(); { Boolean v = (Boolean) Y1.OooO0o.OooO00o(); v.getClass(); return v; }
            case 8: m1.OooOOOO.get(); return (int) ((Long) o1.OoooooO.OooO00o()).longValue();
            case 9: W1.OooOOOO.get(); { Boolean v = (Boolean) Y1.OooO0o0.OooO00o(); v.getClass(); return v; }
            case 10: b2.OooOOOO.get(); { Boolean v = (Boolean) d2.OooO00o.OooO00o(); v.getClass(); return v; }
            case 11: h2.OooOOOO.get(); { Boolean v = (Boolean) j2.OooO00o.OooO00o(); v.getClass(); return v; }
            case 12: W1.OooOOOO.get(); { Boolean v = (Boolean) Y1.OooO0Oo.OooO00o(); v.getClass(); return v; }
            case 13: c2.OooOOOO.get(); { Boolean v = (Boolean) e2.OooO00o.OooO00o(); v.getClass(); return v; }
            // Boolean cases share one pattern but differ in their class pair; changing a case
            // means changing both the get() target and the field read.
            case 14: t2.OooOOOO.get(); { Boolean v = (Boolean) v2.OooO00o.OooO00o(); v.getClass(); return v; }
            case 15: s1.OooOOOO.get(); { Boolean v = (Boolean) u1.OooO0OO.OooO00o(); v.getClass(); return v; }
            case 16: W1.OooOOOO.get(); { Boolean v = (Boolean) Y1.OooO0OO.OooO00o(); v.getClass(); return v; }
            case 17: J1.OooOOOO.get(); { Boolean v = (Boolean) L1.OooO00o.OooO00o(); v.getClass(); return v; }
            case 18: s1.OooOOOO.get(); { Boolean v = (Boolean) u1.OooO00o.OooO00o(); v.getClass(); return v; }
            case 19: K1.OooOOOO.get(); { Boolean v = (Boolean) M1.OooO00o.OooO00o(); v.getClass(); return v; }
            case 20: m1.OooOOOO.get(); return (int) ((Long) o1.Oooooo.OooO00o()).longValue();
            case 21: m1.OooOOOO.get(); return (int) ((Long) o1.Oooooo0.OooO00o()).longValue();
            case 22: m1.OooOOOO.get(); return (int) ((Long) o1.o0OoOo0.OooO00o()).longValue();
            case 23: m1.OooOOOO.get(); return (int) ((Long) o1.OooOOOo.OooO00o()).longValue();
            case 24: m1.OooOOOO.get(); return (int) ((Long) o1.o00O0O.OooO00o()).longValue();
            case 25: W1.OooOOOO.get(); { Boolean v = (Boolean) Y1.OooO0oO.OooO00o(); v.getClass(); return v; }
            // String cases 26 to 28 skip the null check and can return null.
            case 26: m1.OooOOOO.get(); return (String) o1.o00ooo.OooO00o();
            case 27: m1.OooOOOO.get(); return (String) o1.Oooo0.OooO00o();
            case 28: m1.OooOOOO.get(); return (String) o1.OooOO0o.OooO00o();
            // The only Long result in this class, returned for any index above 28 or below 0 and
            // null-checked through getClass().
            default: m1.OooOOOO.get(); { Long v = (Long) o1.OooO0O0.OooO00o(); v.getClass(); return v; }
        }
    }
}
