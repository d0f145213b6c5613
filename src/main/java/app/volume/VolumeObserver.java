/*
 * Reacts to content-change callbacks by reading the music-stream volume as a ratio from 0 to 1.
 * When the ratio differs from the last stored value, it records the ratio on the shared
 * AppStateTracker and sends it to each active listener's web view through the JsBridge
 * "setDeviceVolume" call. onChange drives the sequence: readVolumeRatio, then compare, then
 * pushToSubscribers. currentVolume starts at 0, so the first callback that reads a nonzero volume
 * triggers a push.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collections;
import java.util.Iterator;

import app.prefs.V2rayLauncher;

import app.mode.ExposureListener;

import omid.tracking.AppStateTracker;
import omid.tracking.JsBridge;
import omid.tracking.ListenerRegistry;

import app.web.BaseTask;

public final class VolumeObserver extends ContentObserver {

    public final Context context;
    public final AudioManager audioManager;
    public final V2rayLauncher rule;
    public final AppStateTracker state;
    public float currentVolume;

    public VolumeObserver(Handler handler, Context context, V2rayLauncher rule,
                          AppStateTracker state) {
        super(handler);
        this.context = context;
        this.audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.rule = rule;
        this.state = state;
    }

    public final float readVolumeRatio() {
        AudioManager am = audioManager;
        int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        rule.getClass();
        // The ratio stays 0 when max or volume is zero, which avoids dividing by zero; for
        // example, volume 7 of max 15 gives about 0.467, and the clamp caps any reading above max
        // at 1.
        float ratio = 0.0F;
        if (max > 0 && volume > 0) {
            ratio = (float) volume / (float) max;
            if (ratio > 1.0F) {
                ratio = 1.0F;
            }
        }
        return ratio;
    }

    public final void pushToSubscribers() {
        float value = currentVolume;
        AppStateTracker trackerState = state;
        trackerState.mediaVolume = value;

        // Falls back to the ListenerRegistry singleton when the tracker has no registry, and
        // stores it on the tracker for later pushes.
        ListenerRegistry registry = trackerState.config;
        if (registry == null) {
            registry = ListenerRegistry.instance;
            trackerState.config = registry;
        }
        // Iterates a read-only view of activeListeners, so removing an element through this
        // iterator throws instead of changing the registry.
        Iterator iterator = Collections.unmodifiableCollection(registry
                .activeListeners).iterator();

        while (iterator.hasNext()) {
            ExposureListener subscriber = (ExposureListener) iterator.next();
            BaseTask subscriberState = subscriber.task;
            JsBridge.instance.callBridge(subscriberState.getWebView(),
                    "setDeviceVolume", value, subscriberState.sessionId);
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float latestVolume = readVolumeRatio();
        // Uses exact float comparison, so repeated notifications at an unchanged volume send
        // nothing to subscribers.
        if (latestVolume != currentVolume) {
            currentVolume = latestVolume;
            pushToSubscribers();
        }
    }
}
