package o00Oo0o0

/** OMID's device categories (unboxed values). */
object uff84uffa9uffa2uffc3uffc3uff97uff80uffc2uff84uffc2 {
    const val OooO00o_2 = 1
}
