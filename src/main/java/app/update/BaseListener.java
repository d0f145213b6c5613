package app.update;

import android.content.Context;

import com.unity3d.scar.adapter.common.DispatchGroup;

import ads.listener2.AdFormat;
import app.ui2.AdLoadListener;

/** Base of the SCAR signal collectors: one signal per ad format, named or under a given name. */
public abstract class BaseListener {
    public final int kind;

    public BaseListener(int kind) {
        this.kind = kind;
    }

    public abstract void generateSignal(Context context, AdFormat format, DispatchGroup group, AdLoadListener result);

    public abstract void generateNamedSignal(Context context, String name, AdFormat format, DispatchGroup group,
            AdLoadListener result);
}
