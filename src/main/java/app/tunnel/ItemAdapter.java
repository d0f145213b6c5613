package app.tunnel;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter under the name the list adapters use. */
public abstract class ItemAdapter extends RecyclerView.Adapter<MediationListener> {
}
