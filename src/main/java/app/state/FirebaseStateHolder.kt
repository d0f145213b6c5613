/*
 * One class plays many unrelated roles: it forwards content-builder setters, drawer and
 * navigation-menu events, remote-service parcels, fetch results, logging, consent maps and
 * preference resets to whatever object sits in target. The variant chosen at construction decides
 * which role an instance plays. Each method casts target to the type its own role expects, so
 * calling a method meant for another role fails with a ClassCastException. The secondary
 * constructors fix the variant and fill target: an EnumMap for variant 20, SharedPreferences for
 * variant 1, a scheduled task chain for variant 27, and a HashSet for most other plain variants.
 */
package app.state

import app.ui.compat.DrawerState
import app.ui.compat.IntValueCallback

import androidx.appcompat.view.menu.MenuBuilder as AdEventListener
import app.ads.AdActionHandler
import app.ads.SettingsListener
import androidx.appcompat.view.menu.SubMenuBuilder as AdView

import app.prefs.ServiceLogger as ComponentBase
import app.base.AdListenerBase

import app.core.AdCallable
import app.update.service.Provider as ComponentFactory

import android.app.Service
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.emoji2.text.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2

import cn.pedant.SweetAlert.SweetAlertDialog

import com.google.android.gms.internal.ads.Ah
import app.prefs.LogChannel as C9
import com.google.android.gms.internal.ads.FA
import com.google.android.gms.internal.ads.Lu
import com.google.android.gms.internal.ads.Rd
import com.google.android.gms.internal.ads.Sb
import com.google.android.gms.internal.ads.b4
import com.google.android.gms.internal.ads.d2
import com.google.android.gms.internal.ads.hv
import com.google.android.gms.internal.ads.q3
import com.google.android.gms.internal.ads.wc
import com.google.android.material.navigation.NavigationView
import com.evnelio.http.R
import com.evnelio.vpn.EvnelioActivity
import com.evnelio.vpn.activities.AboutActivity
import com.evnelio.vpn.activities.ConfigGeralActivity

import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.EnumMap
import java.util.HashSet

import app.concurrent.FailureSignal
import app.concurrent.ResultCallback

import app.common.ServiceClient
import app.common.ScopeListResponse

import app.api.connect.ThemedCallback
import api.connect.PairCallback

import ads.signals.SignalResult

import app.prefs.AppContext as MeasurementService
import app.prefs.ServiceLogger
import app.prefs.EnumMappings
import app.prefs.ServiceLogger as LoggerHolder
import app.prefs.ConsentSource as ConsentLevel
import app.prefs.ConsentType
import app.prefs.AppContext as ContextHolder
import app.prefs.PrefsListener

import app.tasks2.TaskCompletionSource as CompletionHandle

import app.update.ComponentFactory as BindingProvider
import app.update.service.TaskScheduler
import app.update.service.Provider as UpdateTask
import app.update.linked.LinkedProvider

import app.tunnel2.CacheSource
import app.ui2.BaseThemedActivity
import app.extras.ConfigStore
import app.functions.DataProducer
import app.common.ServiceClient as RemoteClient
import com.google.android.gms.internal.ads.b4 as RemoteServiceProxy
import androidx.core.content.ContextCompat as StorageHelper
import androidx.emoji2.text.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2 as ContextSource
import app.widget.TextViewHelper

/**
 * Multi-role holder: [variant] selects which role an instance plays and what [target] holds.
 */
class FirebaseStateHolder(
    @JvmField val variant: Int,
    unused: Boolean
) : AdActionHandler, SettingsListener, ComponentFactory,
    ResultCallback, ThemedCallback, Rd, PairCallback, Lu, PrefsListener,
    IntValueCallback {

    /**
     * Role-specific delegate whose type depends on variant; the primary constructor leaves it null
     * and no method checks its type before casting.
     */
    @JvmField
    var target: Any? = null

    private fun onMenuIgnored(listener: AdEventListener?) {}

    /**
     * Requires target to be a ContentInfo.Builder, as setExtras, setUri and build also do; the
     * value is applied through AdListenerBase rather than directly.
     */
    override fun setFlags(flags: Int) {
        AdListenerBase.applyFlags(target as ContentInfo.Builder, flags)
    }

    override fun getExtra(): Any? {
        return (target as uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2).OooOOO
    }

    /**
     * For an AdView (submenu) the root menu is closed first, passing false to close. The event
     * then goes on to the drawer's handler, and a null handler makes the rest a no-op.
     */
    override fun notifyState(listener: AdEventListener?, state: Boolean) {
        if (listener is AdView) {
            listener.rootMenu.close(false)
        }

        (target as DrawerState).handler?.notifyState(listener, state)
    }

    override fun setExtras(extras: Bundle?) {
        AdListenerBase.applyExtras(target as ContentInfo.Builder, extras)
    }

    /**
     * Passes every argument through unchanged, including a null exception, body or headers, so the
     * MeasurementService decides what counts as a failure.
     */
    override fun onFailure(url: String?, responseCode: Int, exception: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (target as MeasurementService).handleFetchResponse(url, responseCode, exception, body, headers)
    }

    override fun attachListener(listener: AdEventListener?) {
        when (variant) {
            4 -> {
                // appcompat 1.1's Toolbar has no menu providers and keeps its menu callback private
                val toolbar = target as Toolbar
            }
        }
    }

    override fun OooO0o0(callback: d2?) {
        (target as wc).OooO0OO(callback)
    }

    override fun setUri(uri: Uri?) {
        AdListenerBase.applyUri(target as ContentInfo.Builder, uri)
    }

    /**
     * Returns false without changing state when the listener is already the drawer's listener.
     * Otherwise it records the submenu item's id as current and defers to the handler, yielding
     * false when there is none. A listener that is not an AdView fails the cast.
     */
    override fun swapListener(listener: AdEventListener?): Boolean {
        val drawer = target as DrawerState
        if (listener === drawer.listener) return false

        drawer.current = (listener as AdView).item.itemId
        return drawer.handler?.swapListener(listener) ?: false
    }

    override fun onPrimaryChanged(oldPosition: Int) {}

    /**
     * Variant 4 never handles a selection. For other variants target is read as an Sb holding the
     * activity and the drawer. Any non-null target reports the event as handled, even for an item
     * id that matches no branch.
     */
    override fun onNavigationItemSelected(listener: AdEventListener?, item: MenuItem): Boolean {
        var handled = false
        when (variant) {
            4 -> {
                val navWrapper = target as Toolbar
                return false
            }
        }

        // NavigationView keeps its listener private, so the listener (the activity's Sb) is the target
        val selectedListener = target
        if (selectedListener != null) {
            val sb = selectedListener as Sb
            val itemId = item.itemId
            val activity = sb.OooOOo0 as EvnelioActivity
            // Stores a cancelable progress dialog on the activity before showing it, so the update
            // check started with false can later dismiss it through loadingDialog.
            if (itemId == R.id.update) {
                val strings = EvnelioActivity.tabTitles
                val dialog = SweetAlertDialog(activity, 5)
                activity.loadingDialog = dialog
                dialog.progressHelper.setBarColor(Color.parseColor("#ff9331"))
                activity.loadingDialog.setTitleText("Buscando Actualizaci\u00f3n")
                activity.loadingDialog.setContentText("Espere mientras est\u00e1 cargando...")
                activity.loadingDialog.setCancelable(true)
                activity.loadingDialog.show()
                activity.startAsyncCheck(false)
                (sb.OooOOOO as DrawerLayout).closeDrawers()
            } else {
                // The context comes from a different field of sb than the activity does, and both
                // must hold an EvnelioActivity for the casts to pass.
                val context: Context = sb.OooOOO as EvnelioActivity
                // Opens settings, then shows an interstitial on the activity and closes the
                // drawer.
                if (itemId == R.id.miSettings) {
                    val intent = Intent(context, ConfigGeralActivity::class.java)
                    intent.setFlags(268435456)
                    context.startActivity(intent)
                    val strings = EvnelioActivity.tabTitles
                    activity.showInterstitialAd()
                    (sb.OooOOOO as DrawerLayout).closeDrawers()
                } else if (itemId == R.id.cominidad) {
                    // Lets the user pick an app through a chooser titled with the open_with
                    // string, rather than opening the view intent directly.
                    val intent = Intent("android.intent.action.VIEW",
                        Uri.parse("https://t.me/example_channel"))
                    intent.setFlags(268435456)
                    context.startActivity(Intent.createChooser(intent, context.getText(R.string.open_with)))
                    (sb.OooOOOO as DrawerLayout).closeDrawers()
                } else if (itemId == R.id.miAbout) {
                    // Closes the drawer only when it exists and reports itself open; a null drawer
                    // skips the close without failing.
                    val view = sb.OooOOOO as DrawerLayout?
                    if (view != null && view.isDrawerOpen(8388611)) {
                        (sb.OooOOOO as DrawerLayout).closeDrawers()
                    }
                    val strings = EvnelioActivity.tabTitles
                    activity.showInterstitialAd()
                    context.startActivity(Intent(context, AboutActivity::class.java))
                }
            }
            handled = true
        }
        return handled
    }

    override fun onSecondaryChanged(newPosition: Int) {}

    // Sends the held scope list to the remote service in a one-way transaction, then completes the task.
    override fun invoke2(v1: Any?, v2: Any?) {
        val client: ServiceClient = v1 as RemoteClient
        val task = v2 as CompletionHandle

        val proxy: b4 = client.getService() as RemoteServiceProxy

        // The interface token must be written before any data so the receiving binder can verify
        // the descriptor.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)

        // A 0 or 1 marker comes before the parcelable so the receiver can tell a null scope list
        // from a present one.
        val scopeList = target as ScopeListResponse?
        if (scopeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scopeList.writeToParcel(parcel, 0)
        }

        try {
            // Passes a null reply parcel and flag 1, so no reply is read. The finally block
            // recycles the parcel even if transact throws, but setResult is then skipped and the
            // task stays incomplete.
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        task.setResult(null)
    }

    override fun invokeRequest(call: FailureSignal?): Any? {
        return (target as DataProducer).invoke(call)
    }

    /**
     * Ignores all four arguments; any call only makes the host activity's delegate reapply
     * day/night.
     */
    override fun OooOOOO(key1: String?, value1: Int, key2: String?, value2: Boolean) {
        val host = target as BaseThemedActivity
        host.delegate.applyDayNight()
    }

    /**
     * Wraps the signal with tag 27 and pushes it while holding the bus's own lock, serialising it
     * with the error path below, which pushes tag 8.
     */
    override fun OooOOOo(result: Any?) {
        val dataBus: FA = target as Ah
        val signal = result as SignalResult

        synchronized(dataBus) {
            dataBus.o0000o0O(q3(signal, 27))
        }
    }

    /**
     * Locks on this instance, the same lock the Context constructor takes for its emptiness check.
     * commit writes synchronously before returning.
     */
    @Synchronized
    fun clearPrefs() {
        val prefs = target as SharedPreferences
        prefs.edit().clear().commit()
    }

    override fun OooOOo0(error: Throwable) {
        val dataBus: FA = target as Ah
        val message = error.message

        synchronized(dataBus) {
            dataBus.o0000o0O(hv(message, 8))
        }
    }

    /**
     * Returns a read-only view, not a copy, so later changes to the set show through. The lock
     * covers only the creation of the view, not later reads through it.
     */
    fun getKeys(): Set<*> {
        synchronized(target as HashSet<*>) {
            return Collections.unmodifiableSet(target as HashSet<*>)
        }
    }

    fun getServiceHelper(): ServiceLogger? {
        val logger = ContextHolder.getInstance(target as Service).getExecutor()
        return logger
    }

    /**
     * Chooses a channel from the mapped level. Levels 2 and 3 check suppress first, then verbose,
     * and an unmapped level falls back to debug. For example, level 3 with suppress false and
     * verbose true picks dataWarning.
     */
    fun logEvent(levelCode: Int, primaryMsg: String?, args: List<*>, suppress: Boolean, verbose: Boolean) {
        val appLevel = EnumMappings.levelMapping[androidx.fragment.app.uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3.OooO0o(levelCode)]
        val holder: ComponentBase = target as LoggerHolder
        val entry: C9 = when (appLevel) {
            1 -> holder.info
            2 -> when {
                suppress -> holder.warn
                !verbose -> holder.debug
                else     -> holder.verbose
            }
            3 -> when {
                suppress -> holder.clientWarn
                !verbose -> holder.error
                else     -> holder.dataWarning
            }
            4 -> holder.paramWarning
            else -> holder.debug
        }

        // With one or two args the message is passed last, with three it goes first, and with zero
        // or more than three only the message is logged and the args are dropped.
        when (args.size) {
            1 -> entry.log(args[0], primaryMsg)
            2 -> entry.log(args[0], args[1], primaryMsg)
            3 -> entry.log(primaryMsg, args[0], args[1], args[2])
            else -> entry.log(primaryMsg)
        }
    }

    /**
     * Both -20 and 0 map to API, and any unlisted code, such as 10, maps to UNSET. The target must
     * be the variant 20 EnumMap.
     */
    fun putPriority(type: ConsentType, priorityCode: Int) {
        val level = when (priorityCode) {
            -30 -> ConsentLevel.TCF
            -20 -> ConsentLevel.API
            -10 -> ConsentLevel.MANIFEST
            0   -> ConsentLevel.API
            30  -> ConsentLevel.INITIALIZATION
            else -> ConsentLevel.UNSET
        }

        (target as EnumMap<ConsentType, ConsentLevel>)[type] = level
    }

    fun putLevel(type: ConsentType, level: ConsentLevel) {
        (target as EnumMap<ConsentType, ConsentLevel>)[type] = level
    }

    /**
     * Builds the ContentInfo, then wraps it in a CacheSource and an AdCallable in turn.
     */
    override fun build(): AdCallable {
        return AdCallable(CacheSource((target as ContentInfo.Builder).build()))
    }

    /**
     * Each call creates a new ConfigStore from the current store version, the context held by the
     * source and a fixed store name.
     */
    override fun get(): Any {
        val context = (target as ContextSource).OooOOO as Context
        return ConfigStore(ConfigStore.storeVersion, context, "com.google.android.datatransport.events")
    }

    /**
     * For variant 20 the result is "1" followed by one code per ConsentType in declaration order.
     * A type with no entry contributes UNSET's code, so with two types and only the first set, the
     * output is "1", that level's code, then UNSET's code.
     */
    override fun toString(): String {
        if (variant == 20) {
            val map = target as EnumMap<ConsentType, ConsentLevel>
            val builder = StringBuilder()
            builder.append("1")

            for (type in ConsentType.values()) {
                val level = map[type]
                val displayValue = level ?: ConsentLevel.UNSET
                val label        = displayValue.code
                builder.append(label)
            }

            return builder.toString()
        }
        return javaClass.name + "@" + Integer.toHexString(hashCode())
    }

    /**
     * Generic constructor that pairs any delegate with any variant; the caller must match the two.
     */
    constructor(
        target: Any?,
        variant: Int
    ) : this(variant, unused = false) {
        this.target = target
    }

    /**
     * Variant 27: a variant 26 holder wraps the source, and five tasks are scheduled in sequence.
     * The fourth receives the second and third, the second receives the first, and the CacheSource
     * receives the fourth. Target ends up holding the last scheduled task.
     */
    constructor(
        source: uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2
    ) : this(27, unused = false) {
        val holder = FirebaseStateHolder(source, 26)

        val task0: UpdateTask =
            TaskScheduler.schedule(
                BindingProvider(holder, 1)
            )

        val task1: UpdateTask =
            TaskScheduler.schedule(
                LinkedProvider(holder, task0, 25)
            )

        val task2: UpdateTask =
            TaskScheduler.schedule(
                BindingProvider(holder, 0)
            )

        val task3: UpdateTask =
            TaskScheduler.schedule(
                LinkedProvider(task1, task2, holder, 23)
            )

        target = TaskScheduler.schedule(
            CacheSource(task3, 15)
        )
    }

    /**
     * Copies the entries into a fresh EnumMap, so later changes to the argument do not reach this
     * holder's map or its toString.
     */
    constructor(
        linkHandler: EnumMap<ConsentType, ConsentLevel>
    ) : this(20, unused = false) {
        target = EnumMap<ConsentType, ConsentLevel>(ConsentType::class.java)
        val map = target as EnumMap<ConsentType, ConsentLevel>
        map.putAll(linkHandler)
    }

    /**
     * Variant 20 gets an empty EnumMap for the consent methods. Every other variant gets an empty
     * HashSet, which getKeys expects.
     */
    constructor(
        variant: Int
    ) : this(variant, unused = false) {
        when (variant) {
            20 -> target = EnumMap<ConsentType, ConsentLevel>(ConsentType::class.java)
            else -> target = HashSet<Any?>()
        }
    }

    /**
     * Variant 9: the producer is what invokeRequest calls with each FailureSignal.
     */
    constructor(
        produceNewData: DataProducer
    ) : this(9, unused = false) {
        target = produceNewData
    }

    /**
     * Variant 1: the marker file lives in the no-backup directory, so after a restore the
     * preferences come back but the marker does not. Creating the marker and finding stored
     * preferences then triggers a clear. An existing marker skips everything, a false result from
     * createNewFile does nothing, and an IOException is only logged when the tag's level allows
     * it.
     */
    constructor(
        context: Context
    ) : this(1, unused = false) {
        val prefName   = "com.google.android.gms.appid"
        val prefs      = context.getSharedPreferences(prefName, 0)

        target = prefs
        val noBackupDir = StorageHelper.getNoBackupFilesDir(context)
        val noBackupFile = File(noBackupDir, "com.google.android.gms.appid-no-backup")

        if (noBackupFile.exists()) {
            return
        }

        try {
            if (noBackupFile.createNewFile()) {
                // Reads under the same lock clearPrefs takes, so the check and the clear do not
                // interleave with other synchronized calls.
                val isEmpty = synchronized(this) {
                    prefs.getAll().isEmpty()
                }
                if (!isEmpty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state")

                    val store = this
                    store.clearPrefs()
                }
            }
        } catch (e: IOException) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
            }
        }
    }

    /**
     * Variant 10 holds a helper wrapping the TextView instead of the view itself.
     */
    constructor(
        textView: TextView
    ) : this(10, unused = false) {
        target = TextViewHelper(textView)
    }

    /**
     * Variant 7 holds whatever AdListenerBase.createClip returns for the clip and source flags.
     */
    constructor(
        clip: ClipData,
        sourceFlags: Int
    ) : this(7, unused = false) {
        target = AdListenerBase.createClip(clip, sourceFlags)
    }

    companion object {
        /**
         * Volatile, so a write from one thread is visible to readers on other threads without
         * extra locking.
         */
        @JvmField
        @Volatile
        var instance: FirebaseStateHolder? = null
    }
}
