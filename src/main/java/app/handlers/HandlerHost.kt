package app.handlers

import android.os.Handler

/** A dispatcher that runs its blocks on a Handler. */
class HandlerHost(@JvmField val handler: Handler)
