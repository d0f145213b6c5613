package core.model;

import app.proto.ProtoEnum;

/**
 * Why logged events were dropped, with their wire numbers.
 */
public enum Listener implements ProtoEnum {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    public final int number;

    Listener(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
