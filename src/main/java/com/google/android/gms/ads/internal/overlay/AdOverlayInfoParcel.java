package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.vh;

import ads.core.VersionInfoParcel;
import app.ads.client.AdClickListener;
import launcher.OverlayAdHost;
import launcher.OverlayIntentData;

/** What AdActivity shows: an ad overlay, or (kind 4) an intent to launch directly. */
public final class AdOverlayInfoParcel implements Parcelable {
    /** The ad's web view, as far as the overlay needs it. */
    public interface AdWebView {
        Activity OooO0oo();
    }

    public OverlayIntentData OooOOO;
    public AdClickListener OooOOOO;
    public Object OooOOOo;
    public AdWebView OooOOo0;
    public int OooOo;
    public OverlayAdHost OooOo0O;
    public VersionInfoParcel OooOoO;
    public vh Oooo00o;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Listeners stay in this process; only the kind and version cross to AdActivity.
        dest.writeInt(OooOo);
        dest.writeParcelable(OooOoO, flags);
    }
}
