package o00o0000

/** HTTP header checks: names are visible ASCII, values also allow space and tab. */
object uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2 {
    fun OooO00o(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (c in name) require(c in '\u0021'..'\u007e') { "Unexpected char in header name: $name" }
    }

    fun OooO0O0(value: String, name: String) {
        for (c in value) require(c == '\t' || c in '\u0020'..'\u007e') { "Unexpected char in $name value" }
    }
}
