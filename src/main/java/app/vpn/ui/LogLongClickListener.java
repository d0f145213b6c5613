/*
 * Attached by LogAdapter to each log row as both click and long-click listener, holding that row's
 * timestamp-prefixed HTML text.
 */
package app.vpn.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;

/** Copies a log line's text (without its HTML) to the clipboard; also the line's click listener. */
public final class LogLongClickListener implements View.OnLongClickListener, View.OnClickListener {
    public final LogAdapter host;
    public final String text;

    public LogLongClickListener(LogAdapter logAdapter, int i, String text) {
        this.host = logAdapter;
        this.text = text;
    }

    @Override
    public final boolean onLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Tags are stripped and entities decoded, so "[09:15] <b>up</b>" reaches the clipboard as
        // "[09:15] up" under the label "Log Entry".
        clipboard.setPrimaryClip(ClipData.newPlainText("Log Entry", Html.fromHtml(this.text).toString()));
        return true;
    }

    @Override
    public final void onClick(View view) {
        // A plain tap does exactly what a long press does, so one tap is enough to copy.
        onLongClick(view);
    }
}
