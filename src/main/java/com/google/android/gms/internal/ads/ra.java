package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** The ads module's creator of offline utilities (IOfflineUtilsCreator). */
public interface ra extends IInterface {
}
