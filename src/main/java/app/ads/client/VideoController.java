/*
 * Binder interface for controlling video playback and reading its state. Every call that goes to
 * the other side declares RemoteException, while getting and setting the VideoLifecycleCallbacks
 * declare none, so callers need no try block for those two.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface VideoController extends IInterface {
    void pause() throws RemoteException;

    float getVolume() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    int getPlaybackState() throws RemoteException;

    float getDuration() throws RemoteException;

    VideoLifecycleCallbacks getVideoLifecycleCallbacks();

    void stop() throws RemoteException;

    void play() throws RemoteException;

    boolean isClickToExpandEnabled() throws RemoteException;

    boolean isCustomControlsEnabled() throws RemoteException;

    boolean isMuted() throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);
}
