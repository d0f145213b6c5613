/*
 * Holds a header map given at construction; the reference is stored as is, not copied.
 */
package app.ads2;

import java.util.HashMap;

public final class HeaderHolder {
    public final HashMap headers;

    public HeaderHolder(HashMap headers) {
        this.headers = headers;
    }
}
