/*
 * Implements several unrelated callback and supplier interfaces in one class, and the int variant
 * fixed at construction decides which behaviour getFlag and resolveFlagState take. getFlag reads
 * one stored value per variant and returns it boxed. resolveFlagState combines a version number
 * and an availability number from a supplied ModuleChecker into a three-way selection. invoke2
 * sends a request over a binder to the app set service, passing a callback stub that holds the
 * caller's TaskCompletionSource. The class holds no mutable state of its own.
 */
package appset.internal;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.internal.ads.uff93uffb0uffacuffb0uff9cuff80uff82uffac;
import com.google.android.gms.internal.measurement.A1;
import com.google.android.gms.internal.measurement.A2;
import com.google.android.gms.internal.measurement.Q1;
import com.google.android.gms.internal.measurement.S1;
import com.google.android.gms.internal.measurement.h1;
import com.google.android.gms.internal.measurement.i1;
import com.google.android.gms.internal.measurement.i2;
import com.google.android.gms.internal.measurement.k2;
import com.google.android.gms.internal.measurement.l1;
import com.google.android.gms.internal.measurement.m1;
import com.google.android.gms.internal.measurement.n1;
import com.google.android.gms.internal.measurement.o1;
import com.google.android.gms.internal.measurement.o2;
import com.google.android.gms.internal.measurement.q2;
import com.google.android.gms.internal.measurement.r1;
import com.google.android.gms.internal.measurement.t1;
import com.google.android.gms.internal.measurement.u2;
import com.google.android.gms.internal.measurement.w2;
import com.google.android.gms.internal.measurement.y1;
import com.google.android.gms.internal.measurement.z2;

import app.common.ServiceClient;
import app.function.StringTransformer;
import app.ipc.FlagResolverHelper;
import app.ipc.ModuleChecker;
import app.prefs.FlagSupplier2;
import app.prefs.KeyTransformer;
import app.tasks2.TaskCompletionSource;

import appset.client.AppSetCallbackStub;
import appset.client.AppSetClient;
import appset.client.AppSetGmsClient;
import appset.client.AppSetServiceProxy;
import appset.client.AppSetDefaults;

import profile.ParcelWriter;

public final class FlagValueProvider implements ResolverMarker, ResultMarker, ScopeMarker, ModuleChecker, StringTransformer, KeyTransformer, FlagSupplier2, api.connect.PairCallback {
    /**
     * Set once at construction; getFlag switches on 12 to 28 with a default for any other value,
     * while resolveFlagState only distinguishes 6, 7 and everything else.
     */
    public final int variant;

    public FlagValueProvider(int i) {
        this.variant = i;
    }

    /**
     * Compares the current thread's looper with the main one; a thread that never prepared a
     * looper gets null from myLooper and so reads as not main.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Each case first calls get on a fixed holder and then reads one value. The getClass call on
     * the result throws NullPointerException if the stored value is null, so a missing value fails
     * here rather than later. Variant 12 returns the Long as is, variants 18 and 26 narrow a Long
     * to an Integer, and every other variant returns a Boolean.
     */
    @Override
    public Object getFlag() {
        boolean booleanValue;
        switch (this.variant) {
            case 12:
                m1.OooOOOO.get();
                Long l = (Long) o1.OooO00o.OooO00o();
                l.getClass();
                return l;
            case 13:
                Q1.OooOOOO.get();
                Boolean bool = (Boolean) S1.OooO00o.OooO00o();
                bool.getClass();
                booleanValue = bool.booleanValue();
                return Boolean.valueOf(booleanValue);
            case 14:
                l1.OooOOOO.get();
                Boolean bool2 = (Boolean) n1.OooO00o.OooO00o();
                bool2.getClass();
                booleanValue = bool2.booleanValue();
                return Boolean.valueOf(booleanValue);
            case 15:
                z2.OooOOOO.get();
                Boolean bool3 = (Boolean) A2.OooO00o.OooO00o();
                bool3.getClass();
                booleanValue = bool3.booleanValue();
                return Boolean.valueOf(booleanValue);
            case 16:
                u2.OooOOOO.get();
                Boolean bool4 = (Boolean) w2.OooO00o.OooO00o();
                bool4.getClass();
                booleanValue = bool4.booleanValue();
                return Boolean.valueOf(booleanValue);
            case 17:
                y1.OooOOOO.get();
                Boolean bool5 = (Boolean) A1.OooO00o.OooO00o();
                bool5.getClass();
                booleanValue = bool5.booleanValue();
                return Boolean.valueOf(booleanValue);
            case 18:
                r1.OooOOOO.get();
                // The long is cast to int, so only the low 32 bits survive; for example 4294967297
                // becomes 1.
                return (int) ((Long) t1.OooO00o.OooO00o()).longValue();
            case 19:
                i2.OooOOOO.get();
                Boolean bool6 = (Boolean) k2.OooO00o.OooO00o();
                bool6.getClass();
                booleanValue = bool6.booleanValue();
                return Boolean.valueOf(booleanValue);
            case 20:
                y1.OooOOOO.get();
                Boolean bool7 = (Boolean) A1.OooO0O0.OooO00o();
                bool7.getClass();
                booleanValue = bool7.booleanValue();
                return Boolean.valueOf(booleanValue);
            case 21:
                o2.OooOOOO.get();
                Boolean bool8 = (Boolean) q2.OooO0OO.OooO00o();
                bool8.getClass();
                booleanValue = bool8.booleanValue();
                return Boolean.valueOf(booleanValue);
            case 22:
                o2.OooOOOO.get();
                Boolean bool9 = (Boolean) q2.OooO0oO.OooO00o();
                bool9.getClass();
                booleanValue = bool9.booleanValue();
                return Boolean.valueOf(booleanValue);
            case 23:
                h1.OooOOOO.get();
                Boolean bool10 = (Boolean) i1.OooO00o.OooO00o();
                bool10.getClass();
                booleanValue = bool10.booleanValue();
                return Boolean.valueOf(booleanValue);
            case 24:
                o2.OooOOOO.get();
                Boolean bool11 = (Boolean) q2.OooO0oo.OooO00o();
                bool11.getClass();
                booleanValue = bool11.booleanValue();
                return Boolean.valueOf(booleanValue);
            case 25:
                o2.OooOOOO.get();
                Boolean bool12 = (Boolean) q2.OooO0o0.OooO00o();
                bool12.getClass();
                booleanValue = bool12.booleanValue();
                return Boolean.valueOf(booleanValue);
            case 26:
                m1.OooOOOO.get();
                // Same narrowing as variant 18, applied to a different stored value.
                return (int) ((Long) o1.OooooOO.OooO00o()).longValue();
            case 27:
                o2.OooOOOO.get();
                Boolean bool13 = (Boolean) q2.OooO0Oo.OooO00o();
                bool13.getClass();
                booleanValue = bool13.booleanValue();
                return Boolean.valueOf(booleanValue);
            case 28:
                o2.OooOOOO.get();
                Boolean bool14 = (Boolean) q2.OooO0o.OooO00o();
                bool14.getClass();
                booleanValue = bool14.booleanValue();
                return Boolean.valueOf(booleanValue);
            // Reached by every variant outside 12 to 28, including the 9 set by the AppSetClient
            // constructor.
            default:
                o2.OooOOOO.get();
                Boolean bool15 = (Boolean) q2.OooO00o.OooO00o();
                bool15.getClass();
                booleanValue = bool15.booleanValue();
                return Boolean.valueOf(booleanValue);
        }
    }

    /**
     * Delegates straight to FlagResolverHelper; resolveFlagState calls this method on whatever
     * ModuleChecker it is handed, which may be this instance.
     */
    @Override
    public int isModuleAvailable(Context context, String str, boolean z) {
        return FlagResolverHelper.checkModuleAvailable(context, str, z);
    }

    /**
     * Delegates to FlagResolverHelper; it is the counterpart of isModuleAvailable that
     * resolveFlagState reads first in most variants.
     */
    @Override
    public int getModuleVersion(Context context, String str) {
        return FlagResolverHelper.readModuleVersion(context, str);
    }

    /**
     * Ignores both arguments and always returns null.
     */
    @Override
    public String transform(String str, String str2) {
        return null;
    }

    // Fills in both checks and a selection of 1, -1 or 0, in an order and by rules that depend on the variant.
    public uff93uffb0uffacuffb0uff9cuff80uff82uffac resolveFlagState(Context context, String str, ModuleChecker moduleChecker) {
        int moduleAvailable;
        int i = this.variant;
        // Variant 6 is handled at the end of the method, variant 7 in the block after this one,
        // and all other variants right here.
        if (i != 6) {
            if (i != 7) {
                // Reads the version first, then calls isModuleAvailable with false when the
                // version is non-zero and with true when it is zero.
                uff93uffb0uffacuffb0uff9cuff80uff82uffac delayedInstallTask = new uff93uffb0uffacuffb0uff9cuff80uff82uffac();
                delayedInstallTask.OooO00o = moduleChecker.getModuleVersion(context, str);
                int i2 = 1;
                if (delayedInstallTask.OooO00o != 0) {
                    moduleAvailable = moduleChecker.isModuleAvailable(context, str, false);
                    delayedInstallTask.OooO0O0 = moduleAvailable;
                } else {
                    moduleAvailable = moduleChecker.isModuleAvailable(context, str, true);
                    delayedInstallTask.OooO0O0 = moduleAvailable;
                }
                // Both values being zero yields 0; otherwise the result is -1 when the version is
                // at least the availability value and 1 when it is smaller. For example, version 3
                // with availability 5 gives 1, 5 with 5 gives -1, and 0 with 2 gives 1.
                int i3 = delayedInstallTask.OooO00o;
                if (i3 == 0) {
                    if (moduleAvailable == 0) {
                        i2 = 0;
                        delayedInstallTask.OooO0OO = i2;
                        return delayedInstallTask;
                    }
                }
                if (i3 >= moduleAvailable) {
                    i2 = -1;
                }
                delayedInstallTask.OooO0OO = i2;
                return delayedInstallTask;
            }
            // Variant 7 applies the same comparison, but it always passes true to
            // isModuleAvailable whatever the version is.
            uff93uffb0uffacuffb0uff9cuff80uff82uffac delayedInstallTask2 = new uff93uffb0uffacuffb0uff9cuff80uff82uffac();
            delayedInstallTask2.OooO00o = moduleChecker.getModuleVersion(context, str);
            int i4 = 1;
            int moduleAvailable2 = moduleChecker.isModuleAvailable(context, str, true);
            delayedInstallTask2.OooO0O0 = moduleAvailable2;
            int i5 = delayedInstallTask2.OooO00o;
            if (i5 != 0 || moduleAvailable2 != 0) {
                if (i5 >= moduleAvailable2) {
                    i4 = -1;
                }
                delayedInstallTask2.OooO0OO = i4;
                return delayedInstallTask2;
            }
            i4 = 0;
            delayedInstallTask2.OooO0OO = i4;
            return delayedInstallTask2;
        }
        // Variant 6 calls isModuleAvailable first and returns 1 as soon as that value is non-zero,
        // without calling getModuleVersion at all.
        uff93uffb0uffacuffb0uff9cuff80uff82uffac delayedInstallTask3 = new uff93uffb0uffacuffb0uff9cuff80uff82uffac();
        int moduleAvailable3 = moduleChecker.isModuleAvailable(context, str, true);
        delayedInstallTask3.OooO0O0 = moduleAvailable3;
        if (moduleAvailable3 != 0) {
            delayedInstallTask3.OooO0OO = 1;
            return delayedInstallTask3;
        }
        // Only reached when availability is zero; a non-zero version gives -1, while a zero
        // version leaves the selection field unset by this method.
        int moduleVersion = moduleChecker.getModuleVersion(context, str);
        delayedInstallTask3.OooO00o = moduleVersion;
        if (moduleVersion != 0) {
            delayedInstallTask3.OooO0OO = -1;
        }
        return delayedInstallTask3;
    }

    /**
     * Blocks on the transact call, since flags of 0 make it a two-way binder call. Only the
     * exception status of the reply is read, so the result reaches the TaskCompletionSource
     * through the callback stub and not through this method.
     */
    @Override
    public void invoke2(Object obj, Object obj2) {
        try {
            // The casts fail with ClassCastException if other types are passed; that and any other
            // throwable leave through the catch below.
            ServiceClient appSetGmsClient = (AppSetGmsClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            AppSetServiceProxy appSetServiceProxy = (AppSetServiceProxy) appSetGmsClient.getService();
            AppSetCallbackStub appSetCallbackStub = new AppSetCallbackStub(taskCompletionSource);
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int i = AppSetDefaults.DEFAULT_VALUE;
            // The 1 is the usual AIDL marker for a non-null parcelable, and the object that
            // follows is an empty safe-parcel header with no fields written between begin and
            // finish.
            obtain.writeInt(1);
            int headerStart = ParcelWriter.beginObjectHeader(obtain, 20293);
            ParcelWriter.finishObjectHeader(obtain, headerStart);
            // The callback binder is written after the request object, so the service reads them
            // in that order.
            obtain.writeStrongBinder(appSetCallbackStub);
            Parcel obtain2 = Parcel.obtain();
            try {
                // Transaction code 1 selects the service method. The finally block recycles both
                // parcels whether transact and readException succeed or throw.
                appSetServiceProxy.binder.transact(1, obtain, obtain2, 0);
                obtain2.readException();
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, so a RemoteException from transact or
            // readException reaches the caller as itself, not wrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * Ignores its argument and fixes variant at 9, which sends getFlag to its default branch and
     * resolveFlagState to its general branch.
     */
    public FlagValueProvider(AppSetClient appSetClient) {
        this.variant = 9;
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so nothing is checked and the throw happens here. The
        // RuntimeException return type is never produced and only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
