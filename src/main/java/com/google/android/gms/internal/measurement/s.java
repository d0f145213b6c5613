package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Builder of the upload batch t. */
public final class s extends x0 {
    public s(ProtoMessage message) {
        super(message);
    }

}
