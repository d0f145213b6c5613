package app.ui.compat

import androidx.appcompat.view.menu.MenuBuilder
import app.ads.AdActionHandler

/** A menu presenter's state: the open menu, the id of the submenu it opened, and its callback. */
class DrawerState {
    @JvmField var listener: MenuBuilder? = null
    @JvmField var current = 0
    @JvmField var handler: AdActionHandler? = null
}
