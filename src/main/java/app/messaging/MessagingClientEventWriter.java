/*
 * Encodes a MessageWrapper by writing its PushMessage as the messagingClientEvent field of an
 * EncodingContext. The static block builds that MetricsRegistry descriptor once, from a properties
 * map made by OooOOO from ProtoTag.class and a ProtoTagValue of 1 and then passed through OooOOOO.
 * writeTo reuses that descriptor on every call.
 */
package app.messaging;

import com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3;

import app.encoding.EncodingContext;
import app.encoding.MetricsRegistry;
import app.encoding.ValueCodec;
import app.proto.ProtoTag;
import app.proto.ProtoTagValue;
import app.push.MessageWrapper;
import app.push.PushMessage;
import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventWriter implements ValueCodec {
    public static final MetricsRegistry MESSAGING_CLIENT_EVENT;
    public static final MessagingClientEventWriter INSTANCE;
    
    static {
        INSTANCE = new MessagingClientEventWriter();
        final HashMap properties = uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOOO(ProtoTag.class, new ProtoTagValue(1));
        MESSAGING_CLIENT_EVENT = new MetricsRegistry("messagingClientEvent", uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOOOO(properties));
    }
    
    @Override
    public final void writeTo(final Object o, final Object o2) throws IOException {
        // The casts throw ClassCastException unless o is a MessageWrapper and o2 an
        // EncodingContext; a null o passes the cast and fails with NullPointerException at the
        // field read.
        final MessageWrapper messageWrapper = (MessageWrapper)o;
        final EncodingContext context = (EncodingContext)o2;
        final PushMessage message = messageWrapper.message;
        context.writeField(MessagingClientEventWriter.MESSAGING_CLIENT_EVENT, message);
    }
}
