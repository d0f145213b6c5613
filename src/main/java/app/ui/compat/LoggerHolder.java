package app.ui.compat;

import android.graphics.Typeface;

// The text helper side of an async font load (AppCompatTextHelper's font state).
public final class LoggerHolder {
    public boolean fontPending;
    public Typeface typeface;
    public int style;
}
