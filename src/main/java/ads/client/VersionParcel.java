/*
 * Holds four values in final fields and writes them to a Parcel as fields 1 to 4, between the
 * calls that open and close the block.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionParcel extends parcels.BaseParcelable {
    /**
     * Android finds the creator through this exact static field name.
     */
    public static final Parcelable.Creator<VersionParcel> CREATOR = new ParcelCreator(10);

    public final int type;

    public final int code;

    public final String text;

    public final long value;

    /**
     * The constructor takes value before text, but the parcel writes text as field 3 and value as
     * field 4, so the two orders should not be confused.
     */
    public VersionParcel(int type, int code, long value, String text) {
        this.type = type;
        this.code = code;
        this.text = text;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = com.google.firebase.b_2.F(parcel, 20293);
        com.google.firebase.b_2.H(parcel, 1, 4);
        parcel.writeInt(this.type);
        com.google.firebase.b_2.H(parcel, 2, 4);
        parcel.writeInt(this.code);
        com.google.firebase.b_2.z(parcel, 3, this.text);
        // value is the only field written with a width of 8, since it is a long.
        com.google.firebase.b_2.H(parcel, 4, 8);
        parcel.writeLong(this.value);
        com.google.firebase.b_2.G(parcel, headerPosition);
    }
}
