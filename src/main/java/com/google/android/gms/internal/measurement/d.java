package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Builder of the campaign info e. */
public final class d extends x0 {
    public d(ProtoMessage message) {
        super(message);
    }

}
