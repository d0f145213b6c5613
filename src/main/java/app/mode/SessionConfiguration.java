/*
 * Immutable record of a session's script bridge, state tracker, creative and media owners and
 * native-ads flag, all fixed at construction.
 */
package app.mode;

public final class SessionConfiguration {
    public final InjectionMode creativeOwner;
    public final ScriptType scriptBridge;
    public final TrackerType stateTracker;
    public final InjectionMode mediaOwner;
    public final boolean nativeAdsEnabled;



    public SessionConfiguration(ScriptType scriptBridge, TrackerType stateTracker, InjectionMode creativeOwner, InjectionMode mediaOwner, boolean nativeEnabled) {
        this.scriptBridge = scriptBridge;
        this.stateTracker = stateTracker;
        this.creativeOwner = creativeOwner;
        // A null media owner is stored as InjectionMode.NONE, so mediaOwner is never null;
        // creativeOwner gets no such default.
        if (mediaOwner == null) {
            mediaOwner = InjectionMode.NONE;
        }
        this.mediaOwner = mediaOwner;
        this.nativeAdsEnabled = nativeEnabled;
    }


}
