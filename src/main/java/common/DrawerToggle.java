/*
 * Drawer toggle tied to a given toolbar that keeps its drawer layout to open or close the start
 * drawer itself; the app name serves as both descriptions.
 */
package common;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evnelio.http.R;

/** The main screen's drawer toggle on its own toolbar. */
public final class DrawerToggle extends ActionBarDrawerToggle {
    public final DrawerToggle delegate = this;
    public final DrawerLayout drawerLayout;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        this.drawerLayout = drawerLayout;
    }

    /**
     * Flips the start drawer's state, so two calls return it to where it began.
     */
    public final void toggle() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Makes the toolbar's indicator match the drawer's current state.
     */
    public final void refresh() {
        syncState();
    }
}
