package o00OO0oo

/** A WebMessagePortCompat over the provider's port (OooOOOo). */
class uff80uff84uffc2uffc2uff80uffc2uffc2uffaeuffc3uffa2(@JvmField val kind: Int) {
    @JvmField var OooOOOo: Any? = null
}
