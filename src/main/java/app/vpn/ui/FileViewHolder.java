/*
 * Holds the icon, title, subtitle and container views of one file-list row; the constructor leaves
 * all four null, so they must be assigned before binding.
 */
package app.vpn.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tunnel.MediationListener;

public final class FileViewHolder extends MediationListener {
    public ImageView icon;
    public TextView title;
    public LinearLayout container;
    public TextView subtitle;

    public FileViewHolder(View view) {
        super(view);
    }
}
