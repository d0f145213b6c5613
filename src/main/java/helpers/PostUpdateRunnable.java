package helpers;

import android.widget.TextView;

import com.evnelio.http.R;
import com.evnelio.vpn.EvnelioActivity;

/**
 * Kind 7 runs after a new server config is saved: the main screen shows its version and server,
 * then the updated dialog.
 */
public final class PostUpdateRunnable implements Runnable {
    public final EvnelioActivity activity;
    public final int kind;

    public PostUpdateRunnable(EvnelioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                ((TextView) activity.findViewById(R.id.config_version_info)).setText("Servidores: " + activity.serversHolder.getVersion());
                activity.updateServerInfo();
                EvnelioActivity.showServersUpdatedDialog(activity);
                return;
        }
    }
}
