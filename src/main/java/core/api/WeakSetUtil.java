/*
 * Abstract holder whose static initializer builds a set backed by a WeakHashMap.
 */
package core.api;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class WeakSetUtil {
    static {
        Collections.newSetFromMap(new WeakHashMap());
    }
}
