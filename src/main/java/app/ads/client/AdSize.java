/*
 * Describes an ad slot's size in dp and in pixels, along with flags for the kind of format, and
 * writes it into a Parcel as numbered fields. An instance is built in one of two ways: from every
 * field value directly (the two factory methods and the no-argument constructor do this), or from
 * a Context plus one or more AdFormat values. The second way resolves marker sizes against the
 * screen's display metrics, computes pixel sizes and a size string, and builds one nested AdSize
 * per format when more than one format is given. Only isLoaded, isAnimated and isDetached stay
 * mutable after construction.
 */
package app.ads.client;

import app.ui.compat.ParcelCreatorFactory;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import ads.core.AdSizeUtils;
import ads.response.AdFormat;
import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

public final class AdSize extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdSize> CREATOR = new ParcelCreatorFactory(8);
    public final int width;
    public final int height;
    public final boolean isAdaptive;
    public final boolean isFluid;
    public final boolean isCollapsible;
    public boolean isLoaded;
    public boolean isAnimated;
    public boolean isDetached;
    public final boolean isFullWidth;
    public final boolean isFluidHeight;
    public final boolean isSmartBanner;
    public final String sizeString;
    public final AdSize[] mediationSizes;
    public final int heightInPixels;
    public final int widthInPixels;

    public static AdSize createBannerSize() {
        // Banner preset with the size string "320x50_mb" and zero dimensions; the only flag set is
        // isCollapsible, the eighth argument.
        return new AdSize("320x50_mb", 0, 0, false, 0, 0, null, true, false, false, false, false, false, false, false);
    }

    public static AdSize createInterstitialSize() {
        // Interstitial preset with zero dimensions; the only flag set is isDetached, the twelfth
        // argument.
        return new AdSize("interstitial_mb", 0, 0, false, 0, 0, null, false, false, false, false, true, false, false, false);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned here must be passed to finishHeader at the end, which closes the
        // object. Every field in between is identified by its id (2 to 16) rather than by its
        // position.
        int size = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, 2, this.sizeString);
        // Each int and boolean field gets a header with its id and a 4-byte length; booleans are
        // written as the ints 1 or 0.
        ParcelWriter.writeFieldHeader(out, 3, 4);
        out.writeInt(this.height);
        ParcelWriter.writeFieldHeader(out, 4, 4);
        out.writeInt(this.heightInPixels);
        ParcelWriter.writeFieldHeader(out, 5, 4);
        out.writeInt(this.isAdaptive ? 1 : 0);
        ParcelWriter.writeFieldHeader(out, 6, 4);
        out.writeInt(this.width);
        ParcelWriter.writeFieldHeader(out, 7, 4);
        out.writeInt(this.widthInPixels);
        // The mediation array goes under field id 8; it is null unless the object was built from
        // more than one format.
        ParcelWriter.writeTypedArray(out, 8, this.mediationSizes, flags);
        ParcelWriter.writeFieldHeader(out, 9, 4);
        out.writeInt(this.isCollapsible ? 1 : 0);
        ParcelWriter.writeFieldHeader(out, 10, 4);
        out.writeInt(this.isFluid ? 1 : 0);
        ParcelWriter.writeFieldHeader(out, 11, 4);
        out.writeInt(this.isLoaded ? 1 : 0);
        ParcelWriter.writeFieldHeader(out, 12, 4);
        out.writeInt(this.isAnimated ? 1 : 0);
        ParcelWriter.writeFieldHeader(out, 13, 4);
        out.writeInt(this.isDetached ? 1 : 0);
        ParcelWriter.writeFieldHeader(out, 14, 4);
        out.writeInt(this.isFullWidth ? 1 : 0);
        ParcelWriter.writeFieldHeader(out, 15, 4);
        out.writeInt(this.isFluidHeight ? 1 : 0);
        ParcelWriter.writeFieldHeader(out, 16, 4);
        out.writeInt(this.isSmartBanner ? 1 : 0);
        ParcelWriter.finishHeader(out, size);
    }

    /**
     * Arguments take height before width and heightInPixels before widthInPixels, which is not the
     * order the fields are declared in, so swapped call sites compile without error.
     */
    public AdSize(String sizeString, int height, int heightInPixels, boolean isAdaptive, int width, int widthInPixels, AdSize[] mediationSizes, boolean isCollapsible, boolean isFluid, boolean isLoaded, boolean isAnimated, boolean isDetached, boolean isFullWidth, boolean isFluidHeight, boolean isSmartBanner) {
        this.sizeString = sizeString;
        this.height = height;
        this.heightInPixels = heightInPixels;
        this.isAdaptive = isAdaptive;
        this.width = width;
        this.widthInPixels = widthInPixels;
        this.mediationSizes = mediationSizes;
        this.isCollapsible = isCollapsible;
        this.isFluid = isFluid;
        this.isLoaded = isLoaded;
        this.isAnimated = isAnimated;
        this.isDetached = isDetached;
        this.isFullWidth = isFullWidth;
        this.isFluidHeight = isFluidHeight;
        this.isSmartBanner = isSmartBanner;
    }

    public AdSize(Context context, AdFormat adFormat) {
        this(context, new AdFormat[]{adFormat});
    }

    /**
     * Only adFormatArr[0] decides this object's size, so an empty array throws
     * ArrayIndexOutOfBoundsException. Later entries are used only for mediationSizes.
     */
    public AdSize(Context context, AdFormat[] adFormatArr) {
        boolean haveNavBar;
        int navBarId;
        String string;
        Display display;
        AdFormat adFormat = adFormatArr[0];
        this.isAdaptive = false;
        int adWidth = adFormat.width;
        int height = adFormat.height;
        // -3 x -4 marks a fluid format
        this.isFluid = adWidth == -3 && height == -4;
        this.isFullWidth = false;
        this.isFluidHeight = adFormat.isFluidHeight;
        this.isSmartBanner = adFormat.isSmartBanner;
        // The branches are checked in order: fluid, then fluid-height, then smart banner. A format
        // that has several of these flags set takes the first branch that matches.
        if (this.isFluid) {
            adWidth = AdFormat.FLUID_DEFAULT.width;
            height = AdFormat.FLUID_DEFAULT.height;
        } else if (this.isFluidHeight) {
            adWidth = adFormat.width;
            height = adFormat.fluidHeightValue;
        } else if (this.isSmartBanner) {
            adWidth = adFormat.width;
            height = adFormat.smartBannerHeight;
        } else {
            adWidth = adFormat.width;
            height = adFormat.height;
        }
        this.width = adWidth;
        this.height = height;
        boolean isFullWidthAdaptiveWidth = false;
        // A width of -1 asks for the full screen width, and a height of -2 asks for a height
        // chosen from the screen height below.
        if (adWidth == -1) isFullWidthAdaptiveWidth = true;
        boolean isFullWidthAdaptiveHeight = false;
        if (height == -2) isFullWidthAdaptiveHeight = true;
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        if (isFullWidthAdaptiveWidth) {
            AdSizeUtils adSizeUtilsINSTANCE = AdSizeConstants.UTILS.INSTANCE;
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Only landscape screens shorter
            // than 600dp go through the navigation-bar adjustment; every other case uses
            // metrics.widthPixels unchanged.
            if (context.getResources().getConfiguration().orientation == 2) {
                DisplayMetrics metrics2 = context.getResources().getDisplayMetrics();
                if (((int) ((double) (((float) metrics2.heightPixels) / (metrics2.density)))) < 600) {
                    DisplayMetrics dm = context.getResources().getDisplayMetrics();
                    WindowManager manager = (WindowManager) context.getSystemService("window");
                    int widthPixels;
                    if (manager == null) {
                        widthPixels = metrics.widthPixels;
                        haveNavBar = false;
                    } else {
                        display = manager.getDefaultDisplay();
                        display.getRealMetrics(dm);
                        int realHeight = dm.heightPixels;
                        int realWidth = dm.widthPixels;
                        display.getMetrics(dm);
                        // If the real display size and the app's display size differ, the system
                        // has already left out the bar, so nothing is subtracted.
                        if (dm.heightPixels != realHeight || dm.widthPixels != realWidth) {
                            widthPixels = metrics.widthPixels;
                            haveNavBar = false;
                        } else {
                            widthPixels = metrics.widthPixels;
                            haveNavBar = true;
                        }
                    }
                    // Real and app metrics match, so the navigation bar width is taken off by hand
                    if (haveNavBar) {
                        String identifier = "navigation_bar_width";
                        String type = "dimen";
                        String pkg = "android";
                        navBarId = res.getIdentifier(identifier, type, pkg);
                        // If the platform defines no navigation_bar_width dimension, getIdentifier
                        // returns 0 and the width is left as it is.
                        widthPixels -= navBarId > 0 ? res.getDimensionPixelSize(navBarId) : 0;
                    }
                    widthInPixels = widthPixels;
                } else {
                    widthInPixels = metrics.widthPixels;
                }
            } else {
                widthInPixels = metrics.widthPixels;
            }

            // Width in dp, rounded up unless the remainder is tiny
            adWidth = (int) (widthInPixels / metrics.density);
            if ((double) (widthInPixels / metrics.density) - (double) adWidth >= 0.01d) adWidth += 1;
        } else {
            AdSizeUtils adSizeUtilsINSTANCE = AdSizeConstants.UTILS.INSTANCE;
            // A fixed width keeps its dp value from the format and is converted to pixels here.
            widthInPixels = AdSizeUtils.dpToPixels(metrics, adWidth);
        }
        if (isFullWidthAdaptiveHeight) {
            // Worked example: a screen 1920 px high at density 3 is 640dp, which falls in the ≤720
            // band, so the height becomes 50dp. Screens up to 400dp get 32 and screens over 720dp
            // get 90.
            int screenHeightDp = (int)((double)((float)metrics.heightPixels / metrics.density));
            if (screenHeightDp <= 400) {
                height = 32;
            } else if (screenHeightDp <= 720) {
                height = 50;
            } else {
                height = 90;
            }
        }
        AdSizeUtils adSizeUtilsINSTANCE = AdSizeConstants.UTILS.INSTANCE;
        // The pixel height is computed from the final dp height, after any fluid or adaptive
        // replacement has been applied.
        heightInPixels = AdSizeUtils.dpToPixels(metrics, height);


        // Adaptive, fluid-height and smart-banner sizes report the resolved dp size, for example
        // "412x50_as". Fluid reports the fixed string "320x50_mb", and every other format keeps
        // its own sizeString.
        if (!(isFullWidthAdaptiveWidth || isFullWidthAdaptiveHeight)) {
            if (this.isFluidHeight || this.isSmartBanner) {
                string = adWidth + "x" + height + "_as";
            } else if (this.isFluid) {
                string = "320x50_mb";
            } else {
                string = adFormat.sizeString;
            }
        } else {
            string = adWidth + "x" + height + "_as";
        }

        sizeString = string;

        // When several formats are given, each one, including the first, becomes its own AdSize
        // through the single-format constructor. Those nested objects receive a one-element array
        // and so have mediationSizes set to null.
        if (adFormatArr.length > 1) {
            mediationSizes = new AdSize[adFormatArr.length];
            for (int index = 0; index < adFormatArr.length; index++) {
                mediationSizes[index] = new AdSize(context, adFormatArr[index]);
            }
        } else {
            mediationSizes = null;
        }
        // isAnimated and isDetached are never assigned in this constructor, so they keep Java's
        // default of false.
        isCollapsible = false;
        isLoaded = false;
    }

    public AdSize() {
        // Defaults to the interstitial size string with zero dimensions; the only flag set is
        // isAdaptive, the fourth argument.
        this("interstitial_mb", 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false);
    }
}
