package app.update.service

/** Dagger's DoubleCheck: the part is built once, on the first get. */
object TaskScheduler {
    fun schedule(part: Any): Provider {
        var value: Any? = null
        return Provider {
            synchronized(this) {
                if (value == null) value = if (part is Provider) part.get() else part
                value
            }
        }
    }
}
