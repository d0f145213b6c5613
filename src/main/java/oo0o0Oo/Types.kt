package oo0o0Oo

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/** JavaScriptReplyProxy over the provider's reply proxy. */
class uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2(@JvmField val proxy: JsReplyProxyBoundaryInterface)

/** WebView features the support library checks against the provider. */
object uff93uffb0uffacuffb0uff9cuff80uff82uffac {
    /** What the installed WebView provider reports; none without one. */
    @JvmField var providerFeatures: Set<String> = emptySet()

    @JvmField val OooO0Oo = Feature("WEB_MESSAGE_ARRAY_BUFFER")

    class Feature(@JvmField val name: String) {
        fun OooO0O0() = name in providerFeatures
    }
}
