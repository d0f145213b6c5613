package components;

import container.ComponentContainer;

/** Builds one component's instance from the container. */
public interface ComponentProvider {
    Object getComponents(ComponentContainer componentContainer);
}
