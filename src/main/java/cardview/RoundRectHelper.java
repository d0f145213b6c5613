/*
 * Computes padding that leaves room for the shadow, and optionally for rounded corners. The corner
 * part is (1 − cos 45°) × radius, about 0.293 × radius. With shadow 4 and radius 10 it gives
 * horizontal 6.93 and vertical 8.93, or 4 and 6 without corners.
 */
package cardview;

/** Card padding that leaves room for the shadow and, optionally, the rounded corners. */
public final class RoundRectHelper {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private RoundRectHelper() {
    }

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius,
            boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }

    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius,
            boolean addPaddingForCorners) {
        // The vertical padding uses 1.5 × the shadow size.
        return addPaddingForCorners ? (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius)
                : maxShadowSize * 1.5f;
    }
}
