package app.concurrent

/** Told first when a queue's coroutine completes, with its cause. */
fun interface DelayedInstallTask {
    fun invoke(cause: Throwable?)
}
