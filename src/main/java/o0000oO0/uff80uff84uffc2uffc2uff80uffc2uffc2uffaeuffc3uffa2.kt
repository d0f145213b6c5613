package o0000oO0

import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import oo0o0Oo.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2 as ReplyProxy

/** Creates a boundary object's peer; kind 5 makes the reply proxy's. */
class uff80uff84uffc2uffc2uff80uffc2uffc2uffaeuffc3uffa2(private val source: Any, private val kind: Int) : Callable<Any> {
    override fun call(): Any = when (kind) {
        5 -> ReplyProxy(source as JsReplyProxyBoundaryInterface)
        else -> source
    }
}
