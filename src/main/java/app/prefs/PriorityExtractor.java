/*
 * Maps a TimedMessage to its timestamp, so it can serve as a key for ordering messages.
 */
package app.prefs;

import java.util.function.Function;

public final class PriorityExtractor implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object timedMessage) {
        return ((TimedMessage) timedMessage).timestamp;
    }
}
