package com.evnelio.vpn;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Kind 0: the quiet server config check at start, once the main screen is up. */
public final class AdFetchTask implements Runnable {
    public final EvnelioActivity activity;
    public final int kind;

    public AdFetchTask(EvnelioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void execute() {
        activity.getWindow().getDecorView().post(this);
    }

    @Override
    public final void run() {
        if (kind == 0) {
            // The update outcome dismisses this dialog, so it must exist even when nothing is shown.
            activity.loadingDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
            activity.startAsyncCheck(true);
        }
    }
}
