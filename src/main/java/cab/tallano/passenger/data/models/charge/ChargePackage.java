package cab.tallano.passenger.data.models.charge;

import com.google.gson.annotations.SerializedName;

/**
 * One charge kind an operator offers: its type, the title shown for it, and whether it is the one
 * picked first.
 */
public class ChargePackage {

    @SerializedName("displayType")
    private String persianType;

    @SerializedName("type")
    private DorraToType type;

    @SerializedName("isDefault")
    private boolean isDefault;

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
}
