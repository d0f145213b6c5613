/*
 * Holds one named scope, "app_set_id", both on its own and as the only element of allScopes.
 */
package appset.api;

import app.util.NamedVersion;

public abstract class AppSetScopes {
    public static final NamedVersion[] allScopes;
    public static final NamedVersion appSetIdScope;

    static {
        NamedVersion namedVersion = new NamedVersion("app_set_id");
        appSetIdScope = namedVersion;
        allScopes = new NamedVersion[]{namedVersion};
    }
}
