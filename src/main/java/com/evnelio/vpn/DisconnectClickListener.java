/*
 * Passes a SweetAlertDialog confirm click to the activity's startVpnOrPrompt, with the activity as
 * its own argument. The dialog is not dismissed here.
 */
package com.evnelio.vpn;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DisconnectClickListener
        implements SweetAlertDialog.OnSweetClickListener {
    public final EvnelioActivity activity;

    public DisconnectClickListener(EvnelioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        EvnelioActivity activity = this.activity;
        activity.startVpnOrPrompt(activity);
    }
}
