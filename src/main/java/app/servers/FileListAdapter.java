/*
 * Backs a list in one of two modes fixed at construction: type 0 shows server rows built from
 * ServerItem objects, and type 1 shows file-browser rows built from FileItem objects.
 * onCreateViewHolder inflates the layout for the mode and caches its views in a holder.
 * onBindViewHolder then copies the item at a position into that holder. For file rows it also
 * attaches click and long-click listeners that get this adapter and the position. The no-argument
 * constructor selects server mode and leaves source and items for the caller to assign before the
 * list is shown.
 */
package app.servers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evnelio.http.R;
import com.evnelio.vpn.activities.ConfigImportFileActivity;

import java.io.File;
import java.util.ArrayList;

import app.listeners.ServerClickListener;

import app.tunnel.ItemAdapter;
import app.tunnel.TunnelBridge;
import app.tunnel.MediationListener;

import app.vpn.ui.FileItem;
import app.vpn.ui.DeleteFileLongClickListener;
import app.vpn.ui.FileViewHolder;
import app.vpn.ui.FileClickListener;

public final class FileListAdapter extends ItemAdapter {
    /**
     * Owner object whose meaning depends on type: it is cast to TunnelBridge when server rows are
     * created, and holds the import activity in file mode.
     */
    public Object source;
    // type 0 lists servers, type 1 lists files
    public final int type;
    /**
     * Raw list whose element type follows type, ServerItem for 0 and FileItem for 1;
     * onBindViewHolder casts each element to match, so an element of the other kind fails with
     * ClassCastException.
     */
    public ArrayList items;

    public FileListAdapter() {
        type = 0;
    }

    @Override
    public final MediationListener onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (type) {
            case 0:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.servers_item, viewGroup, false);
                // source must already hold a TunnelBridge or this cast fails; every server row's
                // click listener receives it along with the holder and the constant 1.
                TunnelBridge tunnelBridge = (TunnelBridge) source;
                ServerViewHolder serverViewHolder = new ServerViewHolder(view);
                // loadFlag opens assets through this context, so it has to be set here before the
                // first bind.
                serverViewHolder.context = view.getContext();
                serverViewHolder.nameView = (TextView) view.findViewById(R.id.server_name);
                serverViewHolder.countryView = (TextView) view.findViewById(R.id.server_pais);
                serverViewHolder.flagView = (ImageView) view.findViewById(R.id.server_image);
                RadioButton radio = (RadioButton) view.findViewById(R.id.imageviewy);
                ServerClickListener listener = new ServerClickListener(1,serverViewHolder,tunnelBridge);
                view.setOnClickListener(listener);
                return serverViewHolder;
            default:
                View view1 = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_manager, viewGroup, false);
                // File rows get no listeners at creation; they are attached in onBindViewHolder
                // because they need the row's position.
                FileViewHolder viewHolder = new FileViewHolder(view1);
                viewHolder.container = (LinearLayout) view1.findViewById(R.id.ivManagerAdapter_ItemLayout);
                viewHolder.title = (TextView) view1.findViewById(R.id.tvManagerAdapter_FolderName);
                viewHolder.icon = (ImageView) view1.findViewById(R.id.ivManagerAdapter_ImageIcon);
                viewHolder.subtitle = (TextView) view1.findViewById(R.id.tvManagerAdapter_FolderNameDate);
                return viewHolder;
        }
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list.
        switch (type) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(MediationListener holder, int position) {
        switch (type) {
            case 0:
                ServerViewHolder viewHolder = (ServerViewHolder) holder;
                ServerItem item = (ServerItem) items.get(position);
                ImageView imageView = viewHolder.flagView;
                // Keeping the bound ServerItem on the holder means it follows each rebind when the
                // holder is reused for another row.
                viewHolder.item = item;
                String nameT = item.name;
                viewHolder.nameView.setText(nameT);
                String paisT = item.country;
                viewHolder.countryView.setText(paisT);
                // A missing or unreadable flags/<flag>.png asset makes loadFlag throw; any
                // exception falls back to the launcher icon, so one bad flag code doesn't stop the
                // row from binding.
                try {
                    viewHolder.loadFlag(imageView,item.flag);
                } catch (Exception e) {
                    imageView.setImageResource(R.drawable.ic_launcher);
                }
                break;
            default:
                FileViewHolder viewHolder2 = (FileViewHolder) holder;
                FileItem item2 = (FileItem) items.get(position);
                String title = item2.name;
                viewHolder2.title.setText(title);
                viewHolder2.subtitle.setText(item2.displayName);
                // An existing regular file gets the file icon; otherwise a title ending in "..."
                // gets the back icon, and anything else gets the book icon. This includes
                // directories and paths that don't exist. isFile is tested first, so a file whose
                // name ends in "..." still shows as a file.
                if (new File(item2.path).isFile()) {
                    viewHolder2.icon.setImageResource(R.drawable.file_icon);
                } else if (title.endsWith("...")) {
                    viewHolder2.icon.setImageResource(R.drawable.back_icon);
                } else {
                    viewHolder2.icon.setImageResource(R.drawable.ic_book);
                }
                // New listeners are made on every bind because the captured position changes when
                // a holder is reused for a different row.
                FileClickListener onClickListener = new FileClickListener(this,position);
                LinearLayout linearLayout = viewHolder2.container;
                linearLayout.setOnClickListener(onClickListener);
                DeleteFileLongClickListener onLongClickListener = new DeleteFileLongClickListener(this,position);
                linearLayout.setOnLongClickListener(onLongClickListener);
                break;
        }
    }

    public FileListAdapter(ConfigImportFileActivity importFileActivity, ArrayList arrayList) {
        super();
        // type is final, so each constructor sets it exactly once and the mode cannot change
        // afterwards.
        type = 1;
        // The import screen's listeners reach it through source.
        source = importFileActivity;
        LayoutInflater.from(importFileActivity);
        items = arrayList;
    }
}
