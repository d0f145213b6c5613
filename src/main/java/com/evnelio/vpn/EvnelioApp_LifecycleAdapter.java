package com.evnelio.vpn;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

public class EvnelioApp_LifecycleAdapter {
  public final EvnelioApp app;

  public EvnelioApp_LifecycleAdapter(EvnelioApp app) {
    this.app = app;
  }

  /**
   * Only ON_START reaches the app. Calls with onAny set are ignored, so every other event does
   * nothing.
   */
  public final void handleLifecycleEvent(Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Record the call and skip it if it was already dispatched
        Map<String, Integer> calledMethods = logger.mCalledMethods;
        Integer recorded = calledMethods.get("onMoveToForeground");
        int mask = recorded != null ? recorded : 0;
        // Bit 1 of the logger's mask marks onMoveToForeground as dispatched. It is set before the
        // check, so a second ON_START through the same logger is skipped.
        boolean alreadyCalled = (mask & 1) != 0;
        calledMethods.put("onMoveToForeground", mask | 1);
        if (alreadyCalled) {
          return;
        }
      }
      app.onMoveToForeground();
    }
  }
}
