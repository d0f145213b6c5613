/*
 * Singleton with two shared lists; ExposureTimer reads activeListeners and casts each entry to
 * ExposureListener.
 */
package omid.tracking;

import java.util.ArrayList;

public final class ListenerRegistry {
    public static final ListenerRegistry instance = new ListenerRegistry();
    public final ArrayList pendingListeners = new ArrayList();
    public final ArrayList activeListeners = new ArrayList();
}
