// Stands in for a Mobile Ads service internal: the request source a RequestState is built from.
package com.google.android.gms.internal.ads;

public class pD {
}
