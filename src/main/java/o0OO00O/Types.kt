/*
 * Defines a web message carrying string data or a byte array plus its ports, and a listener that
 * receives such a message with its view, origin, main-frame flag and reply proxy.
 */
package o0OO00O

import android.net.Uri
import android.webkit.WebView
import o00OO0oo.uff80uff84uffc2uffc2uff80uffc2uffc2uffaeuffc3uffa2 as Port
import oo0o0Oo.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2 as ReplyProxy

/** WebMessageCompat: a string or array-buffer message with the ports it carries. */
class uffc2uff80uff80uff88uff88uff9cuffa3uffcfuff80 private constructor(
    @JvmField val data: String?, @JvmField val arrayBuffer: ByteArray?, @JvmField val ports: Array<Port>
) {
    /**
     * The string form leaves arrayBuffer null; data itself may be null.
     */
    constructor(data: String?, ports: Array<Port>) : this(data, null, ports)
    /**
     * The byte-array form leaves data null.
     */
    constructor(arrayBuffer: ByteArray, ports: Array<Port>) : this(null, arrayBuffer, ports)
}

/** WebViewCompat.WebMessageListener: gets the page's messages. */
interface uff80uffa5uff93uff9cuffb6uff9cuff97uffb0uff82uffae {
    fun OooOO0o(view: WebView, message: uffc2uff80uff80uff88uff88uff9cuffa3uffcfuff80, sourceOrigin: Uri,
                isMainFrame: Boolean, replyProxy: ReplyProxy)
}
