package o00OOOO

/** Told once its work is done. */
interface uffa3uffa3uffa2uffc2uffb0uffa2uff84uffa5uff80 {
    fun OooO00o()
}

/** A cache key. */
class uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2(@JvmField val OooO00o: Any?)
