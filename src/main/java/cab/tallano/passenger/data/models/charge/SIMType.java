/*
 * Describes a SIM type option that can be read from JSON by Gson, passed between Android
 * components as a Parcelable, and shown in a generic item picker, where displayName serves as its
 * title. Equality and hashing depend only on name, so items with the same name count as the same
 * option.
 */
package cab.tallano.passenger.data.models.charge;

import android.os.Parcel;
import android.os.Parcelable;

import cab.tallano.passenger.units.generic_item_select.TitleProvider;

import com.google.gson.annotations.SerializedName;

public class SIMType implements Parcelable, TitleProvider {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("displayName")
    private String displayName;

    public SIMType() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads displayName, id and then name, the same order writeToParcel writes them. Changing one
     * order without the other gives fields the wrong values.
     */
    public SIMType(Parcel in) {
        displayName = in.readString();
        id = in.readLong();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeLong(id);
        dest.writeString(name);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<SIMType> CREATOR = new Creator<SIMType>() {
        @Override
        public SIMType createFromParcel(Parcel in) {
            return new SIMType(in);
        }

        @Override
        public SIMType[] newArray(int size) {
            return new SIMType[size];
        }
    };

    /**
     * Two instances with equal names are equal whatever their id or displayName, and a null name
     * makes this return false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (obj instanceof SIMType) {
            SIMType type = ((SIMType) obj);
            return name != null && name.contentEquals(type.name);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses only name, consistent with equals, and gives 0 when name is null.
        return name != null ? name.hashCode() : 0;
    }

}
