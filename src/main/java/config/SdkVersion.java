/*
 * Holds a three-part version number fixed at construction and prints it dotted, so 21, 3 and 0
 * print as "21.3.0".
 */
package config;

/** major.minor.micro version of the ads SDK. */
public final class SdkVersion {
    public final int major;
    public final int minor;
    public final int micro;

    public SdkVersion(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
