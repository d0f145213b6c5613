/*
 * Keeps timestamped items in a growable ring buffer when built with the no-argument constructor.
 * push appends, poll and pollOrNull take from the head, and pollUntil drains everything due by a
 * given time. The other constructors reuse the same four fields for other jobs: applyTypeface uses
 * them for a pending font, and flushLog and scheduleFlush use them for a log call. Only an
 * instance from the matching constructor may call each group of methods, because every method
 * casts the fields to the types it expects.
 */
package app.ui.compat;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.common.Preconditions;
import base.MainThreadTask;
import com.google.android.gms.internal.ads.Gr;
import com.google.android.gms.internal.ads.n2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

// Ring buffer of timestamped items; the same holder also backs typeface and log-flush callbacks.
public final class TimedEventQueue {
    /**
     * In queue form this is a long[] of timestamps parallel to items. The other constructors store
     * an ArrayList, a byte[] or a WeakReference here.
     */
    public Object times;

    public Object items;

    /**
     * In queue form this is the index of the oldest item; in font form it holds the weight.
     */
    public int head;

    /**
     * In queue form this is the item count; in font form it holds the style bits.
     */
    public int size;

    public TimedEventQueue() {
        times = new long[10];
        items = new Object[10];
    }

    /**
     * poll is not synchronized itself, so it relies on its synchronized callers. Example: with
     * length 10 and head 9, it returns slot 9 and head wraps to 0.
     */
    public Object poll() {
        Preconditions.checkState(null, this.size > 0);
        Object[] temp= (Object[]) this.items;

        Object o = temp[this.head];
        temp[this.head] = null;
        this.head = (this.head + 1) % temp.length;
        --this.size;
        return o;
    }

    public synchronized void push(long time, Object var) {
        // A timestamp not newer than the last queued one resets the queue.
        if (this.size > 0) {
            // Finds the tail slot. Example: head 8, size 3 and length 10 give (8+3-1)%10 = 1.
            int last = (this.head + this.size - 1) % ((Object[])this.items).length;
            if (time <= ((long[]) this.times)[last]) {
                this.clear();
            }
        }

        int length = ((Object[])this.items).length;
        // A full buffer is unwrapped into a doubled array. Example: with head 4 and length 10,
        // slots 4 to 9 move to 0 to 5, slots 0 to 3 move to 6 to 9, and head becomes 0.
        if (this.size >= length) {
            int newlength = length + length;
            long[] newtime = new long[newlength];
            Object[] newvar = new Object[newlength];
            int numberOfItemFromFirstToTheEnd = length - this.head;
            System.arraycopy(this.times, this.head, newtime, 0, numberOfItemFromFirstToTheEnd);
            System.arraycopy(this.items, this.head, newvar, 0, numberOfItemFromFirstToTheEnd);
            if (this.head > 0) {
                System.arraycopy(this.times, 0, newtime, numberOfItemFromFirstToTheEnd, this.head);
                System.arraycopy(this.items, 0, newvar, numberOfItemFromFirstToTheEnd, this.head);
            }

            this.times = newtime;
            this.items = newvar;
            this.head = 0;
        }

        int last = (this.head + this.size) % ((Object[])this.items).length;
        ((long[])this.times)[last] = time;
        ((Object[])this.items)[last] = var;
        ++this.size;
    }

    public TimedEventQueue(int i, ArrayList arrayList, int i4, n2 n2Var) {
        this.head = i;
        this.times = arrayList;
        this.size = i4;
        this.items = n2Var;
    }

    public TimedEventQueue(Gr gr, byte[] bArr) {
        this.items = gr;
        this.times = bArr;
    }

    /**
     * Every field stays null or zero, and the int argument is not stored.
     */
    public TimedEventQueue(int i) {
    }

    /**
     * The font callback form: the text view held weakly, the font weight (-1 for none), the style,
     * and the text helper that waits for the font.
     */
    public TimedEventQueue(WeakReference<TextView> view, int weight, int style, LoggerHolder helper) {
        this.times = view;
        this.head = weight;
        this.size = style;
        this.items = helper;
    }

    public synchronized void clear() {
        this.head  = this.size = 0;
        // Only item references are cleared; old timestamps remain but cannot be reached while size
        // is 0.
        Arrays.fill((Object[])this.items, null);
    }

    public void applyTypeface(Typeface typeface) {
        // On API 28 and later, when a weight was given, the typeface is rebuilt with that weight
        // and with italic taken from bit 2 of the style.
        if (Build.VERSION.SDK_INT >= 28 && this.head != -1) {
            typeface = TypefaceCreateHelper.createTypeface(typeface, this.head, (this.size & 2) != 0);
        }

        LoggerHolder helper = (LoggerHolder)this.items;
        // The font is applied only while the helper still waits for it. Because the view is held
        // weakly, a collected view is skipped.
        if (helper.fontPending) {
            helper.typeface = typeface;
            TextView view = (TextView)((WeakReference)this.times).get();
            if (view != null) {
                // An attached view gets the typeface through a posted DeferredAction in mode 0, so
                // it is set on the view's thread; a detached view is updated directly.
                if (ViewCompat.isAttachedToWindow(view)) {
                    view.post(new DeferredAction(view, typeface, helper.style, 0));
                } else {
                    view.setTypeface(typeface, helper.style);
                }
            }

        }
    }

    public synchronized int count() {
        return this.size;
    }

    public synchronized Object pollOrNull() {
        return this.size == 0 ? null : this.poll();
    }

    public synchronized void flushLog() {
        try {
            // The stored bytes and the two ints are sent only when OooO0O0 is set, and a
            // RemoteException is logged and dropped.
            if (((Gr)this.items).OooO0O0) {
                ((Gr)this.items).OooO00o.o000O0Oo((byte[])this.times);
                ((Gr)this.items).OooO00o.o000oo(this.head);
                ((Gr)this.items).OooO00o.OooOoo(this.size);
                ((Gr)this.items).OooO00o.o00OOOO();
                ((Gr)this.items).OooO00o.OooO0OO();
            }
        } catch (RemoteException e) {

            Log.d("GASS", "Clearcut log failed", e);
        }
    }

    public synchronized Object pollUntil(long time) {
        Object o = null;

        // Removes every item whose time is at or before time and returns the last one removed, or
        // null. Example: times 5, 8 and 12 with time 10 remove 5 and 8 and return the item stamped
        // 8.
        while(this.size > 0 && time - ((long[])this.times)[this.head] >= 0L) {
            o = this.poll();
        }

        return o;
    }

    /**
     * Posts a mode-1 MainThreadTask wrapping this holder onto the main looper.
     */
    public void scheduleFlush() {
        (new Handler(Looper.getMainLooper())).post(new MainThreadTask(this
                ,1));
    }
}
