package com.google.firebase.components;

import java.util.List;

/** Lists the components a library registers (components.ComponentInfo entries). */
public interface ComponentRegistrar {
    List getComponents();
}
