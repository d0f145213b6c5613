/*
 * Lists push event kinds, each with a fixed integer that getNumber reports through the ProtoEnum
 * interface, with UNKNOWN_EVENT as 0.
 */
package app.push;

import app.proto.ProtoEnum;

public enum EventType implements ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int wireValue;

    EventType(int wireValue) {
        this.wireValue = wireValue;
    }

    @Override
    public final int getNumber() {
        return wireValue;
    }
}
