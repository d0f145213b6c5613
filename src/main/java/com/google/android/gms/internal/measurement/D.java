package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Builder of the user property E. */
public final class D extends x0 {
    public D(ProtoMessage message) {
        super(message);
    }

}
