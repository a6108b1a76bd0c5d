/*
 * Holds one package type, made of a name and an optional integer type code. It serves as a
 * selectable item whose title is the name. It is Parcelable. Because type is a nullable Integer,
 * the parcel writes a presence byte before it, so a null code survives the round trip.
 */
package cab.snapp.passenger.data.models.internet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import cab.tallano.passenger.units.generic_item_select.TitleProvider;

/**
 * package type, a title provider and Parcelable
 */
public class PackageType implements Parcelable, TitleProvider{
    @SerializedName("name")
    private String name;

    /**
     * This field is boxed so that it can stay null when the JSON has no "type" key. getType may
     * therefore return null, and unboxing that result would throw.
     */
    @SerializedName("type")
    private Integer type;

    public PackageType() {

    }

    public String getName() {
        return name;
    }

    @Override public String getTitle() {
        return name;
    }

    public Integer getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The setter takes a primitive int, so it can never put null back into the field.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Writes byte 0 when type is null and does not write the int. Otherwise it writes byte 1
        // followed by the int. The constructor relies on this marker to know whether an int
        // follows.
        if (this.type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.type);
        }
    }

    public PackageType(Parcel in) {
        this.name = in.readString();
        // This mirrors writeToParcel. A zero marker means no int was written, so nothing more is
        // read for type.
        if (in.readByte() == 0) {
            this.type = null;
        } else {
            this.type = in.readInt();
        }
    }

    public static final Parcelable.Creator<PackageType> CREATOR = new Parcelable.Creator<PackageType>() {
        @Override public PackageType createFromParcel(Parcel source) {
            return new PackageType(source);
        }

        @Override public PackageType[] newArray(int size) {
            return new PackageType[size];
        }
    };
}
