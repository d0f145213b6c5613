package com.google.android.gms.internal.measurement;

import java.io.IOException;

/** A stored message blob that does not parse. */
public class G0 extends IOException {
    public G0(String message) {
        super(message);
    }
}
