/*
 * A preference for an editable text value whose summary shows the value itself. When the value is
 * empty, it shows the summary captured at construction instead. setText passes each new value on
 * to setSummary.
 */
package com.evnelio.vpn.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

import com.evnelio.http.R;

public class SummaryEditTextPreference extends EditTextPreference {

    // Summary shown while the text is empty.
    public CharSequence emptySummary = getSummary();

    public SummaryEditTextPreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextPreferenceStyle);
        emptySummary = getSummary();
    }

    public SummaryEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setText(String text) {
        super.setText(text);
        setSummary(text);
    }

    @Override
    public final void setSummary(CharSequence text) {
        // Any CharSequence that is not a String fails this cast; for example "host" is shown
        // unchanged and "" restores emptySummary.
        String value = (String) text;
        if (value.toString().isEmpty()) {
            super.setSummary(emptySummary);
        } else {
            super.setSummary(value);
        }
    }
}
