/*
 * Copies the fields of a tm object into public final fields when constructed. It wraps three of
 * the sets in unmodifiable views and records the wall-clock time at which the copy was made.
 */
package app.ads.client;

import android.os.Bundle;

import com.google.android.gms.internal.ads.tm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AdSnapshot {
    public final ArrayList keywords;
    public final Set requestedAdTypes;
    public final Bundle customTargeting;
    public final Set excludedCategories;
    public final Bundle extras;
    public final Set blockedTypes;
    public final int mediaType;
    public final String contentUrl;
    public final boolean explicitlyFlagged;
    public final String appId;
    public final int sourceCode;
    /**
     * Set once when the instance is created, in milliseconds since the epoch, so it marks when the
     * snapshot was taken.
     */
    public final long timestamp = System.currentTimeMillis();

    public AdSnapshot(tm snapshot) {
        // Throws NullPointerException on a null argument before any field is read.
        snapshot.getClass();
        // The list is stored as the same reference, not wrapped like the sets below, so later
        // changes made to it through the source show up here.
        this.keywords = snapshot.OooO0OO;
        // The view blocks writes through this field but still reflects later changes made to the
        // source set.
        this.requestedAdTypes = Collections.unmodifiableSet(snapshot.OooO00o);
        this.customTargeting = (Bundle) snapshot.OooO0oo;
        Collections.unmodifiableMap(snapshot.OooO0O0);
        this.contentUrl = snapshot.OooO0Oo;
        this.mediaType = snapshot.OooO0o0;
        this.excludedCategories = Collections.unmodifiableSet((HashSet) snapshot.OooO);
        this.extras = (Bundle) snapshot.OooOO0;
        this.blockedTypes = Collections.unmodifiableSet((HashSet) snapshot.OooOO0O);
        this.explicitlyFlagged = snapshot.OooO0o;
        this.appId = (String) snapshot.OooOO0o;
        this.sourceCode = snapshot.OooO0oO;
    }
}
