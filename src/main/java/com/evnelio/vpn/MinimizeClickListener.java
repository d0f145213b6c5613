package com.evnelio.vpn;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** "Minimizar" of the exit dialog: the app keeps running in the background. */
public final class MinimizeClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final EvnelioActivity activity;

    public MinimizeClickListener(EvnelioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        activity.moveTaskToBack(true);
    }
}
