package app.concurrent

/** Base of a finished outcome (FinalFailure is the failed one); serializable like kotlin.Result's. */
open class AdRequestOptions : java.io.Serializable
