package app.concurrent

import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.CancellationException

/** Gets the messages a closed queue never delivered: a reply one carries fails with the cause. */
class UndeliveredMessageHandler {
    fun invoke(message: Any?, cause: Throwable?) {
        if (message is CompletableDeferred<*>) {
            message.completeExceptionally(cause ?: CancellationException("Message not delivered"))
        }
    }

    companion object {
        @JvmField val INSTANCE = UndeliveredMessageHandler()
    }
}
