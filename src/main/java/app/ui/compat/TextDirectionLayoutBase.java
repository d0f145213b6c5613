package app.ui.compat;

import android.text.StaticLayout;
import android.widget.TextView;

// Before API 23 a StaticLayout.Builder takes no text direction, so the base applies nothing.
public class TextDirectionLayoutBase {
    public void applyTo(StaticLayout.Builder builder, TextView view) {
    }
}
