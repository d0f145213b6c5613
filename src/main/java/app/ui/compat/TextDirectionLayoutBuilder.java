/*
 * Supplies the text-direction step when a StaticLayout.Builder is set up for a TextView,
 * overriding applyTo from TextDirectionLayoutBase.
 */
package app.ui.compat;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionLayoutBuilder extends TextDirectionLayoutBase {
    // Reads the view's text direction heuristic reflectively, falling back to FIRSTSTRONG_LTR.
    @Override
    public void applyTo(StaticLayout.Builder builder, TextView view) {
        Object heuristic = TextDirectionReflector.invokeMethod(view, TextDirectionHeuristics.FIRSTSTRONG_LTR, "getTextDirectionHeuristic");
        // The cast relies on invokeMethod returning a TextDirectionHeuristic; any other type
        // throws ClassCastException.
        builder.setTextDirection((TextDirectionHeuristic)heuristic);
    }
}
