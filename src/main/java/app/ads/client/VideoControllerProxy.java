package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.b4;
import com.google.android.gms.internal.ads.d4;

public final class VideoControllerProxy extends b4 implements VideoController {
  public VideoControllerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IVideoController", 0);
  }

  @Override
  public final float getAspectRatio() {
    throw null;
  }

  @Override
  public final float getCurrentTime() {
    throw null;
  }

  @Override
  public final float getDuration() {
    throw null;
  }

  @Override
  public final VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
    // Code 11 reads the callbacks, while setVideoLifecycleCallbacks sends code 8.
    Parcel reply = o00OO0O0(o0000o(), 11);
    IBinder readStrongBinder = reply.readStrongBinder();
    VideoLifecycleCallbacks videoLifecycleCallbacks;
    // A null binder yields null callbacks.
    if (readStrongBinder == null) {
      videoLifecycleCallbacks = null;
    } else {
      // An implementation in the same process is returned directly. Otherwise a new
      // VideoLifecycleCallbacks wraps the remote binder.
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
      videoLifecycleCallbacks = queryLocalInterface instanceof VideoLifecycleCallbacks
          ? (VideoLifecycleCallbacks) queryLocalInterface
          : new VideoLifecycleCallbacks(readStrongBinder);
    }
    // Recycle only after the binder has been read.
    reply.recycle();
    return videoLifecycleCallbacks;
  }

  @Override
  public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) {
    Parcel parcel = o0000o();
    d4.OooO0o0(parcel, videoLifecycleCallbacks);
    o00OOoo(parcel, 8);
  }
}
