/*
 * Keeps one V2Ray core handle for the whole process. start builds a new core point from callbacks,
 * loads the config text into it and runs its loop. stop asks that point to stop its loop, and
 * isRunning asks whether a point exists and reports itself running. callbacks is read only when
 * start creates a point, so setting it later does not reach a core that is already running.
 */
package app.tunnel2;

import android.util.Log;

import libv2ray.Libv2ray;
import libv2ray.V2RayPoint;
import libv2ray.V2RayVPNServiceSupportsSet;

import app.service2.ServiceHost;
import app.settings.ServerProfile;

/**
 * The one V2Ray core of the process. V2Service or V2Proxy attaches as serviceControl; the core
 * calls back through callbacks (set by V2Service).
 */
public final class V2RayManager {
    private static final V2RayManager INSTANCE = new V2RayManager();

    public ServiceHost serviceControl;
    public V2RayVPNServiceSupportsSet callbacks;
    public V2RayPoint coreController;

    public static V2RayManager getInstance() {
        return INSTANCE;
    }

    public final void attach(ServiceHost host) {
        serviceControl = host;
    }

    public final boolean isRunning() {
        return coreController != null && coreController.getIsRunning();
    }

    /** path holds the whole config JSON (see V2rayLauncher.startV2ray). */
    public final boolean start(ServerProfile config) {
        // A missing profile or missing config text fails without replacing the current core.
        if (config == null || config.path == null) {
            return false;
        }
        try {
            // Each start overwrites coreController, so stop and isRunning only reach the newest
            // point.
            coreController = Libv2ray.newV2RayPoint(callbacks, false);
            coreController.setConfigureFileContent(config.path);
            coreController.runLoop(false);
            return true;
        } catch (Exception e) {
            Log.e(V2RayManager.class.getSimpleName(), "startCore failed =>", e);
            return false;
        }
    }

    public final void stop() {
        // No core was ever started, so there is nothing to stop. After a stop the point is kept,
        // and isRunning then depends on the point's own running flag.
        if (coreController == null) {
            return;
        }
        try {
            coreController.stopLoop();
        } catch (Exception e) {
            Log.e(V2RayManager.class.getSimpleName(), "stopCore failed =>", e);
        }
    }
}
