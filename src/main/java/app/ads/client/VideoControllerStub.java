/*
 * Receiving side of the IVideoController binder interface. asInterface turns an IBinder into a
 * VideoController, and o00OoO0o maps incoming transaction codes 1 to 13 onto the VideoController
 * methods that a concrete subclass supplies. Each case reads its argument, if any, from the
 * incoming parcel, calls the method, and writes the no-exception header before the result. The
 * reply layout must match what the calling side reads in that same order.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.c4;
import com.google.android.gms.internal.ads.d4;

public abstract class VideoControllerStub extends c4
        implements VideoController {
    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    public static VideoController asInterface(IBinder binder) {
        if (binder == null) return null;
        // A binder from this process yields the local object directly, a remote one gets a
        // VideoControllerProxy, and a null binder gives null.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        if (local instanceof VideoController) return (VideoController) local;
        return new VideoControllerProxy(binder);
    }

    @Override
    public final boolean o00OoO0o(int code, Parcel in, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                play();
                reply.writeNoException();
                break;
            case 2:
                pause();
                reply.writeNoException();
                break;
            case 3: {
                // The argument is taken from the incoming parcel before the call, and d4.OooO0O0
                // is given the parcel before setMuted runs.
                boolean muted = d4.OooO0o(in);
                d4.OooO0O0(in);
                setMuted(muted);
                reply.writeNoException();
                break;
            }
            case 4: {
                boolean muted = isMuted();
                reply.writeNoException();
                // reading the field makes sure d4 is initialized
                ClassLoader loader = d4.OooO00o;
                // Booleans go out as an int, 1 for true and 0 for false; a muted player, for
                // example, replies 1.
                reply.writeInt(muted ? 1 : 0);
                break;
            }
            case 5: {
                int state = getPlaybackState();
                reply.writeNoException();
                // The state is written as a raw int with no range check, so the caller sees
                // whatever the subclass returns.
                reply.writeInt(state);
                break;
            }
            case 6: {
                float f = getDuration();
                reply.writeNoException();
                reply.writeFloat(f);
                break;
            }
            case 7: {
                float f = getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(f);
                break;
            }
            case 8: {
                IBinder b = in.readStrongBinder();
                VideoLifecycleCallbacks callbacks;
                // A null binder passes null to setVideoLifecycleCallbacks. Otherwise a
                // same-process object is used as is, and a remote one is wrapped in a new
                // VideoLifecycleCallbacks.
                if (b == null) {
                    callbacks = null;
                } else {
                    IInterface cb = b.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    callbacks = (cb instanceof VideoLifecycleCallbacks)
                            ? (VideoLifecycleCallbacks) cb
                            : new VideoLifecycleCallbacks(b);
                }
                d4.OooO0O0(in);
                setVideoLifecycleCallbacks(callbacks);
                reply.writeNoException();
                break;
            }
            case 9: {
                float f = getVolume();
                reply.writeNoException();
                reply.writeFloat(f);
                break;
            }
            case 10: {
                boolean enabled = isCustomControlsEnabled();
                reply.writeNoException();
                ClassLoader loader = d4.OooO00o;
                reply.writeInt(enabled ? 1 : 0);
                break;
            }
            case 11: {
                VideoLifecycleCallbacks callbacks = getVideoLifecycleCallbacks();
                reply.writeNoException();
                // The callbacks are written to the reply only after the no-exception header,
                // matching the order used by every other case.
                d4.OooO0o0(reply, callbacks);
                break;
            }
            case 12: {
                boolean enabled = isClickToExpandEnabled();
                reply.writeNoException();
                ClassLoader loader = d4.OooO00o;
                reply.writeInt(enabled ? 1 : 0);
                break;
            }
            case 13:
                stop();
                reply.writeNoException();
                break;
            default:
                // Unknown codes write nothing to the reply and return false, so the caller can
                // tell the code was not handled here.
                return false;
        }
        return true;
    }
}
