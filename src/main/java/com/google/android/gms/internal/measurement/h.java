/*
 * Consent bits with no accessors of their own; g writes them as bit0 to bit6.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Consent bits of a bundle. */
public final class h extends ProtoMessage {
    /**
     * Returns a g over a new empty h, as OooOOO does.
     */
    @Override
    public x0 newBuilder() {
        return new g(new h());
    }

    public static g OooOOO() {
        return new g(new h());
    }

}
