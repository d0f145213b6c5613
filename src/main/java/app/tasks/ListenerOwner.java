package app.tasks;

/** What a ConsumerWrapper listens on behalf of. */
public interface ListenerOwner {
}
