package o00O0O

import android.view.View

/** RecyclerView's ViewBoundsCheck callback: the parent's bounds and a child's, along one axis. */
interface uffacuffa9uff84uffc2uffc2uffa2uffc2uff97uffc2uffac {
    fun OooO(): Int
    fun OooO0o0(): Int
    fun OooOO0o(index: Int): View?
    fun OooO0Oo(view: View): Int
    fun OooOOO(view: View): Int
}
