package app.futures;

/** A value that may be provided once. */
public class ProvideState {
    public static final Object NOT_PROVIDED = new Object();
    public Object delegate = NOT_PROVIDED;
    public com.unity3d.ads.adplayer.uffa3uffa3uffa2uffc2uffb0uffa2uff84uffa5uff80 handler;
}
