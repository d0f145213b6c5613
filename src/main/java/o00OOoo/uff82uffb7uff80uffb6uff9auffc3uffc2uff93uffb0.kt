package o00OOoo

/** A cache: loaded values by key. */
class uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 {
    @JvmField val OooO0O0 = HashMap<Any?, Any?>()
}
