package app.loader

import app.source.ExtrasSource

/** Holds the loader that loadSuspendLambda delegates to. */
class Extras(@JvmField val loader: Loader) {
    fun interface Loader {
        suspend fun load(target: ExtrasSource): Any?
    }
}
