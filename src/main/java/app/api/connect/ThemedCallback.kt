package app.api.connect

/** Told when a themed setting changes. */
interface ThemedCallback {
    fun OooOOOO(key1: String?, value1: Int, key2: String?, value2: Boolean)
}
