package app.ads;

public class NativeAdWrapper {
    public Object inner;
}
