package com.google.android.play.core.install;

/** Play Core's InstallState: the install status (OooO00o) the store broadcasts; 11 is downloaded. */
public final class zza {
    public final int OooO00o;

    public zza(int installStatus) {
        this.OooO00o = installStatus;
    }
}
