package com.evnelio.sshservice;

import android.app.Service;
import android.content.Intent;
import android.net.VpnService;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

import app.service2.ServiceHost;
import app.tasks.TaskDispatcher;
import app.settings.ServerProfile;
import app.tunnel.TunnelBridge;
import app.tunnel2.ConfigStore;
import app.tunnel2.ServiceAction;
import app.tunnel2.V2RayManager;

/** Runs the V2Ray core in VPN mode; V2Proxy is the proxy-only twin. */
public class V2Service extends VpnService implements ServiceHost {
    public static final int classInitMarker = 0;

    /** The packet tunnel process, when one runs; ConfigStore waits on it. */
    public Process process;
    public boolean isRunning;

    @Override
    public final boolean handleAction(int fd) {
        return protect(fd);
    }

    @Override
    public final Service getService() {
        return this;
    }

    /** The core's shutdown: ends this service. */
    @Override
    public final void connect() {
        isRunning = false;
        if (process != null) {
            process.destroy();
        }
        try {
            stopSelf();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void disconnect() {
        isRunning = true;
        String sockPath = new File(getFilesDir(), "sock_path").getAbsolutePath();
        try {
            // The packet tunnel ships as a native library file, the way Android installs executables
            process = new ProcessBuilder(getApplicationInfo().nativeLibraryDir + "/libtun2socks.so", "--socks-server-addr",
                    "127.0.0.1:" + app.tasks.ConfigStore.config.port, "--sock-path", sockPath).start();
            new Thread(new ConfigStore(this, 1)).start();
        } catch (IOException e) {
            Log.e("V2Service", "packet tunnel failed =>", e);
        }
        // The packet tunnel takes the VPN device's fd over its socket; the device is a stand-in here
        new Thread(new TaskDispatcher(15, sockPath, new FileDescriptor())).start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        V2RayManager manager = V2RayManager.getInstance();
        manager.attach(this);
        // TunnelBridge is the core's callback set; its target is the manager.
        manager.callbacks = new TunnelBridge(manager, 0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ServiceAction command = intent == null ? null : (ServiceAction) intent.getSerializableExtra("COMMAND");
        V2RayManager manager = V2RayManager.getInstance();
        if (command == ServiceAction.START_SERVICE) {
            ServerProfile config = (ServerProfile) intent.getSerializableExtra("V2_CONFIG");
            if (manager.isRunning()) {
                manager.stop();
            }
            if (manager.start(config)) {
                Log.e("V2Service", "onStartCommand success => v2ray core started.");
                return START_STICKY;
            }
        } else if (command == ServiceAction.STOP_SERVICE) {
            manager.stop();
            return START_STICKY;
        } else if (command == ServiceAction.MEASURE_DELAY) {
            new Thread(new ConfigStore(this, 0), "MEASURE_CONNECTED_V2RAY_SERVER_DELAY").start();
            return START_STICKY;
        }
        stopSelf();
        return START_STICKY;
    }

    /** The packet tunnel process ended while running: stop the core and the service. */
    public final void onProcessExit() {
        Log.e("V2Service", "packet tunnel process exited");
        V2RayManager.getInstance().stop();
        connect();
    }
}
