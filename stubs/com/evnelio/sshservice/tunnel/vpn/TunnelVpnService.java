/**
 * Stand-in for the VPN device: the VpnService tun interface and the native packet forwarder
 * (tun2socks, pdnsd). It takes the SOCKS address and DNS settings of TunnelStarter.current, keeps
 * them for inspection, and reports running/stopped as the real one does.
 */
package com.evnelio.sshservice.tunnel.vpn;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.service2.TunnelController;
import app.tasks3.TaskDispatcher;
import app.vpn.TunnelStarter;

/**
 * Records the SOCKS address, DNS servers and UDP gateway (null unless forwardUdp) that start
 * receives and returns true without opening any interface; onStartCommand registers itself on
 * TunnelStarter.current and runs a TaskDispatcher for it on a new thread.
 */
public class TunnelVpnService extends Service implements TunnelController {
    public static volatile TunnelVpnService instance;
    public volatile boolean running;
    public String socksAddress;
    public String[] dnsServers;
    public String udpGateway;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        TunnelStarter starter = TunnelStarter.current;
        if (starter != null) {
            starter.controller = this;
            starter.vpnService = this;
            new Thread(new TaskDispatcher((Object) starter, 7)).start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void setRunning(boolean running) {
        this.running = running;
        Intent intent = new Intent("tunnelVpnStartBroadcast");
        intent.putExtra("tunnelVpnStartSuccessExtra", running);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public synchronized boolean start(String socksAddress, String[] dnsServers, boolean forwardUdp, String udpGateway, boolean forwardDns) {
        this.socksAddress = socksAddress;
        this.dnsServers = dnsServers;
        this.udpGateway = forwardUdp ? udpGateway : null;
        Log.i("TunnelVpnService", "device up, SOCKS " + socksAddress);
        return true;
    }

    @Override
    public void stopTunnel() {
        running = false;
    }

    @Override
    public void stopAll() {
        running = false;
    }
}
