package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/** The data bus: keeps the events posted to it, in order. */
public class Ah implements FA {
    public final ArrayList<Object> events = new ArrayList<>();

    @Override
    public void o0000o0O(Object event) {
        events.add(event);
    }
}
