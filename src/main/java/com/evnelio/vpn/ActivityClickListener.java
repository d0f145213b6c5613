/*
 * Routes clicks from an EvnelioActivity's views to one action, chosen by the actionId fixed at
 * construction. Id 0 completes an in-app update through the activity's UpdateManager and its
 * service connection. Ids 1 and 2 both call startVpnOrPrompt. Id 3 starts loading a rewarded Unity
 * ad and shows a cancelable progress dialog, which is kept on the activity. Every other id opens
 * ConfigGeralActivity.
 */
package com.evnelio.vpn;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import errors.UpdateException;
import playcore.PlayLogger;
import app.taskresults.TaskResults;
import app.tasks2.CompletionSource;
import app.update.AppUpdateTask;
import update.UpdateManager;
import update.UpdateService;
import updater.ServiceConnector;

import com.evnelio.http.R;
import com.evnelio.vpn.activities.ConfigGeralActivity;
import com.unity3d.ads.UnityAds;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 3 have their own actions, and any other value, negative
     * ones included, falls through to the default branch.
     */
    public final int actionId;
    public final EvnelioActivity activity;

    public ActivityClickListener(EvnelioActivity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int switchingField = this.actionId;
        EvnelioActivity activity =
                this.activity;
        switch (switchingField) {
            case 0:
                // Complete a downloaded in-app update, or report an error when the update service is unavailable
                UpdateManager appState = activity.updateManager;
                String packageName = appState.context.getPackageName();
                UpdateService manager = appState.service;
                ServiceConnector appUpdateService = manager.connection;
                // Without a service connection the update cannot be completed, so error code -9 is
                // logged instead. It is logged at level 6, which is Log.ERROR, and only when the
                // "PlayCore" tag allows it.
                if (appUpdateService == null) {
                    Object[] os = new Object[] {-9};
                    PlayLogger logger = UpdateService.LOGGER;
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e(
                                "PlayCore",
                                PlayLogger.format(logger.tag, "onError(%d)", os));
                    }
                    TaskResults.forError(
                            new UpdateException(-9));
                } else {
                    Object[] os = new Object[] {packageName};
                    UpdateService.LOGGER.info(
                            "completeUpdate(%s)",
                            os);
                    // The same CompletionSource is passed in both completion slots of both tasks.
                    // The first task carries the manager and the package name. The second wraps
                    // the connection and that first task, and only the second is posted, so the
                    // work runs on the connection's handler thread and not inside this click.
                    CompletionSource completionSource = new CompletionSource();
                    AppUpdateTask updateTask =
                            new AppUpdateTask(manager, completionSource, completionSource, packageName, 1);
                    AppUpdateTask updateTask2 =
                            new AppUpdateTask(
                                    appUpdateService, completionSource, completionSource, updateTask, 2);
                    appUpdateService
                            .getHandler()
                            .post(updateTask2);
                }
                return;
            case 1:
                activity.startVpnOrPrompt(activity);
                return;
            // Same action as case 1, so ids 1 and 2 behave the same.
            case 2:
                activity.startVpnOrPrompt(activity);
                return;
            case 3:
                // Loading starts before the dialog is created, and the load outcome goes to
                // RenewAccessAdLoadListener, not to this method.
                UnityAds.load(
                        "Rewarded_Android",
                        new RenewAccessAdLoadListener(activity));
                ProgressDialog progressDialog =
                        new ProgressDialog(activity, R.style.AlertDialog);
                // Stored on the activity, replacing any earlier reference; because it is
                // cancelable, the user can close it before the ad finishes loading.
                activity.progressDialog = progressDialog;
                progressDialog.setMessage("Cargando Anuncio, por favor espere!!");
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.show();
                return;
            default:
                Intent intent = new Intent(activity, ConfigGeralActivity.class);
                // setFlags replaces all existing flags on the intent with FLAG_ACTIVITY_NEW_TASK
                // alone.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
        }
    }
}
