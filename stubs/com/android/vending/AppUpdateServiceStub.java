// Stand-in for the Play Store's in-app update service: answers "no update" unless a test sets one.
package com.android.vending;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.update.callback.CompleteUpdateCallback;
import app.update.callback.UpdateInfoCallback;
import app.update.service.AppUpdateServiceBase;

/**
 * The binder the app gets when it binds "com.google.android.play.core.install.BIND_UPDATE_SERVICE"
 * of com.android.vending (under Robolectric: install that package and hand this binder to
 * ShadowApplication.setComponentNameAndServiceForBindServiceForIntent).
 */
public final class AppUpdateServiceStub extends AppUpdateServiceBase {
    // The flexible update flow of an available update; null: no update
    public static PendingIntent available;

    // A download that finished: the store tells the app through its install-status broadcast.
    public static void setDownloaded(Context context) {
        context.sendBroadcast(new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("install.status", 11).putExtra("package.name", context.getPackageName()));
    }

    @Override
    public String getInterfaceDescriptor() {
        return "com.google.android.play.core.appupdate.protocol.IAppUpdateService";
    }

    // Codes as AppUpdateServiceProxy sends them: 3 update info, 2 complete update.
    @Override
    public boolean handleTransact(int code, Parcel data, Parcel reply) {
        data.readString();
        if (data.readInt() != 0) {
            Bundle.CREATOR.createFromParcel(data);
        }
        answer(code, data.readStrongBinder());
        return true;
    }

    @Override
    public void requestUpdateInfo(String packageName, Bundle extras, UpdateInfoCallback callback) {
        answer(3, callback);
    }

    @Override
    public void requestCompleteUpdate(String packageName, Bundle extras, CompleteUpdateCallback callback) {
        answer(2, callback);
    }

    // The callback's codes: 2 update info, 3 complete update.
    private static void answer(int code, IBinder callback) {
        Bundle result = new Bundle();
        result.putInt("error.code", 0);
        if (code == 3) {
            result.putInt("update.availability", available != null ? 2 : 1);
            result.putParcelable("nonblocking.intent", available);
        }
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
        parcel.writeInt(1);
        result.writeToParcel(parcel, 0);
        try {
            callback.transact(code == 3 ? 2 : 3, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            parcel.recycle();
        }
    }
}
