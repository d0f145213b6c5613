/*
 * Row holder for the log list; text starts null until LogAdapter.onCreateViewHolder sets it to the
 * row's TextView.
 */
package app.vpn.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LogViewHolder extends RecyclerView.ViewHolder {
    public TextView text;

    public LogViewHolder(View view) {
        super(view);
    }
}
