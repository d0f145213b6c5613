/*
 * Lists operating system kinds, each with a fixed integer that getNumber reports through
 * ProtoEnum, with UNKNOWN_OS as 0.
 */
package app.push;

import app.proto.ProtoEnum;

public enum OsType implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int wireValue;

    OsType(int wireValue) {
        this.wireValue = wireValue;
    }

    @Override
    public final int getNumber() {
        return wireValue;
    }
}
