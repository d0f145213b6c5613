package o0000OoO

/** Told when the user earned the reward. */
interface uff82uffa2uff88uffa3uffb7uffc2uffc2uffc2uffcfuffcf {
    fun OooO0OO()
}
