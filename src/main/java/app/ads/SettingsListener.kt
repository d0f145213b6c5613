/*
 * Three setters configure the builder, and build() returns the result as an AdCallable.
 */
package app.ads

import android.net.Uri
import android.os.Bundle
import app.core.AdCallable

/** ContentInfoCompat's builder. */
interface SettingsListener {
    fun setFlags(flags: Int)
    fun setExtras(extras: Bundle?)
    fun setUri(uri: Uri?)
    fun build(): AdCallable
    fun getExtra(): Any?
}
