package Oooo0

/** A load: OooOOo0 the cache, OooOOOo the key, OooOOOO the loaded value. */
class uff80uffc2uffb7uffa2uffa9uffcfuffc2uffc2uff80 {
    @JvmField var OooOOo0: Any? = null
    @JvmField var OooOOOo: Any? = null
    @JvmField var OooOOOO: Any? = null
}
