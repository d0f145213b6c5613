package app.completer

import app.concurrent.ResultFuture

/** CallbackToFutureAdapter's completer: sets its future once, then drops its references. */
class CancelState {
    @JvmField var tag: Any? = null
    @JvmField var future: SafeFuture? = null
    @JvmField var cancellationFuture: ResultFuture? = null
    @JvmField var attemptedSetting = false

    /** The future handed out; its result is set on the delegate. */
    class SafeFuture(@JvmField val delegate: ResultFuture)
}
