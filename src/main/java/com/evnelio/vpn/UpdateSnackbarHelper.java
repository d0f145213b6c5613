/*
 * Shows an indefinite snackbar offering to install an app update, but only when the update info's
 * OooO00o field equals 11. It finds a host view by walking up from the activity's content view. It
 * then adds an "Instalar" action, handled by an ActivityClickListener for the activity, and
 * recolors the action and message text.
 */
package com.evnelio.vpn;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.zza;
import com.evnelio.http.R;


public final class UpdateSnackbarHelper {
    public final EvnelioActivity activity;

    public UpdateSnackbarHelper(EvnelioActivity activity) {
        this.activity = activity;
    }

    public final void showUpdateSnackbar(zza appUpdateInfo) {
        EvnelioActivity activity = this.activity;
        if (appUpdateInfo.OooO00o == 11) {
            View view = activity.findViewById(android.R.id.content);
            ViewGroup parentGroup = null;
            // Walk up from the content view to a CoordinatorLayout or the content frame
            do {
                if (view instanceof CoordinatorLayout) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                // The walk starts at the view with id android.R.id.content, so if that view is a
                // FrameLayout it is chosen on the first pass.
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        parentGroup = (ViewGroup) view;
                        break;
                    }
                    // Any other FrameLayout is only kept as a fallback, and the walk continues so
                    // that a CoordinatorLayout or the content frame higher up still wins.
                    parentGroup = (ViewGroup) view;
                }
                if (view != null) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                }
            } while (view != null);
            // Reached only when no view on the path is a CoordinatorLayout or FrameLayout,
            // including when findViewById returned null and the loop ran once with nothing to
            // check.
            if (parentGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            // Material's own Snackbar, which the inlined builder and manager calls stood for.
            final Snackbar snackbar = Snackbar.make(parentGroup, "Actualización casi lista", -2);
            ActivityClickListener activityListener = new ActivityClickListener(activity, 0);
            snackbar.setAction("Instalar", activityListener);
            snackbar.setActionTextColor(Color.parseColor("#00ADBE"));
            snackbar.show();
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        }
    }
}
