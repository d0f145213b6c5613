/*
 * Binder proxy for video playback control where each method maps to one fixed code between 1 and
 * 13, each code used once. Commands are sent without reading a reply, while queries read one value
 * back; readFloat and readBoolean share the read-then-recycle step for the float and boolean
 * queries.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.b4;
import com.google.android.gms.internal.ads.d4;

public final class VideoControllerProxy extends b4 implements VideoController {
  public VideoControllerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IVideoController", 0);
  }

  // Codes match VideoControllerStub.
  @Override
  public final void play() throws RemoteException {
    o00OOoo(o0000o(), 1);
  }

  @Override
  public final void pause() throws RemoteException {
    o00OOoo(o0000o(), 2);
  }

  @Override
  public final void setMuted(boolean muted) throws RemoteException {
    Parcel parcel = o0000o();
    // Booleans travel as ints: true is 1 and false is 0, matching how readBoolean decodes replies.
    parcel.writeInt(muted ? 1 : 0);
    o00OOoo(parcel, 3);
  }

  @Override
  public final boolean isMuted() throws RemoteException {
    return readBoolean(4);
  }

  @Override
  public final int getPlaybackState() throws RemoteException {
    Parcel reply = o00OO0O0(o0000o(), 5);
    // The raw int is returned unchanged, with no check of its range.
    int state = reply.readInt();
    reply.recycle();
    return state;
  }

  @Override
  public final float getDuration() throws RemoteException {
    return readFloat(6);
  }

  @Override
  public final float getCurrentTime() throws RemoteException {
    return readFloat(7);
  }

  @Override
  public final float getVolume() throws RemoteException {
    return readFloat(9);
  }

  @Override
  public final boolean isCustomControlsEnabled() throws RemoteException {
    return readBoolean(10);
  }

  @Override
  public final boolean isClickToExpandEnabled() throws RemoteException {
    return readBoolean(12);
  }

  @Override
  public final void stop() throws RemoteException {
    o00OOoo(o0000o(), 13);
  }

  /**
   * Sends a request with no arguments under the given code and returns the float from the reply;
   * used for codes 6, 7 and 9.
   */
  private float readFloat(int code) {
    Parcel reply = o00OO0O0(o0000o(), code);
    float value = reply.readFloat();
    reply.recycle();
    return value;
  }

  private boolean readBoolean(int code) {
    Parcel reply = o00OO0O0(o0000o(), code);
    // Nonzero means true, so a reply of 1 gives true and 0 gives false.
    boolean value = reply.readInt() != 0;
    reply.recycle();
    return value;
  }

  @Override
  public final VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
    Parcel reply = o00OO0O0(o0000o(), 11);
    IBinder readStrongBinder = reply.readStrongBinder();
    VideoLifecycleCallbacks videoLifecycleCallbacks;
    // A null binder gives null callbacks; otherwise a same-process object is used directly and a
    // remote one is wrapped in a new VideoLifecycleCallbacks.
    if (readStrongBinder == null) {
      videoLifecycleCallbacks = null;
    } else {
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
      videoLifecycleCallbacks = queryLocalInterface instanceof VideoLifecycleCallbacks
          ? (VideoLifecycleCallbacks) queryLocalInterface
          : new VideoLifecycleCallbacks(readStrongBinder);
    }
    reply.recycle();
    return videoLifecycleCallbacks;
  }

  @Override
  public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) {
    Parcel parcel = o0000o();
    // Code 8 is the setter's counterpart to code 11, which getVideoLifecycleCallbacks uses.
    d4.OooO0o0(parcel, videoLifecycleCallbacks);
    o00OOoo(parcel, 8);
  }
}
