/*
 * Singleton of thin forwarders: createClip starts a platform ContentInfo.Builder from a clip and
 * source, and the apply functions set flags, extras or link URI on it.
 */
package app.base

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

/** The platform ContentInfo.Builder calls behind ContentInfoCompat's builder. */
object AdListenerBase {
    fun applyFlags(builder: ContentInfo.Builder, flags: Int) { builder.setFlags(flags) }
    fun applyExtras(builder: ContentInfo.Builder, extras: Bundle?) { builder.setExtras(extras) }
    fun applyUri(builder: ContentInfo.Builder, uri: Uri?) { builder.setLinkUri(uri) }
    fun createClip(clip: ClipData, source: Int) = ContentInfo.Builder(clip, source)
}
