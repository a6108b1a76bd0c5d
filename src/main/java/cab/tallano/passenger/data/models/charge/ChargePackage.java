/*
 * Carries one charge kind from the JSON (displayType, type, isDefault) and between units as a
 * Parcelable. The parcel constructor must read the fields in the order writeToParcel writes them:
 * the display title, then the type's constant name, then isDefault as a single byte.
 */
package cab.tallano.passenger.data.models.charge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One charge kind an operator offers: its type, the title shown for it, and whether it is the one
 * picked first.
 */
public class ChargePackage implements Parcelable {

    @SerializedName("displayType")
    private String persianType;

    @SerializedName("type")
    private DorraToType type;

    @SerializedName("isDefault")
    private boolean isDefault;

    /**
     * An instance built here keeps isDefault false.
     */
    public ChargePackage(String persianType, DorraToType type) {
        this.persianType = persianType;
        this.type = type;
    }

    public String getPersianType() {
        return persianType;
    }

    public DorraToType getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    protected ChargePackage(Parcel in) {
        persianType = in.readString();
        String typeName = in.readString();
        // A null name restores a null type. Any other name must be a DorraToType constant, or
        // valueOf throws IllegalArgumentException.
        type = typeName == null ? null : DorraToType.valueOf(typeName);
        isDefault = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(persianType);
        dest.writeString(type == null ? null : type.name());
        // The boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChargePackage> CREATOR = new Creator<ChargePackage>() {
        @Override
        public ChargePackage createFromParcel(Parcel in) {
            return new ChargePackage(in);
        }

        @Override
        public ChargePackage[] newArray(int size) {
            return new ChargePackage[size];
        }
    };
}
