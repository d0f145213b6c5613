package com.google.android.gms.internal.ads;

import java.util.Iterator;

/** Splitting strategy of the splitter aj. */
public interface Ds {
    Iterator OooO0OO(aj splitter, CharSequence sequence);
}
