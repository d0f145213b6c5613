package app.update.linked

import app.update.service.Provider

/** A part built from the parts scheduled before it (the last argument is its kind). */
class LinkedProvider(vararg val parts: Any?) : Provider {
    override fun get(): Any = parts
}
