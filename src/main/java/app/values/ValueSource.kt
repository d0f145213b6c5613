package app.values

/** A finished computation's value. */
interface ValueSource {
    fun completedValue(): Any?
}
