/*
 * Stores a message's fields as a name-to-value map and makes copies and byte forms through Java
 * serialization. get, set and list read and write the map, and equals and hashCode compare only
 * the map and the concrete class. copy round-trips the message through OooO0OO and parse, giving a
 * deep copy that OooOO0O places into a new builder. Every stored value must be Serializable or
 * writing the bytes fails.
 */
package com.google.android.gms.internal.measurement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the measurement messages. Fields are kept by name and the message is stored as a
 * serialized blob; OooO0OO() gives those bytes.
 */
public abstract class ProtoMessage implements Serializable {
    /**
     * Keys never hold null because set removes the key instead, so a present key always means a
     * stored value.
     */
    public final HashMap<String, Object> fields = new HashMap<>();

    public abstract x0 newBuilder();

    public final Object get(String key, Object defaultValue) {
        Object value = fields.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Passing null clears the field, which is how the subclasses' clearing methods that take no
     * value work.
     */
    public final void set(String key, Object value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    /**
     * An absent list is created and stored, so merely reading a list key adds an empty entry that
     * equals and hashCode then include. A key holding a non-list value throws ClassCastException.
     */
    public final ArrayList list(String key) {
        ArrayList list = (ArrayList) fields.get(key);
        if (list == null) {
            list = new ArrayList<>();
            fields.put(key, list);
        }
        return list;
    }

    @Override
    public final boolean equals(Object other) {
        // Two messages with the same fields but different subclasses are unequal, because the
        // classes must match exactly.
        return other != null && other.getClass() == getClass() && fields.equals(((ProtoMessage) other).fields);
    }

    @Override
    public final int hashCode() {
        return fields.hashCode();
    }

    /**
     * The builder receives a copy, so changes made through it leave this message as it was.
     */
    public final x0 OooOO0O() {
        x0 builder = newBuilder();
        builder.OooOOOO = copy();
        return builder;
    }

    /**
     * The copy shares no mutable values with this message, since every value is rebuilt from the
     * serialized bytes.
     */
    public final ProtoMessage copy() {
        try {
            return parse(OooO0OO());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A stream that names an unknown class, or decodes to something other than a ProtoMessage,
     * becomes G0 built from the exception's text. Other read failures pass out as IOException.
     */
    public static ProtoMessage parse(byte[] blob) throws IOException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(blob))) {
            return (ProtoMessage) in.readObject();
        } catch (ClassNotFoundException | ClassCastException e) {
            throw new G0(String.valueOf(e));
        }
    }

    /**
     * A value that cannot be serialized makes writeObject throw, and this surfaces as
     * IllegalStateException.
     */
    public final byte[] OooO0OO() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ObjectOutputStream oos = new ObjectOutputStream(out)) {
                oos.writeObject(this);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
