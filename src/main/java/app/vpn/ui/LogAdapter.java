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

import tunnel.RecyclerAdapter;
import tunnel.AdListener;
import tunnel.MediationListener;
import logging.LogEntry;
import logging.LogUtil;
import tasks.LogClickListener;

public final class LogAdapter extends RecyclerAdapter implements Handler.Callback, View.OnTouchListener {
    public Vector allLogs;
    public Vector attachedHolders;
    public LinearLayoutManager layoutManager;
    public int levelFilter;
    public EvnelioActivity activity;
    public Vector filteredLogs;
    public int timeFormat;
    public Handler handler;

    @Override
    public MediationListener onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_log_drawer, viewGroup, false);
        inflate.setOnTouchListener(this);
        LogViewHolder logViewHolder = new LogViewHolder(inflate);
        logViewHolder.text = (TextView) inflate.findViewById(R.id.textLog);
        return logViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.filteredLogs.size();
    }

    @Override
    public long getItemId(int i) {
        return (long) ((LogEntry) this.filteredLogs.get(i)).hashCode();
    }

    @Override
    public void onBindViewHolder(MediationListener mediationListener, int i) {
        String prefix;
        String timestamp;
        String text;
        LogViewHolder logViewHolder = (LogViewHolder) mediationListener;
        EvnelioActivity evnelioActivity = this.activity;
        try {
            LogEntry logEntry = (LogEntry) this.filteredLogs.get(i);
            String message = logEntry.getMessage(evnelioActivity);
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
            if (!timestamp.isEmpty()) {
                prefix = "[" + timestamp + "] ";
            } else {
                prefix = "";
            }
            text = prefix + message;
            logViewHolder.text.setText(Html.fromHtml(text));
        } catch (Exception e) {
            LogUtil.logError(null, e);
            return;
        }
        LogClickListener clickListener = new LogClickListener(this, i, text);
        TextView textView = logViewHolder.text;
        textView.setOnClickListener(clickListener);
        textView.setOnLongClickListener(new LogLongClickListener(this, i, text));
    }

    @Override
    public void onViewDetachedFromWindow(AdListener adListener) {
        super.onViewDetachedFromWindow(adListener);
        this.attachedHolders.remove(adListener);
    }

    @Override
    public void onViewAttachedToWindow(AdListener adListener) {
        super.onViewAttachedToWindow(adListener);
        this.attachedHolders.add(adListener);
    }

    public final void applyFilter() {
        Vector vector = this.filteredLogs;
        vector.clear();
        Iterator it = this.allLogs.iterator();
        while (it.hasNext()) {
            LogEntry logEntry = (LogEntry) it.next();
            if (logEntry.level <= this.levelFilter) {
                vector.add(logEntry);
            }
        }
    }

    public final void loadLogs() {
        this.allLogs.clear();
        Vector vector = this.allLogs;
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
        int i = message.what;
        Vector vector = this.attachedHolders;
        if (i == 0) {
            LogEntry logEntry = (LogEntry) message.getData().getParcelable("logmessage");
            this.allLogs.add(logEntry);
            // Past 1000 entries, the oldest 50 are dropped
            if (this.allLogs.size() > 1000) {
                Vector oldLogs = this.allLogs;
                this.allLogs = new Vector(this.allLogs.size());
                int index = 50;
                while (index < oldLogs.size()) {
                    this.allLogs.add((LogEntry) oldLogs.elementAt(index));
                    index++;
                }
                applyFilter();
            } else {
                if (logEntry.level > this.levelFilter) {
                    return true;
                }
                this.filteredLogs.add(logEntry);
            }
            Iterator it = vector.iterator();
            while (it.hasNext()) {
                ((AdListener) it.next()).onDataChanged();
            }
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            RecyclerView recyclerView = linearLayoutManager.OooO0O0;
            RecyclerAdapter adapter = null;
            if (recyclerView != null) {
                adapter = recyclerView.getAdapter();
            }
            int itemCount = 0;
            if (adapter != null) {
                itemCount = adapter.getItemCount();
            }
            linearLayoutManager.Oooooo(itemCount - 1);
        } else if (i == 1) {
            Iterator it2 = vector.iterator();
            while (it2.hasNext()) {
                ((AdListener) it2.next()).onDataChanged();
            }
            loadLogs();
        } else if (i == 2) {
            Iterator it3 = vector.iterator();
            while (it3.hasNext()) {
                ((AdListener) it3.next()).onDataChanged();
            }
        } else if (i == 3) {
            applyFilter();
            Iterator it4 = vector.iterator();
            while (it4.hasNext()) {
                ((AdListener) it4.next()).onDataChanged();
            }
        }
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
