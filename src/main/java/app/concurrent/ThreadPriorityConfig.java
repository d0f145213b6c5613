/*
 * Holds a thread priority and a StrictMode thread policy, both unset by default.
 */
package app.concurrent;

import android.os.StrictMode;

public class ThreadPriorityConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
