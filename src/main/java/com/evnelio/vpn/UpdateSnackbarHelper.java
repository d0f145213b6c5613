package com.evnelio.vpn;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.ads.Sb;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.zza;
import com.evnelio.http.R;

import snackbar.MessageBar;
import snackbar.MessageBarCallback;
import snackbar.MessageBarRecord;
import snackbar.SnackbarActionListener;

public final class UpdateSnackbarHelper {
    public final EvnelioActivity activity;

    public UpdateSnackbarHelper(EvnelioActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing unless OooO00o equals 11.
     */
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
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        parentGroup = (ViewGroup) view;
                        break;
                    }
                    // A FrameLayout that is not the content frame is kept only as a fallback. The
                    // walk goes on in case a CoordinatorLayout or the content frame lies higher
                    // up.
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
            // Reached only when no CoordinatorLayout or FrameLayout was found on the path up.
            if (parentGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            LayoutInflater inflater = LayoutInflater.from(parentGroup.getContext());
            TypedArray array = parentGroup.getContext().obtainStyledAttributes(MessageBar.CONTENT_STYLE_ATTRS);
            // A result of -1 means the theme does not set the attribute, so the design layout is
            // inflated instead of the material one.
            int resourceId = array.getResourceId(0, -1);
            array.recycle();
            SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1
                    ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parentGroup, false);
            final MessageBar snackbar = new MessageBar(parentGroup, layout, layout);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText("Actualización casi lista");
            int duration = -2;
            snackbar.duration = -2;
            ActivityClickListener activityListener = new ActivityClickListener(activity, 0);
            // "Instalar" is a non-empty literal, so only the else branch runs.
            if (TextUtils.isEmpty("Instalar")) {
                snackbar.hasAction = false;
                Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
                // 8 is View.GONE.
                actionView.setVisibility(8);
                actionView.setOnClickListener(null);
            } else {
                snackbar.hasAction = true;
                Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
                // 0 is View.VISIBLE.
                actionView.setVisibility(0);
                actionView.setText("Instalar");
                SnackbarActionListener snackbarActionListener = new SnackbarActionListener(0, snackbar, activityListener);
                actionView.setOnClickListener(snackbarActionListener);
            }
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(Color.parseColor("#00ADBE"));
            Sb instance = Sb.OooO0oO();
            // Both candidates are -2 here, so the chosen duration is -2 either way.
            if (!snackbar.hasAction || !snackbar.accessibilityManager.isTouchExplorationEnabled()) {
                duration = snackbar.duration;
            }
            MessageBarCallback callback = snackbar.dismissListener;
            // Held so the record fields are read and replaced together.
            synchronized (instance.OooOOO) {
                // The callback matches the current record: its duration is updated and its pending
                // handler messages are removed before it is passed to OooOo00.
                if (instance.OooO(callback)) {
                    MessageBarRecord snackbarRecord = (MessageBarRecord) instance.OooOOOo;
                    snackbarRecord.duration = duration;
                    ((Handler) instance.OooOOOO).removeCallbacksAndMessages(snackbarRecord);
                    instance.OooOo00((MessageBarRecord) instance.OooOOOo);
                } else {
                    boolean z2;
                    // Otherwise the waiting record is reused if it holds the same callback, or
                    // replaced with a new one.
                    if (instance.OooOOo0 != null) {
                        MessageBarRecord snackbarRecord2 = (MessageBarRecord) instance.OooOOo0;
                        if (snackbarRecord2 == null || snackbarRecord2.callbackRef.get() != callback) {
                            z2 = false;
                        } else {
                            z2 = true;
                        }
                    } else {
                        z2 = false;
                    }
                    if (z2) {
                        ((MessageBarRecord) instance.OooOOo0).duration = duration;
                    } else {
                        instance.OooOOo0 = new MessageBarRecord(duration, callback);
                    }
                    MessageBarRecord snackbarRecord3 = (MessageBarRecord) instance.OooOOOo;
                    // If there is no current record or OooO00o(record, 4) returns false, the
                    // current record is cleared and OooOo0 runs.
                    if (snackbarRecord3 == null || !instance.OooO00o(snackbarRecord3, 4)) {
                        instance.OooOOOo = null;
                        instance.OooOo0();
                    }
                }
            }
            ((TextView) snackbar.view.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        }
    }
}
