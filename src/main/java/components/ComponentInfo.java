/*
 * Registration record for one component: the factory that builds it, its required and optional
 * dependency sets, type and instantiation codes, and registrars. Every field is final and set once
 * in the constructor; the sets are stored as the references passed in.
 */
package components;

import java.util.Set;

/** One registered component: its name, dependencies and the factory that builds it. */
public final class ComponentInfo {
    public final String name;
    public final Set required;
    public final Set optional;
    public final int type;
    public final int instantiation;
    public final ComponentProvider factory;
    public final Set registrars;

    public ComponentInfo(String name, Set required, Set optional, int type, int instantiation, ComponentProvider factory, Set registrars) {
        this.name = name;
        this.required = required;
        this.optional = optional;
        this.type = type;
        this.instantiation = instantiation;
        this.factory = factory;
        this.registrars = registrars;
    }
}
