/*
 * Fixed ProtoTag that returns the field number given at construction.
 */
package app.proto;

public final class ProtoTagValue implements ProtoTag {
    public final int tag;

    public ProtoTagValue(int tag) {
        this.tag = tag;
    }

    @Override
    public final int tag() {
        return tag;
    }
}
