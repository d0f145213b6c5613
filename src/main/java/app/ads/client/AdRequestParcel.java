/*
 * Holds the settings of one ad request as an immutable value and serializes it in safe-parcelable
 * form, where each field is tagged with a numeric id. The constructor supplies empty containers
 * for three optional fields, equals and hashCode cover the same set of fields, and writeToParcel
 * emits the fields in id order from 1 to 26 between an object header and its matching finish call.
 * The options field is written out but takes no part in equality or hashing.
 */
package app.ads.client;

import app.ui.compat.ParcelCreatorFactory;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import ads.core.AdsLog;
import app.common.Preconditions;
import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdRequestParcel
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new ParcelCreatorFactory(7);
    /**
     * Serialized at id 19 but left out of equals and hashCode, so two requests that differ only
     * here compare equal and hash alike.
     */
    public final AdRequestOptions options;
    public final String packageName;
    public final boolean testMode;
    public final String tagForChildDirected;
    /**
     * Unlike extras and publisherExtras this may stay null, because the constructor stores it as
     * given.
     */
    public final Bundle mediationExtras;
    public final Location location;
    public final int contentUrlType;
    public final String customTargeting;
    public final String adUnitId;
    public final int requestType;
    public final int maxAdContentRating;
    public final int orientation;
    public final String contentUrl;
    public final StringParcel adSize;
    public final String requestAgent;
    /**
     * Raw List written as a string list at id 5; the constructor stores it as given, null
     * included.
     */
    public final List mTestDeviceIds;
    public final List categoryExclusions;
    public final Bundle publisherExtras;
    public final int versionCode;
    public final int versionNumber;
    public final Bundle extras;
    public final long requestTime;
    public final List keywords;
    public final boolean useLocation;
    public final boolean manualImpressions;
    public final long timestamp;

    public AdRequestParcel(int versionCode, long timestamp, Bundle extras, int contentUrlType, List mTestDeviceIds, boolean manualImpressions, int requestType, boolean useLocation, String contentUrl, StringParcel adSize, Location location, String packageName, Bundle publisherExtras, Bundle mediationExtras, List keywords, String tagForChildDirected, String adUnitId, boolean testMode, AdRequestOptions options, int orientation, String customTargeting, List categoryExclusions, int maxAdContentRating, String requestAgent, int versionNumber, long requestTime) {
        // A null extras or publisherExtras becomes a new empty Bundle, so both fields are never
        // null after construction; passing null for extras, for example, leaves this.extras as an
        // empty Bundle.
        Bundle bundle = extras == null ? new Bundle() : extras;
        Bundle bundle2 = publisherExtras == null ? new Bundle() : publisherExtras;
        // The parameter itself is reassigned, so a null exclusion list is stored as an empty
        // ArrayList; keywords and mTestDeviceIds get no such default.
        categoryExclusions = categoryExclusions == null ? new ArrayList() : categoryExclusions;
        this.versionCode = versionCode;
        this.timestamp = timestamp;
        this.extras = bundle;
        this.contentUrlType = contentUrlType;
        this.mTestDeviceIds = mTestDeviceIds;
        this.manualImpressions = manualImpressions;
        this.requestType = requestType;
        this.useLocation = useLocation;
        this.contentUrl = contentUrl;
        this.adSize = adSize;
        this.location = location;
        this.packageName = packageName;
        this.publisherExtras = bundle2;
        this.mediationExtras = mediationExtras;
        this.keywords = keywords;
        this.tagForChildDirected = tagForChildDirected;
        this.adUnitId = adUnitId;
        this.testMode = testMode;
        this.options = options;
        this.orientation = orientation;
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.maxAdContentRating = maxAdContentRating;
        this.requestAgent = requestAgent;
        this.versionNumber = versionNumber;
        this.requestTime = requestTime;
    }

    @Override
    public final int hashCode() {
        // Boxes every primitive and hashes the same 25 fields that equals compares, options
        // excluded; the order here affects only the hash value, not equality.
        return Arrays.hashCode(new Object[]{this.versionCode, this.timestamp, this.extras, this.contentUrlType, this.mTestDeviceIds, this.manualImpressions, this.requestType, this.useLocation, this.contentUrl, this.adSize, this.location, this.packageName, this.publisherExtras, this.mediationExtras, this.keywords, this.tagForChildDirected, this.adUnitId, this.testMode, this.orientation, this.customTargeting, this.categoryExclusions, this.maxAdContentRating, this.requestAgent, this.versionNumber, this.requestTime});
    }

    @Override
    public final boolean equals(Object object) {
        // Also covers a null argument, since instanceof is false for null.
        if (!(object instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel adRequestParcel = (AdRequestParcel)object;
        // Primitives use ==, the three Bundle fields go through AdsLog.bundlesEqual because Bundle
        // keeps Object's identity equals, and the other object fields go through
        // Preconditions.equal; the && chain stops at the first mismatch.
        return this.versionCode == adRequestParcel.versionCode && this.timestamp == adRequestParcel.timestamp && AdsLog.bundlesEqual(this.extras, adRequestParcel.extras) && this.contentUrlType == adRequestParcel.contentUrlType && Preconditions.equal(this.mTestDeviceIds, adRequestParcel.mTestDeviceIds) && this.manualImpressions == adRequestParcel.manualImpressions && this.requestType == adRequestParcel.requestType && this.useLocation == adRequestParcel.useLocation && Preconditions.equal(this.contentUrl, adRequestParcel.contentUrl) && Preconditions.equal(this.adSize, adRequestParcel.adSize) && Preconditions.equal(this.location, adRequestParcel.location) && Preconditions.equal(this.packageName, adRequestParcel.packageName) && AdsLog.bundlesEqual(this.publisherExtras, adRequestParcel.publisherExtras) && AdsLog.bundlesEqual(this.mediationExtras, adRequestParcel.mediationExtras) && Preconditions.equal(this.keywords, adRequestParcel.keywords) && Preconditions.equal(this.tagForChildDirected, adRequestParcel.tagForChildDirected) && Preconditions.equal(this.adUnitId, adRequestParcel.adUnitId) && this.testMode == adRequestParcel.testMode && this.orientation == adRequestParcel.orientation && Preconditions.equal(this.customTargeting, adRequestParcel.customTargeting) && Preconditions.equal(this.categoryExclusions, adRequestParcel.categoryExclusions) && this.maxAdContentRating == adRequestParcel.maxAdContentRating && Preconditions.equal(this.requestAgent, adRequestParcel.requestAgent) && this.versionNumber == adRequestParcel.versionNumber && this.requestTime == adRequestParcel.requestTime;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The value returned here marks where this object's data begins and must be passed to
        // finishObjectHeader once all fields are written.
        int n2 = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Primitive fields take an explicit header of id and byte size, 4 for int and 8 for long,
        // followed directly by the value; the declared size must match what the next write puts
        // down.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        // No writeHeader call precedes these helper writes; they receive the field id directly.
        ParcelWriter.writeBundle(parcel, 3, this.extras);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.contentUrlType);
        ParcelWriter.writeStringList(parcel, 5, this.mTestDeviceIds);
        ParcelWriter.writeHeader(parcel, 6, 4);
        // Booleans travel as ints: manualImpressions true writes header (6, 4) and then 1, while
        // false writes 0.
        parcel.writeInt(this.manualImpressions ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.requestType);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.useLocation ? 1 : 0);
        ParcelWriter.writeString(parcel, 9, this.contentUrl);
        // The flags argument n is forwarded unchanged to every nested parcelable.
        ParcelWriter.writeParcelable(parcel, 10, this.adSize, n);
        ParcelWriter.writeParcelable(parcel, 11, this.location, n);
        ParcelWriter.writeString(parcel, 12, this.packageName);
        ParcelWriter.writeBundle(parcel, 13, this.publisherExtras);
        ParcelWriter.writeBundle(parcel, 14, this.mediationExtras);
        ParcelWriter.writeStringList(parcel, 15, this.keywords);
        ParcelWriter.writeString(parcel, 16, this.tagForChildDirected);
        ParcelWriter.writeString(parcel, 17, this.adUnitId);
        ParcelWriter.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.testMode ? 1 : 0);
        ParcelWriter.writeParcelable(parcel, 19, this.options, n);
        ParcelWriter.writeHeader(parcel, 20, 4);
        parcel.writeInt(this.orientation);
        ParcelWriter.writeString(parcel, 21, this.customTargeting);
        ParcelWriter.writeStringList(parcel, 22, this.categoryExclusions);
        ParcelWriter.writeHeader(parcel, 23, 4);
        parcel.writeInt(this.maxAdContentRating);
        ParcelWriter.writeString(parcel, 24, this.requestAgent);
        ParcelWriter.writeHeader(parcel, 25, 4);
        parcel.writeInt(this.versionNumber);
        // Ids run from 1 to 26 with none skipped or repeated; keeping each id fixed keeps the
        // encoded layout unchanged.
        ParcelWriter.writeHeader(parcel, 26, 8);
        parcel.writeLong(this.requestTime);
        // Closes the header opened by beginObjectHeader using its saved position n2, so it must
        // stay the last call.
        ParcelWriter.finishObjectHeader(parcel, n2);
    }
}
