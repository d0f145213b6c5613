/*
 * Writes values into a Parcel in the safe-parcel field layout, and builds JSON signals describing
 * a native ad view's on-screen box, scroll container, lock state and clicks. Each value writer
 * opens a header with beginObjectHeader, writes the value, then calls finishObjectHeader with the
 * returned start, which patches in the byte size; each alias method simply delegates to another
 * method here. Every coordinate and size in the signals is converted from pixels to dp.
 */
package profile;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes SafeParcelable fields: each field is an (id, size) header then its value; null values
 * are left out. Callers use two sets of names for the object header calls.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    // Header for a field whose size is known up front.
    public static void writeHeader(Parcel parcel, int id, int size) {
        // The id fills the low 16 bits and the size the high 16, so both must fit in 16 bits; e.g.
        // id 3 and size 8 give 0x00080003.
        parcel.writeInt(id | (size << 16));
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    public static void beginFixedHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    // Header whose size is filled in by finishObjectHeader; returns the start of the value.
    public static int beginObjectHeader(Parcel parcel, int id) {
        // The size half is set to all ones and the next int is a placeholder 0, which
        // finishObjectHeader later overwrites with the real size.
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        // The returned start lies just past the placeholder; finishObjectHeader relies on the
        // placeholder sitting at start minus 4.
        return parcel.dataPosition();
    }

    public static int beginHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // E.g. a header at 100 puts the placeholder at 104 and start at 108; with end 140, 32 is
        // written at 104 and the cursor returns to 140 so later writes append.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void endObjectHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        // Like each value writer here, a null value writes nothing, not even a header, so a reader
        // finds the field absent.
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        // Only the object's own fields are written, with no class name, so a reader must already
        // know the type.
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeBundle(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStringList(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value) {
        writeBinder(parcel, id, value);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeByteArray(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeList(Parcel parcel, int id, List value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeList(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeIntegerList(Parcel parcel, int id, List<Integer> value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        // The count comes first; a null element throws NullPointerException when unboxed.
        parcel.writeInt(value.size());
        for (Integer item : value) {
            parcel.writeInt(item);
        }
        finishObjectHeader(parcel, start);
    }

    // Each element is a presence flag, then its size, then its fields.
    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        // The length counts null slots too.
        parcel.writeInt(value.length);
        for (Parcelable item : value) {
            if (item == null) {
                // A null element is a single 0 with no body.
                parcel.writeInt(0);
                continue;
            }
            int sizePos = parcel.dataPosition();
            // This int is a placeholder that the element's byte size then overwrites, so a present
            // element reads as its size followed by its fields; e.g. 12 bytes of fields leave 12
            // here.
            parcel.writeInt(1);
            int itemStart = parcel.dataPosition();
            item.writeToParcel(parcel, flags);
            int itemEnd = parcel.dataPosition();
            parcel.setDataPosition(sizePos);
            parcel.writeInt(itemEnd - itemStart);
            parcel.setDataPosition(itemEnd);
        }
        finishObjectHeader(parcel, start);
    }

    // The native ad view signals below measure in dp; a missing view gives no signal (null).

    private static int dp(Context context, int px) {
        // Divides by density and rounds: 300 px at density 2.0 is 150 dp, and 3 px gives 1.5,
        // rounded to 2.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    private static JSONObject viewBox(Context context, View view) throws JSONException {
        int[] at = new int[2];
        // Screen coordinates, so x and y are measured from the screen's origin, not the parent's.
        view.getLocationOnScreen(at);
        Rect visible = new Rect();
        // getGlobalVisibleRect fills the rect, but only its boolean result is kept: whether any of
        // the view is visible on screen.
        return new JSONObject().put("x", dp(context, at[0])).put("y", dp(context, at[1]))
                .put("width", dp(context, view.getWidth())).put("height", dp(context, view.getHeight()))
                .put("visible", view.getGlobalVisibleRect(visible));
    }

    /** Each asset view by asset name, marked clickable when it is among the clickable assets. */
    public static JSONObject buildAssetViewSignal(Context context, Map<String, View> assets,
            Map<String, View> clickable, View adView, ImageView.ScaleType scaleType) throws JSONException {
        // A missing assets map or ad view yields no signal; a null clickable map marks every asset
        // as not clickable.
        if (assets == null || adView == null) {
            return null;
        }
        JSONObject signal = new JSONObject();
        for (Map.Entry<String, View> e : assets.entrySet()) {
            // Asset names mapped to a null view are left out.
            if (e.getValue() != null) {
                signal.put(e.getKey(), viewBox(context, e.getValue())
                        .put("is_clickable", clickable != null && clickable.containsKey(e.getKey())));
            }
        }
        // scale_type is added only when one is given; put returns the same object, so the signal
        // is returned either way.
        return scaleType == null ? signal : signal.put("scale_type", scaleType.toString());
    }

    public static JSONObject buildAdViewSignal(Context context, View adView) throws JSONException {
        return adView == null ? null : viewBox(context, adView);
    }

    public static JSONObject buildScrollViewSignal(View adView) throws JSONException {
        if (adView == null) {
            return null;
        }
        boolean inScroll = false;
        // Walks up the ancestors and stops at the first ScrollView or HorizontalScrollView; other
        // scrolling containers do not count.
        for (ViewParent p = adView.getParent(); p != null && !inScroll; p = p.getParent()) {
            inScroll = p instanceof ScrollView || p instanceof HorizontalScrollView;
        }
        return new JSONObject().put("contained_in_scroll_view", inScroll);
    }

    public static JSONObject buildLockScreenSignal(Context context, View adView) throws JSONException {
        if (adView == null) {
            return null;
        }
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Without a keyguard service the screen is reported as unlocked.
        return new JSONObject().put("is_keyguard_locked", keyguard != null && keyguard.isKeyguardLocked());
    }

    /** Where the click ended and where its touch started. */
    public static JSONObject buildClickSignal(String assetId, Context context, Point start, Point click)
            throws JSONException {
        // Both points are required; a null assetId makes JSONObject.put drop that key.
        if (start == null || click == null) {
            return null;
        }
        return new JSONObject().put("asset_id", assetId)
                .put("x", dp(context, click.x)).put("y", dp(context, click.y))
                .put("start_x", dp(context, start.x)).put("start_y", dp(context, start.y));
    }
}
