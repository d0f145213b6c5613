package app.ads

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/** The menu callbacks (MenuPresenter's and MenuBuilder's) in one. */
interface AdActionHandler {
    fun notifyState(listener: MenuBuilder?, state: Boolean)
    fun swapListener(listener: MenuBuilder?): Boolean
    fun attachListener(listener: MenuBuilder?)
    fun onNavigationItemSelected(listener: MenuBuilder?, item: MenuItem): Boolean
}
