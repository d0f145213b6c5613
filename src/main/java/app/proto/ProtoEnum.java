package app.proto;

/**
 * An enum written to the wire as its proto number.
 */
public interface ProtoEnum {
    int getNumber();
}
