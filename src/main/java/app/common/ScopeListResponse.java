package app.common;

import java.util.List;

/** A telemetry batch: one code and the method invocations logged under it. */
public final class ScopeListResponse {
    public final int code;
    public List scopes;

    public ScopeListResponse(int code, List scopes) {
        this.code = code;
        this.scopes = scopes;
    }
}
