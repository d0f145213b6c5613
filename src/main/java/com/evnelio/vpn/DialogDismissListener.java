/*
 * Click handler that dismisses the dialog it was built with, whatever view was clicked. The
 * constructor also stores an integer in a public field.
 */
package com.evnelio.vpn;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int buttonId;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DialogDismissListener(Dialog dialog, int i) {
        this.buttonId = i;
        this.dialog = dialog;
    }
}
