package com.google.android.gms.internal.ads;

// Mobile Ads internal type carried by TimedEventQueue; no member is used.
public final class n2 {
}
