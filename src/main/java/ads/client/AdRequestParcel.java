/*
 * Carries the values of one ad request in final fields and writes them to an Android Parcel as 26
 * numbered fields. The constructor swaps a null adapterExtras, networkExtras or urlList for an
 * empty one, so those three are never null afterwards, while every other reference field may be
 * null. matches compares all fields but metadata and requestTime. equals adds requestTime, and
 * hashCode follows equals except that it skips the Bundles. AdRequestParcelFactory builds the
 * instances from request data.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdRequestParcel extends parcels.BaseParcelable {
    /**
     * Android finds a Parcelable's creator through a public static field named exactly CREATOR, so
     * this name has to stay as it is.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new ParcelCreator(8);

    public final int versionCode;

    public final long timestampMillis;

    /**
     * Never null, because the constructor puts an empty Bundle in place of null. matches compares
     * it by content, and hashCode leaves it out.
     */
    public final Bundle adapterExtras;

    public final int categoryCode;

    /**
     * May be null. AdRequestParcelFactory passes null rather than an empty list when the request
     * has no keywords.
     */
    public final List keywords;

    public final boolean isTestDevice;

    public final int requestType;

    public final boolean secondaryFlag;

    public final String label;

    public final RequestOptionsParcel requestOptions;

    public final Location location;

    public final String contentUrl;

    /**
     * Never null, because the constructor puts an empty Bundle in place of null.
     */
    public final Bundle networkExtras;

    public final Bundle extraBundle;

    /**
     * May be null if a caller passes null. AdRequestParcelFactory always passes an unmodifiable
     * copy.
     */
    public final List exclusions;

    public final String publisherTag;

    public final String callerClassName;

    public final boolean requestFlag;

    /**
     * The only field that neither equals nor hashCode looks at, yet writeToParcel still writes it
     * as field 19.
     */
    public final RequestMetadataParcel metadata;

    public final int configTag;

    public final String preferredEntry;

    /**
     * Never null, because the constructor puts an empty ArrayList in place of null.
     */
    public final List urlList;

    public final int requestValue;

    public final String extraText;

    public final int configMode;

    /**
     * Checked by equals and hashCode but not by matches. Two requests that differ only here
     * therefore match but are not equal.
     */
    public final long requestTime;

    public AdRequestParcel(int versionCode, long timestampMillis, Bundle adapterExtras, int categoryCode, List keywords, boolean isTestDevice, int requestType, boolean secondaryFlag, String label, RequestOptionsParcel requestOptions, Location location, String contentUrl, Bundle networkExtras, Bundle extraBundle, List exclusions, String publisherTag, String callerClassName, boolean requestFlag, RequestMetadataParcel metadata, int configTag, String preferredEntry, List urlList, int requestValue, String extraText, int configMode, long requestTime) {
        // Each default is a new, separate object. No other reference parameter gets a default.
        Bundle extras = adapterExtras == null ? new Bundle() : adapterExtras;
        Bundle requestExtras = networkExtras == null ? new Bundle() : networkExtras;
        List urls = urlList == null ? new ArrayList() : urlList;
        this.versionCode = versionCode;
        this.timestampMillis = timestampMillis;
        this.adapterExtras = extras;
        this.categoryCode = categoryCode;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.requestType = requestType;
        this.secondaryFlag = secondaryFlag;
        this.label = label;
        this.requestOptions = requestOptions;
        this.location = location;
        this.contentUrl = contentUrl;
        this.networkExtras = requestExtras;
        this.extraBundle = extraBundle;
        this.exclusions = exclusions;
        this.publisherTag = publisherTag;
        this.callerClassName = callerClassName;
        this.requestFlag = requestFlag;
        this.metadata = metadata;
        this.configTag = configTag;
        this.preferredEntry = preferredEntry;
        this.urlList = urls;
        this.requestValue = requestValue;
        this.extraText = extraText;
        this.configMode = configMode;
        this.requestTime = requestTime;
    }

    // Compares every field except metadata and requestTime
    public final boolean matches(AdRequestParcel adRequestParcel) {
        if (adRequestParcel == null) {
            return false;
        }
        // Bundles go through BundleUtil.equalBundles, other references through ObjectUtil.equal
        // and primitives through ==. The && chain stops at the first field that differs.
        return this.versionCode == adRequestParcel.versionCode && this.timestampMillis == adRequestParcel.timestampMillis && util.BundleUtil.equalBundles(this.adapterExtras, adRequestParcel.adapterExtras) && this.categoryCode == adRequestParcel.categoryCode && common.ObjectUtil.equal(this.keywords, adRequestParcel.keywords) && this.isTestDevice == adRequestParcel.isTestDevice && this.requestType == adRequestParcel.requestType && this.secondaryFlag == adRequestParcel.secondaryFlag && common.ObjectUtil.equal(this.label, adRequestParcel.label) && common.ObjectUtil.equal(this.requestOptions, adRequestParcel.requestOptions) && common.ObjectUtil.equal(this.location, adRequestParcel.location) && common.ObjectUtil.equal(this.contentUrl, adRequestParcel.contentUrl) && util.BundleUtil.equalBundles(this.networkExtras, adRequestParcel.networkExtras) && util.BundleUtil.equalBundles(this.extraBundle, adRequestParcel.extraBundle) && common.ObjectUtil.equal(this.exclusions, adRequestParcel.exclusions) && common.ObjectUtil.equal(this.publisherTag, adRequestParcel.publisherTag) && common.ObjectUtil.equal(this.callerClassName, adRequestParcel.callerClassName) && this.requestFlag == adRequestParcel.requestFlag && this.configTag == adRequestParcel.configTag && common.ObjectUtil.equal(this.preferredEntry, adRequestParcel.preferredEntry) && common.ObjectUtil.equal(this.urlList, adRequestParcel.urlList) && this.requestValue == adRequestParcel.requestValue && common.ObjectUtil.equal(this.extraText, adRequestParcel.extraText) && this.configMode == adRequestParcel.configMode;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without calling matches.
        if (!(obj instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel adRequestParcel = (AdRequestParcel) obj;
        return matches(adRequestParcel) && this.requestTime == adRequestParcel.requestTime;
    }

    /**
     * Covers the fields equals compares, including requestTime and excluding metadata. The three
     * Bundles are left out: they hash by identity, while equals compares their contents.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.versionCode), Long.valueOf(this.timestampMillis), Integer.valueOf(this.categoryCode), this.keywords, Boolean.valueOf(this.isTestDevice), Integer.valueOf(this.requestType), Boolean.valueOf(this.secondaryFlag), this.label, this.requestOptions, this.location, this.contentUrl, this.exclusions, this.publisherTag, this.callerClassName, Boolean.valueOf(this.requestFlag), Integer.valueOf(this.configTag), this.preferredEntry, this.urlList, Integer.valueOf(this.requestValue), this.extraText, Integer.valueOf(this.configMode), Long.valueOf(this.requestTime)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field write sits between the call that returns headerPosition and the final call
        // that receives it, so a new field has to go inside that span.
        int headerPosition = com.google.firebase.b_2.F(parcel, 20293);
        // Each primitive write is preceded by a call with its field number and a width: 4 for int
        // and boolean, 8 for long. Field numbers 1 to 26 follow the constructor's parameter order.
        com.google.firebase.b_2.H(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        com.google.firebase.b_2.H(parcel, 2, 8);
        parcel.writeLong(this.timestampMillis);
        com.google.firebase.b_2.u(parcel, 3, this.adapterExtras);
        com.google.firebase.b_2.H(parcel, 4, 4);
        parcel.writeInt(this.categoryCode);
        com.google.firebase.b_2.B(parcel, 5, this.keywords);
        com.google.firebase.b_2.H(parcel, 6, 4);
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(this.isTestDevice ? 1 : 0);
        com.google.firebase.b_2.H(parcel, 7, 4);
        parcel.writeInt(this.requestType);
        com.google.firebase.b_2.H(parcel, 8, 4);
        parcel.writeInt(this.secondaryFlag ? 1 : 0);
        com.google.firebase.b_2.z(parcel, 9, this.label);
        com.google.firebase.b_2.y(parcel, 10, this.requestOptions, flags);
        com.google.firebase.b_2.y(parcel, 11, this.location, flags);
        com.google.firebase.b_2.z(parcel, 12, this.contentUrl);
        com.google.firebase.b_2.u(parcel, 13, this.networkExtras);
        com.google.firebase.b_2.u(parcel, 14, this.extraBundle);
        com.google.firebase.b_2.B(parcel, 15, this.exclusions);
        com.google.firebase.b_2.z(parcel, 16, this.publisherTag);
        com.google.firebase.b_2.z(parcel, 17, this.callerClassName);
        com.google.firebase.b_2.H(parcel, 18, 4);
        parcel.writeInt(this.requestFlag ? 1 : 0);
        com.google.firebase.b_2.y(parcel, 19, this.metadata, flags);
        com.google.firebase.b_2.H(parcel, 20, 4);
        parcel.writeInt(this.configTag);
        com.google.firebase.b_2.z(parcel, 21, this.preferredEntry);
        com.google.firebase.b_2.B(parcel, 22, this.urlList);
        com.google.firebase.b_2.H(parcel, 23, 4);
        parcel.writeInt(this.requestValue);
        com.google.firebase.b_2.z(parcel, 24, this.extraText);
        com.google.firebase.b_2.H(parcel, 25, 4);
        parcel.writeInt(this.configMode);
        com.google.firebase.b_2.H(parcel, 26, 8);
        parcel.writeLong(this.requestTime);
        com.google.firebase.b_2.G(parcel, headerPosition);
    }
}
