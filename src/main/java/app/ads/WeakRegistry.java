package app.ads;

import java.util.WeakHashMap;

/**
 * Holds a static map with weakly referenced keys.
 */
public abstract class WeakRegistry {

    // Static map with weak keys
    public static final WeakHashMap registry = new WeakHashMap();

}
