package app.runner;

import android.webkit.WebView;

import omid.tracking.JsBridge;

/** Work posted to another thread; kind 22 runs a script in a WebView on its own looper. */
public final class ScriptRunnable implements Runnable {
    public final Object owner;
    public final Object target;
    public final Object argument;
    public final int kind;
    public final boolean flag;

    public ScriptRunnable(Object owner, Object target, Object argument, int kind, boolean flag) {
        this.owner = owner;
        this.target = target;
        this.argument = argument;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                JsBridge.runScript((WebView) target, (String) argument);
                return;
            case 23:
            case 24:
            case 25:
            case 26:
                // ScarAdFactory's SCAR loads: once in, the wrapper is cached under its placement for show.
                ((ads.banner.ScarAdWrapperBase) target).load(() -> ((scar.factory.ScarAdFactory) owner).cache.put(((ads.listener2.AdRequestConfig) argument).placementId, target));
                return;
            default:
                throw new IllegalStateException("No task for kind " + kind);
        }
    }
}
