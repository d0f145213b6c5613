package app.prefs

import java.io.IOException

/** Told when an upload fails. */
interface PrefsListener {
    fun onFailure(url: String?, responseCode: Int, exception: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
