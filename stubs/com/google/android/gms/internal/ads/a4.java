// Stand-in for the Mobile Ads SDK's metadata of a downloaded signals program: the folder it was unpacked to.
package com.google.android.gms.internal.ads;

public final class a4 {
    private final String folder;

    public a4(String folder) {
        this.folder = folder;
    }

    public String Oooo00o() {
        return folder;
    }
}
