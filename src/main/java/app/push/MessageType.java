/*
 * Lists push message kinds, each with a fixed integer that getNumber reports through the ProtoEnum
 * interface, with UNKNOWN as 0.
 */
package app.push;

import app.proto.ProtoEnum;

public enum MessageType implements ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int wireValue;

    MessageType(int wireValue) {
        this.wireValue = wireValue;
    }

    @Override
    public final int getNumber() {
        return wireValue;
    }
}
