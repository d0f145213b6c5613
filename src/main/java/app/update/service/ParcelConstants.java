package app.update.service;

/** Play Core's parcel helper class; RemoteServiceStub reads its field before each Bundle. */
public final class ParcelConstants {
    public static int value;
}
