package app.sink;

import java.io.Serializable;

/** Receives the profile installer's result codes and diagnostics. */
public interface ProfileSink {
    void onResult(int code, Serializable data);

    void onDiagnostic();
}
