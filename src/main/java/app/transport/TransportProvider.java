package app.transport;

/** Makes transports that send events to one backend (TransportFactory). */
public interface TransportProvider {
}
