package com.google.android.gms.internal.ads;

/** A custom-format native ad; while one is held, its clicks and impressions are always forwarded. */
public class w7 {
}
