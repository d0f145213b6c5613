package com.evnelio.vpn;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class EvnelioApp_LifecycleAdapter implements GeneratedAdapter {
  public final EvnelioApp app;

  public EvnelioApp_LifecycleAdapter(EvnelioApp app) {
    this.app = app;
  }

  /**
   * Only ON_START reaches the app. Calls with onAny set are ignored, so every other event does
   * nothing.
   */
  // Lifecycle finds this adapter by name and calls it here.
  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    handleLifecycleEvent(event, onAny, logger);
  }

  public final void handleLifecycleEvent(Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Record the call and skip it if it was already dispatched: a second ON_START through
        // the same logger is skipped.
        boolean alreadyCalled = !logger.approveCall("onMoveToForeground", 1);
        if (alreadyCalled) {
          return;
        }
      }
      app.onMoveToForeground();
    }
  }
}
