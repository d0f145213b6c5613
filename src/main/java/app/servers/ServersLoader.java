/*
 * Runs one of two jobs chosen by mode. Mode 0 reads the Servers array from the activity's config
 * store and builds a ServerItem for each entry. It appends each item to the activity's serverList
 * and posts a mode-1 loader to the UI thread after every append. Mode 1 only tells the activity's
 * server adapter that its data changed. A JSONException ends the loop, keeps the entries already
 * added, and is passed on the UI thread to a TaskDispatcher with code 14.
 */
package app.servers;

import app.tasks.TaskDispatcher;

import com.evnelio.http.R;
import com.evnelio.vpn.servers.ServersActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServersLoader implements Runnable {
    public final int mode;
    public final ServersActivity activity;

    public ServersLoader(ServersActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ServersActivity activity = this.activity;
        // mode 0 parses the server list, any other mode refreshes the list on the UI thread
        switch (mode) {
            case 0:
                int requestCode = ServersActivity.INITIAL_MODE;
                activity.getClass();
                try {
                    JSONArray serversArray = activity.configStore.loadConfig().getJSONArray("Servers");

                    for (int i = 0; i < serversArray.length(); i++) {
                        JSONObject serverJson = serversArray.getJSONObject(i);
                        ServerItem model = new ServerItem();
                        // getString throws JSONException when Name, FLAG or sPais is missing, so
                        // one incomplete entry stops the remaining entries from loading.
                        String name = serverJson.getString("Name");
                        String flag = serverJson.getString("FLAG");
                        String country = serverJson.getString("sPais");

                        // An empty sPais value falls back to the app name string, so that entry
                        // shows the app name in its country line.
                        if (!country.isEmpty())
                            model.country = country;
                        else {
                            model.country = activity.getString(R.string.app_name);
                        }

                        model.name = name;
                        model.flag = flag;
                        model.position = i;
                        activity.serverList.add(model);

                        activity.runOnUiThread(new ServersLoader(activity, 1));
                    }
                } catch (JSONException e) {
                    activity.runOnUiThread(new TaskDispatcher(14, activity, e));
                }
                break;
            default:
                activity.serverAdapter.notifyDataSetChanged();
        }
    }
}
