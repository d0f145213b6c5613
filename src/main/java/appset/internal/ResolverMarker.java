/*
 * Declares no methods; it only marks implementing classes as this type.
 */
package appset.internal;

public interface ResolverMarker {
}
