/*
 * Starts and stops a V2Ray tunnel from a JSON config, and also serves as a callback object whose
 * behavior is picked by an int mode. startV2ray parses the config into a ServerProfile and
 * rewrites its policy and stats sections. It then publishes the result in ConfigStore.config and
 * starts V2Service with it; on a parse failure it broadcasts a stop instead. sConfig must be set
 * before startV2ray runs, and sContext before any stop broadcast is sent.
 */
package app.prefs;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.measurement.D1;
import com.google.android.gms.internal.measurement.F1;
import com.google.android.gms.internal.measurement.m1;
import com.google.android.gms.internal.measurement.o1;
import com.google.android.gms.internal.measurement.s1;
import com.google.android.gms.internal.measurement.u1;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.evnelio.sshservice.EvnelioService;
import com.evnelio.sshservice.V2Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import libv2ray.Libv2ray;

import org.json.JSONArray;
import org.json.JSONObject;

import app.settings.ServerProfile;
import app.tasks.ConfigStore;
import app.tunnel2.ServiceAction;
import app.tunnel2.V2RayManager;
import app.tunnel3.InternetChecker;
import app.tunnel3.TunnelCallbacks;
import components.ComponentInfo;
import components.ComponentProvider;
import logging.LogUtil;
import container.ComponentContainer;
import factory.ComponentFactory;
import profile.LineListener;
import profile.ParcelWriter;

/**
 * The mode passed to the constructor selects the branch taken in getFlag, onLine and toString;
 * getComponents, getComponentList and onApplyWindowInsets ignore it.
 */
public final class V2rayLauncher implements FlagSupplier2, OnApplyWindowInsetsListener, ComponentProvider, LineListener {
    public final int mode;
    public static V2rayLauncher sSecondaryInstance;
    /**
     * Used by startV2ray: disconnect() is called on success, and on failure getClass() is called
     * on it, which throws NullPointerException if it was never assigned.
     */
    public static TunnelCallbacks sConfig;
    public static V2rayLauncher sInstance;
    /**
     * Context for LocalBroadcastManager in sendStopBroadcast; it has to be assigned before that
     * runs.
     */
    public static Context sContext;

    public V2rayLauncher(int mode) {
        this.mode = mode;
    }

    private final void ignoreLog(String str) {
    }

    /**
     * Sends the stop action as a local in-process broadcast, so only receivers registered with
     * LocalBroadcastManager in this app see it.
     */
    public static void sendStopBroadcast() {
        Intent intent = new Intent(EvnelioService.stopBroadcastAction);
        LocalBroadcastManager.getInstance(sContext).sendBroadcast(intent);
    }

    /**
     * Failure means unparseable JSON, no inbounds array, or neither outbounds[0].settings.vnext[0]
     * nor outbounds[0].settings.servers[0] giving an address and port; then ConfigStore.config is
     * cleared and a stop is broadcast instead of starting the service.
     */
    public static void startV2ray(Context context, String str) {
        // Port 10808 stays unless a socks inbound supplies another; path and useSsl are only
        // filled in after the outbound parsing succeeds.
        ServerProfile serverProfile = new ServerProfile();
        serverProfile.host = "";
        serverProfile.username = "";
        serverProfile.port = 10808;
        serverProfile.path = null;
        serverProfile.useSsl = false;
        serverProfile.token = "Default";
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONArray inbounds;
            // getJSONArray throws on a missing or non-array key; turning that into null sends it
            // to the warning branch rather than the outer catch.
            try {
                inbounds = jSONObject.getJSONArray("inbounds");
            } catch (Exception missingInbounds) {
                inbounds = null;
            }
            if (inbounds != null) {
                // Each socks inbound overwrites port, so the last one wins:
                // [{protocol:http,port:10809},{protocol:socks,port:1080}] gives 1080. Entries
                // lacking protocol or port are skipped by the empty catches, and an empty array
                // leaves 10808.
                for (int i = 0; i < inbounds.length(); i++) {
                    try {
                        if (inbounds.getJSONObject(i).getString("protocol").equals("socks")) {
                            serverProfile.port = inbounds.getJSONObject(i).getInt("port");
                        }
                    } catch (Exception ignored) {
                    }
                    try {
                        if (inbounds.getJSONObject(i).getString("protocol").equals("http")) {
                            inbounds.getJSONObject(i).getInt("port");
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Only the first outbound and its first entry are read; settings.vnext is tried
                // first, then settings.servers. getString coerces a numeric port to text, so
                // username holds for example "443".
                try {
                    serverProfile.host = jSONObject.getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings").getJSONArray("vnext").getJSONObject(0).getString("address");
                    serverProfile.username = jSONObject.getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings").getJSONArray("vnext").getJSONObject(0).getString("port");
                } catch (Exception unused) {
                    // A failure here is not caught locally, so it reaches the outer catch and the
                    // profile becomes null.
                    serverProfile.host = jSONObject.getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings").getJSONArray("servers").getJSONObject(0).getString("address");
                    serverProfile.username = jSONObject.getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings").getJSONArray("servers").getJSONObject(0).getString("port");
                }
                // Replace any policy/stats sections with ones that enable outbound traffic stats
                try {
                    if (jSONObject.has("policy")) {
                        jSONObject.remove("policy");
                    }
                    if (jSONObject.has("stats")) {
                        jSONObject.remove("stats");
                    }
                    // Any existing policy is discarded, not merged: level "8" gets connIdle 300,
                    // handshake 4 and uplinkOnly/downlinkOnly 1, and the system section turns on
                    // outbound uplink and downlink counters.
                    jSONObject.put("policy", new JSONObject().put("levels", new JSONObject().put("8", new JSONObject().put("connIdle", 300).put("downlinkOnly", 1).put("handshake", 4).put("uplinkOnly", 1))).put("system", new JSONObject().put("statsOutboundUplink", true).put("statsOutboundDownlink", true)));
                    jSONObject.put("stats", new JSONObject());
                    str = jSONObject.toString();
                    // Reached only when the rewrite finished; if it throws, str keeps the original
                    // config text and useSsl stays false.
                    serverProfile.useSsl = true;
                } catch (Exception ignored) {
                }
                // path carries the full config text handed to the service, rewritten or original.
                serverProfile.path = str;
            } else {
                Log.w(V2RayManager.class.getSimpleName(), "startCore warn => can`t find inbound port of socks5 or http.");
                serverProfile = null;
            }
        } catch (Exception e) {
            Log.e(ParcelWriter.class.getName(), "parseV2rayJsonFile failed => ", e);
            serverProfile = null;
        }
        // Assigned before the null check, so a failed parse also clears any previously stored
        // profile.
        ConfigStore.config = serverProfile;
        if (serverProfile == null) {
            // getClass() here only forces a NullPointerException when sConfig is unset.
            sConfig.getClass();
            sendStopBroadcast();
            LogUtil.log("V2Ray Error");
            return;
        }
        // The service gets the command and the profile as extras, while ConfigStore.config holds
        // the same object.
        Intent intent = new Intent(context, V2Service.class);
        intent.putExtra("COMMAND", ServiceAction.START_SERVICE);
        intent.putExtra("V2_CONFIG", ConfigStore.config);
        context.startService(intent);
        LogUtil.log(Libv2ray.checkVersionX());
        // startService only queues the start, so the service may not be running yet when
        // disconnect() is called.
        sConfig.disconnect();
        LogUtil.log("Iniciando V2ray");
        LogUtil.log("Verificando conexión a internet");
        // Schedules a single InternetChecker run 1000 ms later; every call creates a new Timer
        // with its own non-daemon thread.
        new Timer().schedule(new InternetChecker(), 1000L);
    }

    /**
     * Delegates to the V2RayManager singleton; it neither clears ConfigStore.config nor sends the
     * stop broadcast.
     */
    public static void stopV2ray() {
        V2RayManager.getInstance().stop();
    }

    @Override
    public final Object getFlag() {
        // Modes 0–11 each read one value: every case first calls get() on a static field, then
        // reads a value and casts it to Long or Boolean. A null value throws NullPointerException,
        // either through getClass() or longValue().
        switch (this.mode) {
            case 0: {
                m1.OooOOOO.get();
                // Mode 0 returns the Long unchanged, unlike modes 2, 3, 4, 6, 7 and 11, which
                // narrow to int.
                Long value = (Long) o1.o000oOoO.OooO00o();
                value.getClass();
                return value;
            }
            case 1: {
                s1.OooOOOO.get();
                Boolean value = (Boolean) u1.OooO0O0.OooO00o();
                value.getClass();
                return value;
            }
            case 2:
                m1.OooOOOO.get();
                // The (int) cast keeps the low 32 bits, so large values wrap: 4294967297L becomes
                // 1.
                return (int) ((Long) o1.OoooO0O.OooO00o()).longValue();
            case 3:
                m1.OooOOOO.get();
                return (int) ((Long) o1.OooOo0.OooO00o()).longValue();
            case 4:
                m1.OooOOOO.get();
                return (int) ((Long) o1.OoooO.OooO00o()).longValue();
            case 5: {
                m1.OooOOOO.get();
                Boolean value = (Boolean) o1.OooO0OO.OooO00o();
                value.getClass();
                return value;
            }
            case 6:
                m1.OooOOOO.get();
                return (int) ((Long) o1.OooOo00.OooO00o()).longValue();
            case 7:
                m1.OooOOOO.get();
                return (int) ((Long) o1.OooOoO.OooO00o()).longValue();
            case 8: {
                m1.OooOOOO.get();
                Boolean value = (Boolean) o1.OooOoOO.OooO00o();
                value.getClass();
                return value;
            }
            case 9: {
                D1.OooOOOO.get();
                Boolean value = (Boolean) F1.OooO00o.OooO00o();
                value.getClass();
                return value;
            }
            case 10: {
                D1.OooOOOO.get();
                Boolean value = (Boolean) F1.OooO0O0.OooO00o();
                value.getClass();
                return value;
            }
            case 11:
                m1.OooOOOO.get();
                return (int) ((Long) o1.o00Oo0.OooO00o()).longValue();
            // Any mode outside 0–11 lands here, including 22 and 25–29, which other methods use.
            default: {
                D1.OooOOOO.get();
                Boolean value = (Boolean) F1.OooO0OO.OooO00o();
                value.getClass();
                return value;
            }
        }
    }

    @Override // profile.LineListener
    public final void onLine(String str) {
        // Only mode 22 forwards lines, prefixed with "Pdnsd: ", to LogUtil.logLine; every other
        // mode drops them.
        switch (this.mode) {
            case 22:
                LogUtil.logLine("Pdnsd: ".concat(str));
                return;
            default:
                return;
        }
    }

    @Override // components.ComponentProvider
    public final Object getComponents(ComponentContainer componentContainer) {
        // Delegates component creation to the analytics connector registrar's factory lambda.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(componentContainer);
    }

    /**
     * Returns a new list in the same order as componentRegistrar.getComponents(). Named entries
     * are rebuilt with the same name, dependency sets, type, instantiation and registrars, but
     * with a ComponentFactory built from (5, name, original entry); unnamed entries are added
     * unchanged.
     */
    public final List getComponentList(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (ComponentInfo componentInfo : (List<ComponentInfo>) componentRegistrar.getComponents()) {
            final String str = componentInfo.name;
            if (str != null) {
                ComponentFactory componentFactory = new ComponentFactory(5, str, componentInfo);
                int instantiation = componentInfo.instantiation;
                Set registrars = componentInfo.registrars;
                Set required = componentInfo.required;
                Set optional = componentInfo.optional;
                int type = componentInfo.type;
                // The constructor takes name, required, optional, type, instantiation, factory,
                // registrars in that order, which differs from the order of the reads above.
                componentInfo = new ComponentInfo(str, required, optional, type, instantiation, componentFactory, registrars);
            }
            arrayList.add(componentInfo);
        }
        return arrayList;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only bottom padding changes, set to the system-window bottom inset, which includes the
        // navigation bar or keyboard. Repeated calls replace the value rather than add to it, and
        // the insets are returned unconsumed so children still see them.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Modes 25–29 build a String from a fixed byte array using the platform default charset;
        // each int literal is narrowed by (byte) to its low 8 bits. Other modes fall back to
        // Object's class-and-hash form.
        switch (this.mode) {
            case 25: {
                byte[] bytes = {(byte) 6277731, (byte) 367, (byte) 2384749, (byte) 26083630, (byte) 1352276577, (byte) 7534, (byte) 20324, (byte) 114, (byte) 2964591, (byte) 27896681, (byte) 612, (byte) 777774, (byte) 118, (byte) 671817573, (byte) 8046, (byte) 3684, (byte) 3337321, (byte) 652142, (byte) 22506855};
                return new String(bytes);
            }
            case 26: {
                byte[] bytes = {(byte) 5324131, (byte) 443080559, (byte) 63597, (byte) 1701484078, (byte) 12967785, (byte) 14702, (byte) 372, (byte) 1614181, (byte) 11378, (byte) 8334702, (byte) 1013861, (byte) 11544175, (byte) 110, (byte) 6958, (byte) 834625640, (byte) 151668, (byte) 97204084, (byte) 368};
                return new String(bytes);
            }
            case 27: {
                byte[] bytes = {(byte) 49, (byte) 4917303, (byte) 14552882, (byte) 135630136, (byte) 495400240, (byte) 81200, (byte) 244635440, (byte) 3888, (byte) 360269104};
                return new String(bytes);
            }
            case 28: {
                byte[] bytes = {(byte) 8244073, (byte) 222245742, (byte) 3444, (byte) 2546021, (byte) 15924082, (byte) 7022, (byte) 2405, (byte) 193135, (byte) 11886, (byte) 514992160, (byte) 70774, (byte) 407152, (byte) 13166};
                return new String(bytes);
            }
            case 29: {
                byte[] bytes = {(byte) 6213, (byte) 324, (byte) 66116, (byte) 131641921, (byte) 97799491, (byte) 8496, (byte) 108337, (byte) 1920003654, (byte) 324, (byte) 3260468, (byte) 286005, (byte) 49973, (byte) 1788984, (byte) 134024004, (byte) 52, (byte) 13849138, (byte) 1140034, (byte) 937781554, (byte) 418870, (byte) 5513521, (byte) 5682500, (byte) 4106801, (byte) 329634104, (byte) 2891062, (byte) 4408, (byte) 6167877, (byte) 2145346, (byte) 52805, (byte) 1077, (byte) 162055748, (byte) 33580080, (byte) 9645879, (byte) 3896, (byte) 619056, (byte) 5217857, (byte) 52997685, (byte) 1632311, (byte) 54, (byte) 21827, (byte) 840004};
                return new String(bytes);
            }
            default:
                return super.toString();
        }
    }
}
