package com.evnelio.vpn;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** "Salir" of the main screen's exit dialog: closes the dialog and the screen. */
public final class UpdateDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final EvnelioActivity activity;

    public UpdateDialogListener(EvnelioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        activity.finish();
    }
}
