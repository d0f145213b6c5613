/*
 * Builds a MaterialButton background as a RippleDrawable. A white rounded fill, tinted by
 * backgroundTint and tintMode, sits under a transparent rounded stroke, and the pair is inset by
 * the four inset fields. A white rounded mask limits where the ripple shows. Callers must set the
 * public fields before buildBackground, which reads them once. applyTint can retint the kept
 * solidDrawable later and does nothing until buildBackground has created it.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.ripple.RippleUtils;

public final class BackgroundDrawableHelper {

    public final MaterialButton host;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public boolean shouldDraw = false;

    public ColorStateList backgroundTint;
    public GradientDrawable solidDrawable;

    public GradientDrawable strokeDrawable;
    public int cornerRadius;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public GradientDrawable rippleDrawable;

    public BackgroundDrawableHelper(MaterialButton viewHost) {
        // The allocated objects are not kept.
        new Rect();
        new RectF();
        this.host = viewHost;
    }

    public final RippleDrawable buildBackground() {
        solidDrawable = new GradientDrawable();
        // Adding 1.0E-5f keeps the radius above zero: a cornerRadius of 0 becomes 0.00001.
        solidDrawable.setCornerRadius(cornerRadius + 1.0E-5f);
        solidDrawable.setColor(Color.WHITE);
        // This must run after solidDrawable is assigned, or the null check in applyTint skips the
        // tint.
        applyTint();

        strokeDrawable = new GradientDrawable();
        strokeDrawable.setCornerRadius(cornerRadius + 1.0E-5f);
        strokeDrawable.setColor(Color.TRANSPARENT);
        strokeDrawable.setStroke(strokeWidth, strokeColor);

        // Layers draw in array order, so the stroke paints over the solid fill.
        LayerDrawable backgroundDrawable = new LayerDrawable(new Drawable[]{solidDrawable, strokeDrawable});
        // The layered content is shrunk inside the bounds by these pixel insets on each side.
        InsetDrawable insetBackground = new InsetDrawable(backgroundDrawable, insetLeft, insetTop, insetRight, insetBottom);

        rippleDrawable = new GradientDrawable();
        rippleDrawable.setCornerRadius(cornerRadius + 1.0E-5f);
        // In the mask only opacity matters, so an opaque white shape confines the ripple to the
        // rounded area.
        rippleDrawable.setColor(Color.WHITE);

        return new RippleDrawable(
                RippleUtils.convertToRippleDrawableColor(rippleColor),
                insetBackground,
                rippleDrawable);
    }

    public final void applyTint() {
        GradientDrawable gradientDrawable = solidDrawable;
        if (gradientDrawable != null) {
            DrawableCompat.setTintList(gradientDrawable, backgroundTint);
            PorterDuff.Mode mode = tintMode;
            // A null tintMode leaves the drawable's current tint mode in place.
            if (mode != null) {
                DrawableCompat.setTintMode(solidDrawable, mode);
            }
        }
    }
}
