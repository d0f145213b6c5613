package app.functions

import app.concurrent.FailureSignal

/** Produces the data a request asks for. */
fun interface DataProducer {
    fun invoke(call: FailureSignal?): Any?
}
