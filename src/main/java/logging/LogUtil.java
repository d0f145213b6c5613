/*
 * Keeps a bounded, process-wide list of log lines and the current state name, and pushes both
 * outward. addLogItem appends each entry, trims the list and posts the entry in a Bundle, with
 * what 0, to every LogAdapter handler; clear posts what 1 instead. updateState records state and
 * message under the class lock, logs the message, then calls each StateListener with a title
 * resource and a ConnectionStatus.
 */
package logging;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.vpn.ui.LogAdapter;
import com.evnelio.http.R;

import java.util.LinkedList;
import java.util.Vector;

/** The app-wide log and connection state: log lines go to the log views, state changes to state listeners. */
public final class LogUtil {
    private static final int MAX_LINES = 1000;

    public static final LinkedList<LogEntry> logLines = new LinkedList<>();
    public static final Vector<LogAdapter> listeners = new Vector<>();
    public static final Vector<StateListener> stateListeners = new Vector<>();
    // Last state name: "INICIANDO", "CONECTANDO", "tunnelType" (connected), "PARANDO", "DESCONECTADO"
    public static String mode = "DESCONECTADO";
    private static String lastMessage = "";

    public static boolean isRunning() {
        // Any state other than the two stopped names counts as running, so an unknown name reads
        // as active.
        return !"DESCONECTADO".equals(mode) && !"PARANDO".equals(mode);
    }

    public static boolean isActive() {
        return isRunning();
    }

    public static void log(String message) {
        addLogItem(new LogEntry(LogEntry.INFO, message));
    }

    public static void logLine(String message) {
        log(message);
    }

    public static void logDebug(String message) {
        addLogItem(new LogEntry(LogEntry.DEBUG, message));
    }

    public static void logError(String message) {
        addLogItem(new LogEntry(LogEntry.ERROR, message));
    }

    public static void logError(String message, Throwable e) {
        Log.e("LogUtil", String.valueOf(message), e);
        String text = e.getMessage() != null ? e.getMessage() : e.toString();
        // E.g. message "Connect" and exception text "timeout" log "Connect: timeout"; a null
        // message logs the exception text alone.
        logError(message != null ? message + ": " + text : text);
    }

    public static synchronized void addLogItem(LogEntry entry) {
        logLines.add(entry);
        // Trimming waits until the list passes 1050 lines, then cuts it back to 1000 oldest-first,
        // so removal runs in batches rather than on each add.
        if (logLines.size() > MAX_LINES + 50) {
            while (logLines.size() > MAX_LINES) {
                logLines.removeFirst();
            }
        }
        for (LogAdapter listener : listeners) {
            Handler handler = listener.handler;
            // Listeners without a handler yet are skipped for this line, though it still stays in
            // logLines.
            if (handler == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("logmessage", entry);
            Message message = Message.obtain(handler, 0);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    public static synchronized void clear() {
        logLines.clear();
        for (LogAdapter listener : listeners) {
            if (listener.handler != null) {
                listener.handler.sendEmptyMessage(1);
            }
        }
    }

    public static void updateState(String state, String message) {
        StateListener[] targets;
        // Listeners are snapshotted under the lock but called after it is released, so one may
        // unregister during its callback.
        synchronized (LogUtil.class) {
            mode = state;
            lastMessage = message;
            targets = stateListeners.toArray(new StateListener[0]);
        }
        // The message is logged as an INFO line before any listener hears of the change.
        log(message);
        ConnectionStatus status = statusOf(state);
        for (StateListener listener : targets) {
            listener.updateState(state, message, resolveTitle(state), status, null);
        }
    }

    public static void updateStatus(String state, String message) {
        updateState(state, message);
    }

    public static void log(String state, String message) {
        updateState(state, message);
    }

    private static ConnectionStatus statusOf(String state) {
        // A null state throws NullPointerException here; PARANDO, DESCONECTADO and any unknown
        // name all map to LEVEL_NOTCONNECTED.
        switch (state) {
            case "INICIANDO":
                return ConnectionStatus.LEVEL_START;
            case "CONECTANDO":
                return ConnectionStatus.LEVEL_CONNECTING;
            case "tunnelType":
                return ConnectionStatus.LEVEL_CONNECTED;
            default:
                return ConnectionStatus.LEVEL_NOTCONNECTED;
        }
    }

    public static int resolveTitle(String state) {
        // Only INICIANDO and DESCONECTADO have their own titles; every other state, connected
        // included, shows app_name.
        switch (state) {
            case "INICIANDO":
                return R.string.starting_service_ssh;
            case "DESCONECTADO":
                return R.string.state_disconnected;
            default:
                return R.string.app_name;
        }
    }

    /** A new listener is told the current state at once. */
    public static void register(StateListener listener) {
        synchronized (LogUtil.class) {
            // A repeat registration returns early and gets no initial callback.
            if (stateListeners.contains(listener)) {
                return;
            }
            stateListeners.add(listener);
        }
        // The first callback is made outside the lock and, like updateState, passes a null intent.
        listener.updateState(mode, lastMessage, resolveTitle(mode), statusOf(mode), (Intent) null);
    }

    public static synchronized void unregister(StateListener listener) {
        stateListeners.remove(listener);
    }
}
