package cab.tallano.passenger.data.models.charge;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A SIM operator as the charge and internet-package endpoints send it: its name, icon, colour
 * (a hex string such as "#FFB300"), the number prefixes it owns and the SIM types it sells.
 * Units hand it on to each other as a Parcelable.
 */
public class DorraToOperator implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("activeUrl")
    private String activeUrl;

    @SerializedName("backgroundColor")
    private String backgroundColor;

    @SerializedName("preNumbers")
    private List<String> preNumbers;

    @SerializedName("simTypes")
    private List<SIMType> simTypes;

    public DorraToOperator() {
    }

    protected DorraToOperator(Parcel in) {
        name = in.readString();
        activeUrl = in.readString();
        backgroundColor = in.readString();
        preNumbers = in.createStringArrayList();
        simTypes = in.createTypedArrayList(SIMType.CREATOR);
    }

    public String getName() {
        return name;
    }

    public String getActiveUrl() {
        return activeUrl;
    }

    /** The colour as a colour int; transparent when the operator has none. */
    public int getBackgroundColor() {
        return TextUtils.isEmpty(backgroundColor) ? Color.TRANSPARENT : Color.parseColor(backgroundColor);
    }

    public List<String> getPreNumbers() {
        return preNumbers;
    }

    public List<SIMType> getSimTypes() {
        return simTypes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(activeUrl);
        dest.writeString(backgroundColor);
        dest.writeStringList(preNumbers);
        dest.writeTypedList(simTypes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DorraToOperator> CREATOR = new Creator<DorraToOperator>() {
        @Override
        public DorraToOperator createFromParcel(Parcel in) {
            return new DorraToOperator(in);
        }

        @Override
        public DorraToOperator[] newArray(int size) {
            return new DorraToOperator[size];
        }
    };
}
