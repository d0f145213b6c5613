/*
 * Keeps a set of install-status listeners and keeps one broadcast receiver registered for the
 * install status action while the set has any listener. registerListener adds to the set and then
 * calls syncReceiver, which registers the receiver on the first listener and unregisters it once
 * the set is empty.
 */
package app.update;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;

import playcore.PlayLogger;

import app.ads2.ReceiverCompat;

import app.tasks.AccountAccessorProxy;

import com.evnelio.vpn.UpdateSnackbarHelper;

public final class InstallListenerRegistry {
  public final HashSet listeners;
  public final Context context;
  public final IntentFilter intentFilter;
  public final PlayLogger logger;
  /**
   * Null whenever no receiver is registered; syncReceiver keeps this in step with the listener
   * set.
   */
  public AccountAccessorProxy receiver;

  public InstallListenerRegistry(Context appContext) {
    this.logger = new PlayLogger("AppUpdateListenerRegistry");
    this.intentFilter = new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
    this.listeners = new HashSet();
    this.receiver = null;
    Context context = appContext.getApplicationContext();
    // Prefers the application context so the receiver is tied to the application's lifetime; falls
    // back to the given context when getApplicationContext returns null.
    this.context = context == null ? appContext : context;
  }

  public final synchronized void registerListener(UpdateSnackbarHelper callback) {
    this.logger.logDebug("registerListener");
    if (callback == null) {
      throw new NullPointerException("Registered Play Core listener should not be null.");
    } else {
      // Because this is a HashSet, adding the same listener twice stores it once.
      this.listeners.add(callback);
      this.syncReceiver();
    }
  }

  public final void syncReceiver() {
      HashSet listeners = this.listeners;
    // Registers at most one receiver: the null check skips registration when one is already
    // active.
    if (!listeners.isEmpty() && this.receiver == null) {
      AccountAccessorProxy newReceiver = new AccountAccessorProxy(this, 11);
      this.receiver = newReceiver;
      // On API 33 and later, registration goes through ReceiverCompat instead of calling the
      // context directly.
      if (Build.VERSION.SDK_INT >= 33) {
        ReceiverCompat.registerReceiver(this.context, newReceiver, this.intentFilter);
      } else {
        this.context.registerReceiver(this.receiver, this.intentFilter);
      }
    }
    // Only one of the two blocks can run in a call, since the set cannot be both empty and
    // non-empty.
    if (listeners.isEmpty() && this.receiver != null) {
      this.context.unregisterReceiver(this.receiver);
      this.receiver = null;
    }
  }
}
