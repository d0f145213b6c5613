package api;

/** Base of KeyedState. */
public abstract class AccessorState {
}
