/*
 * A preference for an editable text value whose summary hides the value behind asterisks. When the
 * value is empty, it falls back to the summary captured at construction. setText sends every new
 * value through setSummary, so the shown summary follows the text.
 */
package com.evnelio.vpn.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

import com.evnelio.http.R;

public class PasswordEditTextPreference extends EditTextPreference {

    // Summary shown while the text is empty.
    public CharSequence emptySummary = getSummary();

    public PasswordEditTextPreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextPreferenceStyle);

        emptySummary = getSummary();
    }

    public PasswordEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setText(String text) {
        super.setText(text);
        setSummary(text);
    }

    @Override
    public final void setSummary(CharSequence text) {
        // The cast requires a String; for example "abc" is shown as "***", and "" shows
        // emptySummary.
        String value = (String) text;
        if (value.toString().isEmpty()) {
            super.setSummary(emptySummary);
        } else {
            // Mask the value with one asterisk per character.
            StringBuilder password = new StringBuilder();
            for (int i = 0; i < value.toString().length(); i++)
                password.append("*");

            super.setSummary(password.toString());
        }
    }
}
