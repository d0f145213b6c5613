/*
 * Implements a dozen unrelated callback interfaces in one class, where the integer kind picks the
 * behaviour and the target field holds the object that behaviour works on. Each method casts
 * target to the type it expects at call time, so the constructor and kind must match what the
 * caller later invokes. Layout methods measure children of a RecyclerView layout manager, collect
 * wraps flows or suspend blocks, and a name/value list supports append, remove and replace. UDP
 * client output lines drive status changes and a blocking keep-alive loop. WebView messages are
 * converted before reaching a listener, and the V2Ray service hooks forward to the controller's
 * service control.
 */
package app.tunnel

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.evnelio.sshservice.EvnelioService
import com.evnelio.vpn.servers.ServersActivity

import java.lang.reflect.InvocationHandler
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.ArrayList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

import libv2ray.V2RayVPNServiceSupportsSet

import logging.LogUtil as StatusLog
import app.tunnel3.UdpTunnel as UdpClient
import app.tunnel3.SshTunnel as UdpTunnelService
import app.tunnel2.V2RayManager as V2RayController

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * Multi-purpose adapter; [kind] selects which behaviour the shared callbacks perform
 * and what [target] holds.
 */
class TunnelBridge : o00O0O.uffacuffa9uff84uffc2uffc2uffa2uffc2uff97uffc2uffac, V2RayVPNServiceSupportsSet,
    o00OOOO.uffa3uffa3uffa2uffc2uffb0uffa2uff84uffa5uff80,
    o0000OoO.uff82uffa2uff88uffa3uffb7uffc2uffc2uffc2uffcfuffcf,
    Flow<Any?>,
    Oooo00o.uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2, WebMessageListenerBoundaryInterface,
    com.google.android.gms.ads.OnUserEarnedRewardListener {

    /** Kind 9: the rewarded ad granted its reward. */
    override fun onUserEarnedReward() {
        (target as scar.wrapper.ScarRewardedAdWrapper).handler.onUserEarnedReward()
    }

    /** Strategy selector. */
    @JvmField
    val kind: Int

    /**
     * Holds the object the current kind acts on; a wrong or null value only fails when a method
     * casts it, not when it is assigned. As a var it can be set after the kind-only constructor
     * runs.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so every method that casts target fails until it is assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 12: collect reaches its else branch and runs this block inside flow {}.
     */
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) {
        kind = 12
        target = block
    }

    /** Name/value list: names at even indices, values at the following odd ones. */
    constructor() {
        // Kind 13: capacity 20 holds ten name/value pairs before the list grows.
        kind = 13
        target = ArrayList<Any?>(20)
    }

    /**
     * Usable bottom edge, for example a height of 800 px with 24 px bottom padding gives 776.
     */
    override fun OooO(): Int {
        val layoutManager = target as RecyclerView.LayoutManager
        return layoutManager.height - layoutManager.paddingBottom
    }

    override fun OooO00o() {
        (target as o0ooOOo.uff84uff9auffb6uff80uffa2uff82uffc2uffc2uffa9).OooO0Oo()
    }

    fun buildDeviceState(view: View): JSONObject {
        var z = false
        // The state object is returned even when setting the flag fails, so callers always get an
        // object.
        val state = o00O0oo0.uffa3uffa3uffa2uffc2uffb0uffa2uff84uffa5uff80.OooO00o(0, 0, 0, 0)
        val manager: UiModeManager? = o000OoOO.uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a.OooOO0O
        val currentModeType = manager?.currentModeType
        // Mode type 4 is UiModeManager's television type; any other type, or a missing manager,
        // uses the default 2.
        val i = if (manager != null && currentModeType != 1 && currentModeType == 4) {
            o00Oo0o0.uff84uffa9uffa2uffc3uffc3uff97uff80uffc2uff84uffc2.OooO00o_2
        } else {
            2
        }
        // The mode value is mapped through a lookup array, and only a result of 1 sets
        // noOutputDevice to true.
        when (o00O0oo0.uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0.OooO00o[uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3.OooO0o(i)]) {
            1 -> z = true
            else -> {
            }
        }
        // JSONObject.put can throw JSONException; it is logged and the object is returned without
        // the key.
        try {
            state.put("noOutputDevice", z)
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
        }
        return state
    }

    override fun OooO0OO() {
        (target as o00OOooo.uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a).OooO0OO.onUserEarnedReward()
    }

    /**
     * Top edge including the item decoration and top margin, for example top 100, decoration 8 and
     * margin 4 give 88.
     */
    override fun OooO0Oo(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams =
            view.layoutParams as RecyclerView.LayoutParams
        return view.top - (target as RecyclerView.LayoutManager).getTopDecorationHeight(view) -
            layoutParams.topMargin
    }

    /**
     * Stores the name unchanged and the value trimmed of surrounding characters at or below a
     * space, so "  on " is stored as "on".
     */
    fun addNameValue(name: String, value: String) {
        val list = target as ArrayList<Any?>
        list.add(name)
        list.add(value.trim { it <= ' ' })
    }

    override fun OooO0o0(): Int {
        return (target as RecyclerView.LayoutManager).paddingTop
    }

    /**
     * Matches one output line against three substring tests in order: lost activity, auth error,
     * then connected. The udpStatus checks keep repeated lines from repeating the first two
     * branches' side effects.
     */
    fun handleUdpOutput(line: String) {
        if (line.contains("no recent network activity")) {
            // Marks the status before reconnecting, so later lost-activity lines are ignored until
            // the status changes again.
            if ((target as UdpClient).udpStatus != "conexionperdida") {
                StatusLog.log("Conexi\u00f3n UDP perdida")
                val client = target as UdpClient
                client.udpStatus = "conexionperdida"
                val callbacks = client.settings
                StatusLog.updateState("CONECTANDO", "Conectando")
                val udpClient = (callbacks.service as UdpTunnelService).udpClient
                // A live thread is interrupted; otherwise this thread sleeps 5 seconds before
                // starting the client thread.
                if (udpClient.thread.isAlive) {
                    Log.e("UDPTunnel reconnect", "UDP Reconnecting")
                    udpClient.thread.interrupt()
                    StatusLog.log("Reconectando UDP")
                } else {
                    try {
                        Thread.sleep(5000L)
                        if (udpClient.thread != null) {
                            StatusLog.updateState("CONECTANDO", "Conectando")
                            udpClient.thread.start()
                        } else {
                            StatusLog.log("Servicio UDP es NULO")
                        }
                    } catch (e: InterruptedException) {
                        StatusLog.log("No se puedo iniciar Servicio UDP")
                    }
                }
                return
            }
        } else if (line.contains("auth error")) {
            // The local broadcast is sent for each auth-error line that arrives while the status
            // is anything other than autenticacionfallida.
            if ((target as UdpClient).udpStatus != "autenticacionfallida") {
                StatusLog.log("<font color='red'><strong>Usuario o contrasea incorrectos</strong></font>")
                val callbacks = (target as UdpClient).settings
                val intent = Intent(EvnelioService.ACTION_AUTH_FAILED)
                LocalBroadcastManager.getInstance(callbacks.service.context).sendBroadcast(intent)
                return
            }
        } else if (line.lowercase().contains("connected") &&
            !line.lowercase().contains("disconnected") &&
            !line.lowercase().contains("not connected")
        ) {
            // Reached for lines containing "connected" in any case, excluding "disconnected" and
            // "not connected", which contain it as a substring. The connection is announced only
            // on the change into conectado.
            if ((target as UdpClient).udpStatus != "conectado") {
                StatusLog.log("Verificando conexi\u00f3n")
                val callbacks = (target as UdpClient).settings
                // Exceptions from marking the service connected are swallowed, so the status below
                // is still set to conectado.
                try {
                    StatusLog.updateState("tunnelType", "SSH Connection Established")
                    StatusLog.log("<font color='#00adbe'><strong>UDP Conectado</strong></font>")
                    val service = callbacks.service as UdpTunnelService
                    service.udpConnected = true
                    service.onTunnelConnected()
                } catch (e: Exception) {
                }
            }
            (target as UdpClient).udpStatus = "conectado"
            // Keep-alive loop: send a datagram to the server while connected
            while ((target as UdpClient).udpStatus == "conectado") {
                // Each pass removes earlier keep-alive entries from the shared log under the log
                // class lock, then sends empty message 1 to every listener's handler. The loop
                // runs on the caller's thread until something else changes udpStatus.
                synchronized(StatusLog::class.java) {
                    val iterator = StatusLog.logLines.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val message = entry.message
                        if (message != null && (message.contains("Socket Enviado") ||
                                entry.message.contains("Error al enviar Socket"))
                        ) {
                            iterator.remove()
                        }
                    }
                    for (listener in StatusLog.listeners) {
                        listener.handler.sendEmptyMessage(1)
                    }
                }
                try {
                    // An interrupt here is printed and does not end the loop.
                    Thread.sleep(100L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                try {
                    // Opens a new socket per datagram and closes it through use. The text is sent
                    // to port 22 of the SSH host and echoed to the log, where the next pass
                    // removes it.
                    DatagramSocket().use { socket ->
                        val bytes = "Socket Enviado".toByteArray()
                        val address = InetAddress.getByName((target as UdpClient).sshHost)
                        val packet = DatagramPacket(bytes, bytes.size, address, 22)
                        socket.send(packet)
                        StatusLog.log(String(packet.data, packet.offset, packet.length))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    StatusLog.log("Error al enviar Socket")
                }
                try {
                    // Together with the 100 ms pause, one cycle takes about 7.1 seconds plus send
                    // time.
                    Thread.sleep(7000L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Kind 3, the server list's row click: stores the row's position as the chosen server, shows
     * the mark on it, and returns to the main screen.
     */
    fun selectServer(view: View, position: Int) {
        val activity = target as ServersActivity
        activity.appPrefs.configStore.edit().putInt("LastSelectedServer", position).apply()
        activity.serverAdapter.notifyDataSetChanged()
        activity.finish()
    }

    /**
     * Walks the names at even indices and removes every pair whose name matches ignoring case,
     * duplicates included. After a removal the index steps back 2 so the following +2 revisits the
     * same slot, which now holds the next pair. For example, [a,1,A,2,b,3] with name "a" becomes
     * [b,3].
     */
    fun removeName(name: String) {
        var i = 0
        while (true) {
            val list = target as ArrayList<Any?>
            if (i >= list.size) {
                return
            }
            // Assumes even slots hold Strings; any other type throws ClassCastException.
            if (name.equals(list[i] as String, ignoreCase = true)) {
                list.removeAt(i)
                list.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

    /**
     * Replaces every pair for name, in any case, with one new pair at the end, so the name moves
     * to the last position. The two static calls run before the list is touched, so if either
     * throws, the list is unchanged.
     */
    fun setNameValue(name: String, value: String) {
        o00o0000.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2.OooO00o(name)
        o00o0000.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2.OooO0O0(value, name)
        removeName(name)
        addNameValue(name, value)
    }

    override fun OooOO0o(index: Int): View? {
        return (target as RecyclerView.LayoutManager).getChildAt(index)
    }

    override fun OooOOO(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams =
            view.layoutParams as RecyclerView.LayoutParams
        return view.bottom + (target as RecyclerView.LayoutManager).getBottomDecorationHeight(view) +
            layoutParams.bottomMargin
    }

    /**
     * Dispatches by kind: kind 10 collects the flow held in another bridge's target through a
     * wrapping collector, kind 11 delegates directly to the flow in target, and every other kind
     * treats target as a suspend block.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            10 -> {
                // Shared between this call and the wrapping collector, which receives it alongside
                // the downstream collector.
                val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                try {
                    val upstream = target as TunnelBridge
                    (upstream.target as Flow<Any?>)
                        .collect(o00OooO.uff84uff9auffb6uff80uffa2uff82uffc2uffc2uffa9(ref, collector))
                } catch (e: o00OooOO.uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0) {
                    // Only the abort raised on behalf of this collector ends the flow quietly
                    if (e.OooOOO !== collector) {
                        throw e
                    }
                }
            }
            11 -> (target as Flow<Any?>).collect(collector)
            else -> {
                // The block receives a wrapper bound to the current coroutine context, not the raw
                // collector: flow {} makes that SafeCollector and releases it on every exit.
                flow<Any?> {
                    (target as suspend (FlowCollector<Any?>) -> Unit)
                        .invoke(this)
                }.collect(collector)
            }
        }
    }

    /**
     * These two feature names tell the support library boundary that this listener accepts
     * listener callbacks and array-buffer payloads, which onPostMessage handles.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Both branches store the loader's ad in the same map under the same key and differ only in
     * the cast of the stored value. Kind 8 must therefore be used only when the loader holds that
     * type.
     */
    override fun onAdLoaded() {
        when (kind) {
            8 -> {
                val loader = target as Oooo0.uff80uffc2uffb7uffa2uffa9uffcfuffc2uffc2uff80
                (loader.OooOOo0 as o00OOoo.uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0).OooO0O0.put(
                    (loader.OooOOOo as o00OOOO.uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2).OooO00o,
                    loader.OooOOOO as o00OOooo.uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2
                )
                return
            }
            else -> {
                val loader = target as Oooo0.uff80uffc2uffb7uffa2uffa9uffcfuffc2uffc2uff80
                (loader.OooOOo0 as o00OOoo.uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0).OooO0O0.put(
                    (loader.OooOOOo as o00OOOO.uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2).OooO00o,
                    loader.OooOOOO as o00OOOo.uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a
                )
                return
            }
        }
    }

    /**
     * Status reports from the core are ignored; 0 is returned for every level.
     */
    override fun onEmitStatus(level: Long, status: String?): Long {
        return 0L
    }

    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        // Converts the raw boundary message into a compat message carrying compat ports, then
        // hands it with a reply peer to the listener held in target.
        val boundaryMessage = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebMessageBoundaryInterface::class.java,
            message
        )
        val ports = boundaryMessage.ports
        // Each raw port handler is wrapped in a new port object holding its cast boundary port,
        // and the incoming order is kept.
        val compatPorts = Array(ports.size) { i ->
            val portHandler = ports[i]
            val port = o00OO0oo.uff80uff84uffc2uffc2uff80uffc2uffc2uffaeuffc3uffa2(6)
            port.OooOOOo = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebMessagePortBoundaryInterface::class.java,
                portHandler
            )
            port
        }
        val webMessage: o0OO00O.uffc2uff80uff80uff88uff88uff9cuffa3uffcfuff80?
        if (oo0o0Oo.uff93uffb0uffacuffb0uff9cuff80uff82uffac.OooO0Oo.OooO0O0()) {
            val payload = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebMessagePayloadBoundaryInterface::class.java,
                boundaryMessage.messagePayload
            )
            val type = payload.type
            if (type != 0) {
                if (type != 1) {
                    webMessage = null
                } else {
                    val arrayBuffer = payload.asArrayBuffer
                    webMessage = o0OO00O.uffc2uff80uff80uff88uff88uff9cuffa3uffcfuff80(arrayBuffer, compatPorts)
                }
            } else {
                val text = payload.asString
                webMessage = o0OO00O.uffc2uff80uff80uff88uff88uff9cuffa3uffcfuff80(text, compatPorts)
            }
        } else {
            val data = boundaryMessage.data
            webMessage = o0OO00O.uffc2uff80uff80uff88uff88uff9cuffa3uffcfuff80(data, compatPorts)
        }
        // webMessage is null only for an unknown payload type, and then the listener is not
        // called.
        if (webMessage != null) {
            val replyObject: IsomorphicObjectBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy
            )
            // The object passed in creates the peer only when the reply proxy has none yet.
            val peer = replyObject.getOrCreatePeer(
                o0000oO0.uff80uff84uffc2uffc2uff80uffc2uffc2uffaeuffc3uffa2(replyObject, 5)
            ) as oo0o0Oo.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2
            (target as o0OO00O.uff80uffa5uff93uff9cuffb6uff9cuff97uffb0uff82uffae)
                .OooOO0o(view, webMessage, sourceOrigin, isMainFrame, peer)
        }
    }

    override fun prepare(): Long {
        return 0L
    }

    /**
     * The descriptor is narrowed to Int for the service control; with no control, true is
     * returned.
     */
    override fun protect(fd: Long): Boolean {
        val control = (target as V2RayController).serviceControl
        if (control != null) {
            return control.handleAction(fd.toInt())
        }
        return true
    }

    /**
     * Returns -1 to the core on failure and 0 on success, including when no service control is
     * set.
     */
    override fun setup(parameters: String?): Long {
        val control = (target as V2RayController).serviceControl
        if (control != null) {
            try {
                // V2Service's disconnect is the core's start (it marks the service running)
                control.disconnect()
            } catch (e: Exception) {
                Log.e(V2RayController::class.java.simpleName, "setup failed => ", e)
                return -1L
            }
        }
        return 0L
    }

    /**
     * serviceControl is cleared only after connect succeeds, so a failed shutdown keeps the
     * reference and a later call can try again. A missing control returns -1 at once.
     */
    override fun shutdown(): Long {
        val controller = target as V2RayController
        val control = controller.serviceControl
        if (control == null) {
            Log.e(V2RayController::class.java.simpleName, "shutdown failed => can`t find initial service.")
            return -1L
        }
        return try {
            // and its connect the core's shutdown (it stops the service)
            control.connect()
            controller.serviceControl = null
            0L
        } catch (e: Exception) {
            Log.e(V2RayController::class.java.simpleName, "shutdown failed =>", e)
            -1L
        }
    }
}
