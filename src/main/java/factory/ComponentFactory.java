/*
 * ComponentProvider switched on kind: kind 5 delegates to the wrapped ComponentInfo's own factory
 * with the same container and returns what that factory builds.
 */
package factory;

import components.ComponentInfo;
import components.ComponentProvider;
import container.ComponentContainer;

/** Factory chosen by kind; 5 builds through a named component's own factory. */
public final class ComponentFactory implements ComponentProvider {
    public final int kind;
    public final String name;
    public final ComponentInfo component;

    public ComponentFactory(int kind, String name, ComponentInfo component) {
        this.kind = kind;
        this.name = name;
        this.component = component;
    }

    @Override
    public final Object getComponents(ComponentContainer componentContainer) {
        switch (kind) {
            case 5:
                return component.factory.getComponents(componentContainer);
            default:
                // Every kind other than 5 returns null, so callers get no instance.
                return null;
        }
    }
}
