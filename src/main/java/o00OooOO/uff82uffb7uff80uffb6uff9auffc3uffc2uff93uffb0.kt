package o00OooOO

import java.util.concurrent.CancellationException

/** Ends a flow's collection early on behalf of its owner (the collector that asked). */
class uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0(@JvmField val OooOOO: Any) :
    CancellationException("Flow was aborted, no more elements needed")
