/*
 * Static pass-throughs to the TextView methods for auto-size granularity, preset or uniform
 * auto-size settings, and font variation settings.
 */
package app.ui.compat;

import android.widget.TextView;

public abstract class TextViewAutoSizeHelper {
    public static int getAutoSizeStepGranularity(TextView view) {
        return view.getAutoSizeStepGranularity();
    }

    public static void setAutoSizePresetSizes(TextView view, int[] presetSizes, int unit) {
        view.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }

    public static void setAutoSizeUniform(TextView view, int minSize, int maxSize, int stepGranularity, int unit) {
        view.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepGranularity, unit);
    }

    /**
     * Returns the platform's boolean result, which is false when the settings do not take effect
     * on the current font.
     */
    public static boolean setFontVariation(TextView view, String fvs) {
        return view.setFontVariationSettings(fvs);
    }
}
