package ads.response;

/** A banner size in dp (GMA AdSize); FLUID_DEFAULT is the size a fluid ad starts with. */
public final class AdFormat {
    public static final AdFormat FLUID_DEFAULT = new AdFormat(320, 50);

    public final int width;
    public final int height;
    public final String sizeString;
    public boolean isFluidHeight;
    public boolean isSmartBanner;
    public int fluidHeightValue;
    public int smartBannerHeight;

    public AdFormat(int width, int height) {
        this.width = width;
        this.height = height;
        this.sizeString = (width == -1 ? "FULL" : String.valueOf(width)) + "x" + (height == -2 ? "AUTO" : String.valueOf(height)) + "_as";
    }
}
