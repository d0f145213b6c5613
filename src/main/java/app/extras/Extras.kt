package app.extras

/** Creation extras: values handed to a factory, by key. */
abstract class Extras {
    @JvmField val map: MutableMap<Any, Any?> = LinkedHashMap()
}
