/*
 * Returns whatever the loader carried by extras produces for the given target source.
 */
package app.loader

import app.source.ExtrasSource

suspend fun loadSuspendLambda(extras: Extras, target: ExtrasSource): Any? =
    extras.loader.load(target)
