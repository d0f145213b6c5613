/*
 * Cuts any sequence into consecutive 4000-character strings, whatever the kind or splitter.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Splitting strategies; kind 4 cuts into pieces of 4000 characters, the log line limit. */
public final class er implements Ds {
    public final int kind;

    public er(int kind) {
        this.kind = kind;
    }

    @Override
    public Iterator OooO0OO(aj splitter, CharSequence sequence) {
        List<String> parts = new ArrayList<>();
        // Length 9000 gives 0–4000, 4000–8000 and 8000–9000; Math.min cuts the last one short, and
        // an empty sequence yields an empty iterator.
        for (int i = 0; i < sequence.length(); i += 4000) {
            parts.add(sequence.subSequence(i, Math.min(sequence.length(), i + 4000)).toString());
        }
        return parts.iterator();
    }
}
