/*
 * Final subclass of api.AccessorState that adds no members of its own.
 */
package api.connect;

public final class KeyedState extends api.AccessorState {

}
