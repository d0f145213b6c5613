/*
 * Holds a backend name, raw payload bytes and a TaskPriority. Equality, hashing and toString all
 * treat the payload by its byte content, not by array identity.
 */
package app.metrics;

import android.util.Base64;

import appset.client.DelayedTask;
import priority.TaskPriority;

import java.util.Arrays;

public final class TransportContext {

    public final String backendName;
    public final byte[] payload;
    public final TaskPriority priority;

    public TransportContext(String backendName, byte[] payload, TaskPriority priority) {
        this.backendName = backendName;
        this.payload = payload;
        this.priority = priority;
    }

    /**
     * Returns a preconfigured DelayedTask rather than a TransportContext, with its priority preset
     * to DEFAULT.
     */
    public static DelayedTask builder() {
        DelayedTask builder = new DelayedTask(11, false);
        builder.priority = TaskPriority.DEFAULT;
        return builder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransportContext)) {
            return false;
        }
        TransportContext other = (TransportContext) obj;
        if (!this.backendName.equals(other.backendName)) {
            return false;
        }
        // Arrays.equals compares content, so distinct arrays with equal bytes, or two null
        // payloads, count as equal.
        if (Arrays.equals(this.payload, other.payload) && this.priority.equals(other.priority)) {
            return true;
        }
        return false;
    }

    /**
     * Mixes the same three fields as equals, so equal contexts hash alike; a null backendName or
     * priority throws here.
     */
    public final int hashCode() {
        return ((((this.backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.payload)) * 1000003)
                ^ this.priority.hashCode();
    }

    public final String toString() {
        byte[] bytes = this.payload;
        // Flag 2 is Base64.NO_WRAP, so the output has no line breaks; a null payload prints as
        // empty.
        return "TransportContext(" + this.backendName + ", " + this.priority + ", " + (bytes == null ? "" : Base64.encodeToString(bytes, 2)) + ")";
    }
}
