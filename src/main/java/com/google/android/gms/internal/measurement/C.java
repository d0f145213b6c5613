/*
 * Message whose builders wrap a fresh C; the static setters store an int under keys spelled like
 * the setter names, OooOOOo and OooOOo0.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** sGTM status of a bundle. */
public final class C extends ProtoMessage {
    @Override
    public x0 newBuilder() {
        return new B(new C());
    }

    public static B OooOOO() {
        return new B(new C());
    }

    public static void OooOOOo(C m, int value) {
        m.set("OooOOOo", value);
    }

    public static void OooOOo0(C m, int value) {
        m.set("OooOOo0", value);
    }

}
