/*
 * RecyclerView adapter for the log panel, driven by Handler messages. allLines keeps every
 * received entry, and visibleLines is the subset whose level passes logLevel, which is the list
 * the rows show. Messages append one entry, reload from the shared LogUtil buffer, redraw, or
 * re-filter. Each row renders an optional timestamp prefix plus HTML message, and tapping or
 * long-pressing it copies that text. None of the fields are initialised here, so they must be set
 * before the adapter is used.
 */
package app.vpn.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnelio.http.R;
import com.evnelio.vpn.EvnelioActivity;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Vector;

import logging.LogEntry;
import logging.LogUtil;

public final class LogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Handler.Callback, View.OnTouchListener {
    /**
     * Every received entry in arrival order, capped in handleMessage; visibleLines is rebuilt from
     * it.
     */
    public Vector allLines;
    /**
     * View holders currently attached to the window, added and removed by the attach and detach
     * callbacks.
     */
    public Vector pendingLines;
    public LinearLayoutManager layoutManager;
    /**
     * Highest level shown: an entry is visible only when its level is at most this value.
     */
    public int logLevel;
    public EvnelioActivity context;
    public Vector visibleLines;
    /**
     * 0 means no timestamp, 1 HH:mm, 2 full date and time, and any other value the device's time
     * format.
     */
    public int timeFormat;
    public int startMarker;
    public Handler handler;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_log_drawer, viewGroup, false);
        inflate.setOnTouchListener(this);
        LogViewHolder logViewHolder = new LogViewHolder(inflate);
        logViewHolder.text = (TextView) inflate.findViewById(R.id.textLog);
        return logViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.visibleLines.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids come from the entry's hashCode, not from its position.
        return (long) ((LogEntry) this.visibleLines.get(i)).hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mediationListener, int i) {
        String prefix;
        String timestamp;
        String text;
        LogViewHolder logViewHolder = (LogViewHolder) mediationListener;
        EvnelioActivity evnelioActivity = this.context;
        try {
            LogEntry logEntry = (LogEntry) this.visibleLines.get(i);
            String message = logEntry.getMessage(evnelioActivity);
            // With format 1, an entry logged at a quarter past nine shows as "[09:15] " followed
            // by its message.
            if (this.timeFormat != 0) {
                Date date = new Date(logEntry.time);
                int format = this.timeFormat;
                if (format == 2) {
                    timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
                } else if (format == 1) {
                    timestamp = new SimpleDateFormat("HH:mm").format(date);
                } else {
                    timestamp = DateFormat.getTimeFormat(evnelioActivity).format(date);
                }
            } else {
                timestamp = "";
            }
            // With format 0 the timestamp is empty, so the row is the bare message with no
            // brackets.
            if (!timestamp.isEmpty()) {
                prefix = "[" + timestamp + "] ";
            } else {
                prefix = "";
            }
            text = prefix + message;
            // The text is parsed as HTML, so markup in a message is rendered rather than shown
            // literally.
            logViewHolder.text.setText(Html.fromHtml(text));
        } catch (Exception e) {
            LogUtil.logError(null, e);
            return;
        }
        // Click and long click get separate listeners, both carrying the same prefixed HTML text.
        LogLongClickListener clickListener = new LogLongClickListener(this, i, text);
        TextView textView = logViewHolder.text;
        textView.setOnClickListener(clickListener);
        textView.setOnLongClickListener(new LogLongClickListener(this, i, text));
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder adListener) {
        super.onViewDetachedFromWindow(adListener);
        this.pendingLines.remove(adListener);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder adListener) {
        super.onViewAttachedToWindow(adListener);
        this.pendingLines.add(adListener);
    }

    /**
     * Rebuilds visibleLines in place from allLines, keeping order; the caller must notify the
     * adapter afterwards.
     */
    public final void applyFilter() {
        Vector vector = this.visibleLines;
        vector.clear();
        Iterator it = this.allLines.iterator();
        while (it.hasNext()) {
            LogEntry logEntry = (LogEntry) it.next();
            if (logEntry.level <= this.logLevel) {
                vector.add(logEntry);
            }
        }
    }

    /**
     * Replaces allLines with a snapshot of the LogUtil buffer, copied while holding the LogUtil
     * class monitor, then re-filters.
     */
    public final void loadEntries() {
        this.allLines.clear();
        Vector vector = this.allLines;
        LinkedList linkedList = LogUtil.logLines;
        LogEntry[] logEntryArr;
        synchronized (LogUtil.class) {
            LinkedList buffer = LogUtil.logLines;
            logEntryArr = (LogEntry[]) buffer.toArray(new LogEntry[buffer.size()]);
        }
        Collections.addAll(vector, logEntryArr);
        applyFilter();
    }

    @Override
    public boolean handleMessage(Message message) {
        // what selects the action: 0 appends one entry, 1 reloads everything, 2 only redraws, 3
        // re-filters.
        int i = message.what;
        Vector vector = this.pendingLines;
        if (i == 0) {
            // The entry arrives as a Parcelable under the "logmessage" key.
            LogEntry logEntry = (LogEntry) message.getData().getParcelable("logmessage");
            this.allLines.add(logEntry);
            // Past 1000 entries, the oldest 50 are dropped
            if (this.allLines.size() > 1000) {
                Vector oldLogs = this.allLines;
                this.allLines = new Vector(this.allLines.size());
                int index = 50;
                while (index < oldLogs.size()) {
                    this.allLines.add((LogEntry) oldLogs.elementAt(index));
                    index++;
                }
                applyFilter();
            } else {
                // Below the cap, a hidden entry returns without notifying or scrolling, and a
                // visible one is appended without a full re-filter.
                if (logEntry.level > this.logLevel) {
                    return true;
                }
                this.visibleLines.add(logEntry);
            }
            notifyDataSetChanged();
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            RecyclerView recyclerView = this.context.recyclerLog;
            RecyclerView.Adapter adapter = null;
            if (recyclerView != null) {
                adapter = recyclerView.getAdapter();
            }
            int itemCount = 0;
            if (adapter != null) {
                itemCount = adapter.getItemCount();
            }
            // Scrolls to the last item of the activity's log list; with no view or adapter the
            // count is 0 and position -1 is requested.
            linearLayoutManager.scrollToPosition(itemCount - 1);
        } else if (i == 1) {
            notifyDataSetChanged();
            loadEntries();
        } else if (i == 2) {
            notifyDataSetChanged();
        } else if (i == 3) {
            applyFilter();
            notifyDataSetChanged();
        }
        // Every message, unknown what values included, is reported as handled.
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch to the row's normal click handling.
        return false;
    }
}
