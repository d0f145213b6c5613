/*
 * Interface with no methods whose DEFAULT constant is a shared DefaultHolder.
 */
package core.api;

public interface HolderProvider {
    DefaultHolder DEFAULT = new DefaultHolder();
}
