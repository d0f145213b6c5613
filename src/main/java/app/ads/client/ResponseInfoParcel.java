/*
 * Carries an ad response's version code, response id and adapter class name across a Parcel,
 * together with an optional next response of the same type and an optional binder. getResponseInfo
 * and toAdResponseInfo turn it into an AdResponse or an AdErrorJson. Both keep only one level of
 * the next-response chain, and toAdResponseInfo also wraps the binder as a ResponseInfo.
 * writeToParcel writes the five fields under ids 1 to 5.
 */
package app.ads.client;

import app.ui.compat.ParcelCreatorFactory;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import ads.response.AdErrorJson;
import ads.AdResponseInfo;
import ads.base.AdResponse;
import profile.ParcelWriter;
import safeparcel.ParcelableBase;

public final class ResponseInfoParcel extends ParcelableBase {
    public static final Parcelable.Creator<ResponseInfoParcel> CREATOR = new ParcelCreatorFactory(3);
    public final String adapterClassName;
    public IBinder binder;
    public ResponseInfoParcel nextResponse;
    public final String responseId;
    public final int versionCode;

    public ResponseInfoParcel(int versionCode, String responseId, String adapterClassName, ResponseInfoParcel nextResponse, IBinder binder) {
        this.versionCode = versionCode;
        this.responseId = responseId;
        this.adapterClassName = adapterClassName;
        this.nextResponse = nextResponse;
        this.binder = binder;
    }

    /**
     * The next response becomes an AdResponse with a null next of its own. For a chain of three
     * parcels A, B, C, the result therefore holds A and B only, and C is dropped.
     */
    public final AdResponse getResponseInfo() {
        AdResponse adResponse;
        ResponseInfoParcel responseInfoParcel = this.nextResponse;
        if (responseInfoParcel == null) {
            adResponse = null;
        } else {
            adResponse = new AdResponse(responseInfoParcel.versionCode, responseInfoParcel.responseId, responseInfoParcel.adapterClassName, null);
        }
        return new AdResponse(this.versionCode, this.responseId, this.adapterClassName, adResponse);
    }

    public final AdErrorJson toAdResponseInfo() {
        AdResponse adResponse;
        ResponseInfo responseInfo;
        ResponseInfoParcel responseInfoParcel = this.nextResponse;
        AdResponseInfo adResponseInfo = null;
        if (responseInfoParcel == null) {
            adResponse = null;
        } else {
            adResponse = new AdResponse(responseInfoParcel.versionCode, responseInfoParcel.responseId, responseInfoParcel.adapterClassName, null);
        }
        IBinder remote = this.binder;
        if (remote == null) {
            responseInfo = null;
        } else {
            // Returns the in-process implementation when the binder lives in this process.
            // Otherwise it gives null, and the remote binder is then wrapped in a
            // ResponseInfoProxy.
            IInterface local = remote.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (local instanceof ResponseInfo) {
                responseInfo = (ResponseInfo) local;
            } else {
                responseInfo = new ResponseInfoProxy(remote);
            }
        }
        if (responseInfo != null) {
            adResponseInfo = new AdResponseInfo(responseInfo);
        }
        // As in getResponseInfo, the chain stops after one next response. The AdResponseInfo part
        // is null when no binder was set.
        return new AdErrorJson(this.versionCode, this.responseId, this.adapterClassName, adResponse, adResponseInfo);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 is written as a header declaring four bytes, followed by the raw int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeString(parcel, 2, this.responseId);
        ParcelWriter.writeString(parcel, 3, this.adapterClassName);
        // The flags i are passed on unchanged to the nested parcel's write.
        ParcelWriter.writeParcelable(parcel, 4, this.nextResponse, i);
        ParcelWriter.writeIBinder(parcel, 5, this.binder);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
