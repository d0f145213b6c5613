package app.ads2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;

import ads.core.AdsLog;

/** Starts the activities an ad click leads to. */
public final class IntentLauncher {
    public void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // A non-activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Marks the VIEW intent as a custom tab, so a browser that supports tabs opens it as one. */
    public void openCustomTab(Context context, Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        extras.putString("com.android.browser.application_id", context.getPackageName());
        intent.putExtras(extras);
    }

    /** Opens the URI for the user; 5 means it was opened. Throws ActivityNotFoundException. */
    public static int resolveResult(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return 5;
    }

    public AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    /** Opens the URI in a browser, as from the ads debug dialogs. */
    public void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(context, intent);
    }

    /** The ads SDK's handler on the main thread. */
    public static final SafeHandler schemes = new SafeHandler(Looper.getMainLooper(), 0);

    /** Logs which view a signals call came from (2 view signals, 4 click signals), for ad debugging. */
    public static void track(View view, int type) {
        AdsLog.debug("Signals " + type + " for " + view);
    }

    /** The URI's query parameters (an ad message's arguments) as a map. */
    public static HashMap<String, String> resolveUri(Uri uri) {
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
