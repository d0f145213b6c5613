/*
 * Click listener that opens the navigation drawer from the start edge when its kind is 4.
 */
package common;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.Sb;

/** Kind 4: the drawer button opens the navigation drawer. */
public final class DrawerClickListener implements View.OnClickListener {
    public final Sb holder;
    public final int kind;

    public DrawerClickListener(Sb holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any other kind does nothing; the holder's field must be a DrawerLayout or the cast
        // throws.
        if (kind == 4) {
            ((DrawerLayout) holder.OooOOOO).openDrawer(GravityCompat.START);
        }
    }
}
