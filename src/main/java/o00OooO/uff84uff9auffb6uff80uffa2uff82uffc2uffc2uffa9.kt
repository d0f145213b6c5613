package o00OooO

import kotlinx.coroutines.flow.FlowCollector
import o00OooOO.uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0

/** Takes the first value: keeps it in ref, hands it on, then aborts the upstream. */
class uff84uff9auffb6uff80uffa2uff82uffc2uffc2uffa9(
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        ref.element = value
        collector.emit(value)
        throw uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0(collector)
    }
}
