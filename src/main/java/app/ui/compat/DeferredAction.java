/*
 * Defers one of several small UI or result-delivery actions behind a Runnable, so one class can be
 * posted to a handler or a view. A constructor stores two objects, an int code and a mode, and run
 * switches on the mode. Each branch casts the objects to the types that mode expects and uses code
 * as a typeface style, result code, request code, notification id or sheet state. Objects that do
 * not match the mode fail with ClassCastException when run executes.
 */
package app.ui.compat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import dispatch.BundleSender;
import intents.IntentResultHandler;
import results.SyncResult;

// Runnable whose action is selected by the "results" field.
public final class DeferredAction implements Runnable {
    public final Object obj;
    public final Object target;
    public final int code;
    public final int results;

    /**
     * The first object goes to obj and the second to target; the (Object, Object, int, int)
     * constructor uses the reverse mapping.
     */
    public DeferredAction(Object object, int i, Object object2, int i2) {
        this.results = i2;
        this.obj = object;
        this.code = i;
        this.target = object2;
    }

    @Override
    public void run() {
        int grant = this.code;
        Object obji = this.target;
        Object val = this.obj;
        // Mode 7 and any other value outside 0 to 6 fall through to the default branch.
        switch (results) {
            case 0:
                Typeface font = (Typeface) val;
                ((TextView) obji).setTypeface(font, grant);
                return;
            case 1:
                ((BundleSender) val).receiver.send(grant, (Bundle) obji);
                return;
            case 2:
                // Reports the current grant state of each permission to the activity's own
                // callback, with code as the request code. An empty array yields empty results,
                // and the activity must implement OnRequestPermissionsResultCallback.
                String[] permission = (String[])((String[])obji);
                int[] grantResults = new int[permission.length];
                Activity activity = (Activity)val;
                PackageManager pm = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int permissionCount = permission.length;
                for(int i = 0; i < permissionCount; ++i) {
                    grantResults[i] = pm.checkPermission(permission[i], packageName);
                }
                ((ActivityCompat.OnRequestPermissionsResultCallback)activity).onRequestPermissionsResult(grant, permission, grantResults);
                return;
            case 3:
                // Looks up the key stored for request code code in OooO0O0; when there is no key,
                // the result is dropped.
                Object result = ((SyncResult)obji).value;
                androidx.activity.result.uff80uff84uffc2uffc2uff80uffc2uffc2uffaeuffc3uffa2 registry = (androidx.activity.uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a)val;
                String key = (String)registry.OooO0O0.get(grant);
                if (key != null) {
                    androidx.activity.result.uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a pair = (androidx.activity.result.uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a)registry.OooO0o.get(key);
                    if (pair != null) {
                        androidx.activity.result.uffa3uffa3uffa2uffc2uffb0uffa2uff84uffa5uff80 callback = pair.OooO00o;
                        if (callback != null) {
                            // The callback fires only if the key was still in OooO0o0, and the
                            // method returns either way.
                            if (registry.OooO0o0.remove(key)) {
                                callback.OooO00o(result);
                            }
                            return;
                        }
                    }

                    // With no pair or no callback, the result is parked in OooO0oO under the key,
                    // and the key is removed from OooO0oo.
                    registry.OooO0oo.remove(key);
                    registry.OooO0oO.put(key, result);
                }
                return;
            case 4:
                IntentSender.SendIntentException e = (IntentSender.SendIntentException)obji;
                // Wraps the send exception in an Intent carrying the intent-sender-request action,
                // and delivers it with result code 0 for request code code.
                Intent intent1 = (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e);
                ((androidx.activity.uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a)val).OooO00o(grant, 0, intent1);
                return;
            case 5:
                Intent intenti = (Intent)val;
                ((IntentResultHandler)obji).onResult(grant, intenti);
                return;
            case 6:
                Notification n = (Notification)obji;
                // val is androidx.work's SystemForegroundService; its NotificationManager field is private.
                ((NotificationManager)((Service)val).getSystemService(Context.NOTIFICATION_SERVICE)).notify(grant, n);
                return;

            // Mode 7 settles the sheet to code. The drag helper and setStateInternal are not
            // public, so the public setState runs the settle.
            default:
                BottomSheetBehavior behavior = (BottomSheetBehavior)val;
                // setState is called only when the state differs, so a sheet already in the target
                // state is left alone.
                if (behavior.getState() != grant) {
                    behavior.setState(grant);
                }
        }
    }

    /**
     * Maps the first object to target and the second to obj, the reverse of the other general
     * constructor.
     */
    public DeferredAction(Object object, Object object2, int i, int i2) {
        this.results = i2;
        this.target = object;
        this.obj = object2;
        this.code = i;
    }

    /**
     * Fixes the mode at 7, so run settles the given behavior to state i.
     */
    public DeferredAction(BottomSheetBehavior behavior, View view, int i) {
        this.results = 7;
        this.obj = behavior;
        this.target = view;
        this.code = i;
    }
}
