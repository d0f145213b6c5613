/*
 * Click handler that asks the activity to show an interstitial ad and then starts the server list
 * screen.
 */
package com.evnelio.vpn;

import android.content.Intent;
import android.view.View;

import com.evnelio.vpn.servers.ServersActivity;

public final class OpenServersListener implements View.OnClickListener {
    public final EvnelioActivity activity;

    public OpenServersListener(EvnelioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EvnelioActivity evnelioActivity = this.activity;
        evnelioActivity.showInterstitialAd();
        Intent intent = new Intent(evnelioActivity, ServersActivity.class);
        // The index saved under LastSelectedServer in the activity's config store is passed as the
        // "position" extra, with 0 given as the fallback.
        intent.putExtra("position", evnelioActivity.prefsHolder.configStore.getInt("LastSelectedServer", 0));
        evnelioActivity.startActivity(intent);
    }
}
