package o0ooOOo

/** A step run when its owner's work is done. */
fun interface uff84uff9auffb6uff80uffa2uff82uffc2uffc2uffa9 {
    fun OooO0Oo()
}
