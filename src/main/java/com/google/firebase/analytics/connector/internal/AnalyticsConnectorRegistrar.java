/*
 * Registrar that contributes no components; its factory method yields null for any container.
 */
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

import container.ComponentContainer;

/** The analytics connector's registrar; the app registers no connector. */
public final class AnalyticsConnectorRegistrar implements ComponentRegistrar {
    public static Object _lambda$getComponents$0(ComponentContainer componentContainer) {
        return null;
    }

    @Override
    public final List getComponents() {
        // The shared immutable empty list, so callers cannot add to it.
        return Collections.emptyList();
    }
}
