/*
 * Holds one sort option for a package list: a display name, a numeric id, a name and a selected
 * flag used only in memory. Two options are equal when their ids are equal, whatever their names
 * or selection. Only the display name, id and name travel through a Parcel, so a rebuilt copy
 * always starts unselected.
 */
package cab.snapp.passenger.data.models.internet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * package sort model
 */
public class PackageSort implements Parcelable {
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * This flag has no SerializedName annotation and is not written to the parcel. It starts false
     * and changes only through setSelected.
     */
    private boolean selected = false;

    public PackageSort() {
    }

    @Override
    public boolean equals(Object obj) {
        // Any non-PackageSort, including null, is unequal because instanceof is false for null.
        if (!(obj instanceof PackageSort)) {
            return false;
        }
        // Only ids are compared. For example, two objects with id 3 but different display names or
        // selected flags count as equal.
        return ((PackageSort) obj).getId() == this.getId();
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes the display name, then the id, then the name. The Parcel constructor reads them back
     * in that order, and the selected flag is left out.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayName);
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public PackageSort(Parcel in) {
        this.displayName = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<PackageSort> CREATOR = new Parcelable.Creator<PackageSort>() {
        @Override public PackageSort createFromParcel(Parcel source) {
            return new PackageSort(source);
        }

        @Override public PackageSort[] newArray(int size) {
            return new PackageSort[size];
        }
    };
}
