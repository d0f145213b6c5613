/*
 * Holds an immutable three-part version number whose fields are set in the constructor, and
 * toString joins the parts with dots.
 */
package ads.response;

import java.util.Locale;

public final class Version {
    public final int major;
    public final int minor;
    public final int micro;

    public Version(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    /**
     * Returns the version as "major.minor.micro".
     */
    @Override
    public final String toString() {
        // Locale.US keeps the digits ASCII whatever the default locale is, so parts 1, 2, 3 give
        // "1.2.3".
        return String.format(
                Locale.US, "%d.%d.%d", Integer.valueOf(major), Integer.valueOf(minor), Integer.valueOf(micro));
    }
}
