package com.google.android.gms.internal.measurement;

import java.util.List;

/** An app's EES runtime, made from the event-editing programs of its remote config. */
public final class uff97uffc2uffc2uffc3uff80uffc3uffb0uff97uffc2 {
    public final List programs;

    public uff97uffc2uffc2uffc3uff80uffc3uffb0uff97uffc2(List programs) {
        this.programs = programs;
    }
}
