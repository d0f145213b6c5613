/*
 * Parcelable.Creator whose kind picks one of seven parcel formats. Kinds 20, 21, 22, 10, 12 and 13
 * are safe-parcel objects: each loop reads field headers until the end offset taken from the
 * object header, fills locals that start at null, zero or false, skips unknown ids, and builds the
 * result after the end check. Kind 29 instead reads plain values in a fixed order with no headers,
 * so it depends entirely on the writer keeping that order. newArray has typed arrays for 20, 21,
 * 22 and 29 only; other kinds get a Parcelable array.
 */
package core.api;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.common2.SafeParcelReader;
import app.common.AccountAccessRequest;
import app.service2.SessionInfo;
import app.util.ConnectResult;
import signin.internal.AuthScopeList;
import signin.internal.ResolveAccountResponse;
import signin.internal.SignInResult;

/**
 * Parcelable.Creator shared by several parcelables; kind names the class it builds.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 20: {
                // end is an absolute parcel offset; anything past it belongs to whatever encloses
                // this object.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int resultCode = 0;
                int requestCode = 0;
                Intent data = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: resultCode = SafeParcelReader.readInt(parcel, header); break;
                        case 2: requestCode = SafeParcelReader.readInt(parcel, header); break;
                        // The Intent is read with its own CREATOR; if field 3 is absent, data
                        // stays null.
                        case 3: data = (Intent) SafeParcelReader.readFieldParcelable(parcel, header, Intent.CREATOR); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SignInResult(resultCode, requestCode, data);
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList scopes = null;
                String accountName = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: {
                            // The field's byte size; together with start it gives the offset of
                            // the next field header.
                            int size = SafeParcelReader.readSize(parcel, header);
                            int start = parcel.dataPosition();
                            // A zero-size field leaves scopes null rather than an empty list.
                            if (size != 0) {
                                // The position is then forced to start + size instead of trusting
                                // where readArrayList stopped; a 40-byte field starting at 100
                                // resumes at 140.
                                scopes = parcel.readArrayList(ParcelCreator.class.getClassLoader());
                                parcel.setDataPosition(start + size);
                            }
                            break;
                        }
                        case 2: accountName = SafeParcelReader.readString(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes accountName before scopes, the reverse of their field ids.
                return new AuthScopeList(accountName, scopes);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                ConnectResult result = null;
                AccountAccessRequest accountData = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: statusCode = SafeParcelReader.readInt(parcel, header); break;
                        // Nested objects are read through their own CREATORs and stay null when
                        // their field is absent.
                        case 2: result = (ConnectResult) SafeParcelReader.readFieldParcelable(parcel, header, ConnectResult.CREATOR); break;
                        case 3: accountData = (AccountAccessRequest) SafeParcelReader.readFieldParcelable(parcel, header, AccountAccessRequest.CREATOR); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ResolveAccountResponse(statusCode, result, accountData);
            }
            case 29: {
                // Same order as SessionInfo.writeToParcel.
                SessionInfo info = new SessionInfo();
                // No headers or sizes here: changing the order or type of any value shifts every
                // later read.
                info.name = parcel.readString();
                // Booleans are stored as ints, and any non-zero value reads as true.
                info.compressed = parcel.readInt() != 0;
                info.enabled = parcel.readInt() != 0;
                // createStringArray returns null when a null array was written, so hosts, routes
                // and dnsServers can be null.
                info.hosts = parcel.createStringArray();
                info.label = parcel.readString();
                info.routes = parcel.createStringArray();
                info.logEnabled = parcel.readInt() != 0;
                info.dnsServers = parcel.createStringArray();
                info.wakeLock = parcel.readInt() != 0;
                info.tetherEnabled = parcel.readInt() != 0;
                info.dnsForward = parcel.readInt() != 0;
                return info;
            }
            case 10: {
                // The measurement service's conditional user property, fields as CacheEntry writes them.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String key = null;
                String title = null;
                app.prefs.Level level = null;
                // Longs default to 0 and the boolean to false when their fields are absent.
                long size = 0;
                boolean compressed = false;
                String etag = null;
                app.prefs.EventRecord head = null;
                long createdMillis = 0;
                app.prefs.EventRecord body = null;
                long expiresMillis = 0;
                app.prefs.EventRecord tail = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        // Ids start at 2; a field with id 1 falls to the default branch and is
                        // skipped.
                        case 2: key = SafeParcelReader.readString(parcel, header); break;
                        case 3: title = SafeParcelReader.readString(parcel, header); break;
                        case 4: level = (app.prefs.Level) SafeParcelReader.readFieldParcelable(parcel, header, app.prefs.Level.CREATOR); break;
                        case 5: size = SafeParcelReader.readLong(parcel, header); break;
                        case 6: compressed = SafeParcelReader.readBoolean(parcel, header); break;
                        case 7: etag = SafeParcelReader.readString(parcel, header); break;
                        // head, body and tail are all read with EventRecord's CREATOR; they differ
                        // only by field id, 8, 10 and 12.
                        case 8: head = (app.prefs.EventRecord) SafeParcelReader.readFieldParcelable(parcel, header, app.prefs.EventRecord.CREATOR); break;
                        case 9: createdMillis = SafeParcelReader.readLong(parcel, header); break;
                        case 10: body = (app.prefs.EventRecord) SafeParcelReader.readFieldParcelable(parcel, header, app.prefs.EventRecord.CREATOR); break;
                        case 11: expiresMillis = SafeParcelReader.readLong(parcel, header); break;
                        case 12: tail = (app.prefs.EventRecord) SafeParcelReader.readFieldParcelable(parcel, header, app.prefs.EventRecord.CREATOR); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow the field ids in order, 2 through 12.
                return new app.prefs.CacheEntry(key, title, level, size, compressed, etag, head, createdMillis, body, expiresMillis, tail);
            }
            case 12: {
                // Event params: one bundle in field 2.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                android.os.Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // Only field 2 is read and every other id is skipped; if field 2 occurs twice,
                    // the later bundle replaces the earlier one.
                    if (SafeParcelReader.getFieldId(header) == 2) {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int start = parcel.dataPosition();
                        // A zero-size field gives a null bundle; otherwise the bundle is read with
                        // this class's loader, and either way the position is forced to start +
                        // size.
                        bundle = size == 0 ? null : parcel.readBundle(ParcelCreator.class.getClassLoader());
                        parcel.setDataPosition(start + size);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new app.prefs.AdListener(bundle);
            }
            case 13: {
                // A logged event, fields as EventRecord writes them.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                app.prefs.AdListener params = null;
                String origin = null;
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: name = SafeParcelReader.readString(parcel, header); break;
                        // params is read through AdListener's CREATOR and stays null if field 3 is
                        // absent.
                        case 3: params = (app.prefs.AdListener) SafeParcelReader.readFieldParcelable(parcel, header, app.prefs.AdListener.CREATOR); break;
                        case 4: origin = SafeParcelReader.readString(parcel, header); break;
                        // An absent timestamp stays 0.
                        case 5: timestamp = SafeParcelReader.readLong(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new app.prefs.EventRecord(name, params, origin, timestamp);
            }
            default:
                // Kinds without a reader throw rather than return null, so a creator built with
                // the wrong kind fails on its first read.
                throw new IllegalStateException("No creator for kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 20:
                return new SignInResult[size];
            case 21:
                return new AuthScopeList[size];
            case 22:
                return new ResolveAccountResponse[size];
            case 29:
                return new SessionInfo[size];
            default:
                // Kinds 10, 12 and 13 fall here, so arrays of their results are only typed as
                // Parcelable.
                return new Parcelable[size];
        }
    }
}
