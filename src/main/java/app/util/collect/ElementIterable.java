/*
 * Defines a type that hands out a raw Iterator over its elements.
 */
package app.util.collect;

import java.util.Iterator;

public interface ElementIterable {
    Iterator iterator();
}
