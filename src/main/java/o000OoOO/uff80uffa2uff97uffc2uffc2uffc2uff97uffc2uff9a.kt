package o000OoOO

import android.app.UiModeManager

/** OMID's device state: the UI mode manager, set when the SDK is activated. */
object uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a {
    @JvmField var OooOO0O: UiModeManager? = null
}
