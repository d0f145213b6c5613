/*
 * Shows a vertical list of servers in a RecyclerView under a toolbar with an up button. onCreate
 * builds the config and preference objects and starts a ServersLoader on a background thread. It
 * then binds a FileListAdapter to the same ArrayList held in serverList, so the adapter's items
 * and that field are one list.
 */
package com.evnelio.vpn.servers;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import config.ConfigManager;
import app.servers.FileListAdapter;
import app.servers.ServersLoader;
import app.settings.AppPrefs;
import app.ui2.BaseThemedActivity;
import app.tunnel.TunnelBridge;

import com.evnelio.http.R;

import java.util.ArrayList;

public class ServersActivity extends BaseThemedActivity {

    public static final int INITIAL_MODE = 0;

    public ConfigManager configStore;
    public AppPrefs appPrefs;
    public RecyclerView recyclerServers;
    public ArrayList serverList;
    public FileListAdapter serverAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servers);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Created before the loader is started and before the adapter is given it, so neither
        // finds a null field.
        serverList=new ArrayList();
        // Set before the loader thread starts, which reads it.
        configStore = new ConfigManager(this);
        appPrefs = new AppPrefs(this);
        ServersLoader server =new ServersLoader(this,0);
        Thread thread = new Thread(server);
        thread.start();

        recyclerServers = (RecyclerView) findViewById(R.id.recycler_servers);
        serverAdapter = new FileListAdapter();
        // This assigns the reference, not a copy, so later changes to serverList are also changes
        // to the adapter's items.
        serverAdapter.items = serverList;
        serverAdapter.source = new TunnelBridge(this, 3);
        recyclerServers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerServers.setAdapter(serverAdapter);

    }


}
