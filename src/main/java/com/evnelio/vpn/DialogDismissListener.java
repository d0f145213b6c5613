package com.evnelio.vpn;

import android.view.View;

import app.tasks.DismissableDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final int buttonId;
    public final DismissableDialog dialog;

    /**
     * Any click dismisses the dialog, whichever view was pressed; buttonId is not consulted.
     */
    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DialogDismissListener(DismissableDialog dialog, int i) {
        this.buttonId = i;
        this.dialog = dialog;
    }
}
