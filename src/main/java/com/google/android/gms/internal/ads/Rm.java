package com.google.android.gms.internal.ads;

import android.util.SparseIntArray;

import java.util.ArrayList;

/**
 * Built with an object: a toString helper (OooO0OO adds "name=value"). Built with kind 22: holds
 * a SparseIntArray in OooOOOO. OooOOOo holds the owner's scheduler.
 */
public final class Rm {
    public final int kind;
    public final Object instance;
    public final ArrayList<String> parts = new ArrayList<>();
    public Object OooOOOO;
    public Object OooOOOo;

    public Rm(Object instance) {
        this.kind = 0;
        this.instance = instance;
    }

    public Rm(int kind) {
        this.kind = kind;
        this.instance = null;
        if (kind == 22) {
            OooOOOO = new SparseIntArray();
        }
    }

    public final void OooO0OO(Object value, Object name) {
        parts.add(name + "=" + value);
    }

    @Override
    public final String toString() {
        return instance.getClass().getSimpleName() + "{" + String.join(", ", parts) + "}";
    }
}
