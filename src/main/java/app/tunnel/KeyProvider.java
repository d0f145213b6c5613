package app.tunnel;

/** The password the encrypted preferences derive their key from. */
public final class KeyProvider {
    public final char[] password;

    public KeyProvider(char[] password) {
        this.password = password;
    }
}
