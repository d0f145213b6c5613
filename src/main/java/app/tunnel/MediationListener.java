package app.tunnel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.ViewHolder under the name the list adapters use. */
public abstract class MediationListener extends RecyclerView.ViewHolder {
    public MediationListener(View view) {
        super(view);
    }
}
