package app.tasks2

/** A message queue that can be closed; poll takes the next message or null. */
interface TaskQueue {
    fun close(cause: Throwable?, cancel: Boolean): Boolean
    fun poll(): Any?
}
