/*
 * Turns each flag change into message 1 on the owner's Handler, so the flag is handled on that
 * handler's thread.
 */
package api.connect;

import android.os.Handler;

/**
 * Posts flag changes to the owner's handler.
 */
public final class ScrollMessenger implements FlagListener {

    public final ApiConnectionManager owner;

    public ScrollMessenger(final ApiConnectionManager pen) {
        owner = pen;
    }

    @Override
    public final void sendFlag(final boolean what) {
        Handler h = owner.handler;
        // The flag is boxed as the message object, so the receiver must unbox it from obj.
        h.sendMessage(h.obtainMessage(1, Boolean.valueOf(what)));
    }
}
