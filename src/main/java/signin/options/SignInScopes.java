/*
 * Exposes a shared ClientBuilder and, when the class loads, builds profile and email scopes
 * without keeping them.
 */
package signin.options;

import com.google.android.gms.common.api.Scope;

import app.builders.ClientBuilder;

public abstract class SignInScopes
{
    public static final ClientBuilder OPTIONS = new ClientBuilder(2);
    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
