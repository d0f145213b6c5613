package app.concurrent

/** Answers a request with its result. */
interface ResultCallback {
    fun invokeRequest(call: FailureSignal?): Any?
}
