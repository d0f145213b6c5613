/*
 * SweetAlert button handler that ends the whole process with exit status zero when clicked.
 */
package com.evnelio.vpn;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ExitOnClickListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        System.exit(0);
    }

    public ExitOnClickListener() {
    }
}
