package app.tasks2

/** Polled from a closed queue in place of a message. */
class ReceiveFailure(@JvmField val cause: Throwable?)
