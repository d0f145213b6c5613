// Stands in for play-services-ads' AdMobAdapter; only its class name keys the request's extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
