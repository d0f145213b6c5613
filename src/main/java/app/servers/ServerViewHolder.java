/*
 * Caches the views of one server row and the ServerItem bound to it. loadFlag reads
 * flags/<flag>.png from the app assets through the stored context and sets it as the image. The
 * stream is closed even when decoding fails.
 */
package app.servers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import app.tunnel.MediationListener;

public final class ServerViewHolder extends MediationListener {
    public Context context;
    public TextView nameView;
    public TextView countryView;
    public ImageView flagView;
    public ServerItem item;

    public final void loadFlag(ImageView imageView, String flag) throws IOException {
        try (InputStream in = context.getAssets().open("flags/"+flag+".png")) {
            imageView.setImageDrawable(Drawable.createFromStream(in, flag+".png"));
        }
    }

    public ServerViewHolder(View v) {
        super(v);
    }
}
