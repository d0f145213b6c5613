package app.proto;

/** The protobuf field number of a field. */
public interface ProtoTag {
    int tag();
}
