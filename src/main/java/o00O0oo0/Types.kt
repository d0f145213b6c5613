package o00O0oo0

import org.json.JSONObject

/** OMID's JSON helpers. */
object uffa3uffa3uffa2uffc2uffb0uffa2uff84uffa5uff80 {
    /** A view state: position and size. */
    fun OooO00o(x: Int, y: Int, width: Int, height: Int) = JSONObject()
        .put("x", x).put("y", y).put("width", width).put("height", height)
}

/** Device category ordinal to state: only the connected-TV category (1) has no output device. */
object uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 {
    @JvmField val OooO00o = intArrayOf(1, 2)
}
