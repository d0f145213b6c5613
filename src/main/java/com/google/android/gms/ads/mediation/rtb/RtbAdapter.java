package com.google.android.gms.ads.mediation.rtb;

/** Base of adapters that bid for ads; registered with the ads SDK by class name. */
public abstract class RtbAdapter {
}
