package container;

/** What a component factory reads its dependencies from. */
public interface ComponentContainer {
}
