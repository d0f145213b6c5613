/*
 * Extends ElementIterable with take, which returns a sequence cut to n elements.
 */
package app.util.collect;

public interface SizedSeq extends ElementIterable {
    ElementIterable take(int n);
}
