/*
 * Bundles an event set, a TransportContext and an EventEncoder as a TransportProvider, storing the
 * references without copying.
 */
package app.metrics;

import app.transport.TransportProvider;

import java.util.Set;

public final class TransportBinding implements TransportProvider {

    public final Set events;
    public final TransportContext context;
    public final EventEncoder encoder;

    public TransportBinding(Set set, TransportContext context, EventEncoder encoder) {
        this.events = set;
        this.context = context;
        this.encoder = encoder;
    }
}
