/*
 * Empty HolderProvider implementation; HolderProvider.DEFAULT holds one shared instance.
 */
package core.api;

public final class DefaultHolder implements HolderProvider {
}
