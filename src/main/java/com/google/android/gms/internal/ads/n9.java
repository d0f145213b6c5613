package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** The mediation adapter creator handed to the ads service (IAdapterCreator). */
public interface n9 extends IInterface {
}
