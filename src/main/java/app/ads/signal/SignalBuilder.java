package app.ads.signal;

import app.prefs.ProfileStore;

/** Kind 1: the query-info callback of one SCAR signal; hands the signal, under name, to handler. */
public final class SignalBuilder {
    public final int kind;
    public String name;
    public ProfileStore handler;

    public SignalBuilder(int kind) {
        this.kind = kind;
    }

    public void onSuccess(String query) {
        handler.onSuccess(name, query);
    }

    public void onFailure(String error) {
        handler.onFailure(error);
    }
}
