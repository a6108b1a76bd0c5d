/*
 * Describes one promotion offer, filled by Gson from JSON or passed between Android components as
 * a Parcelable. Its only constructor reads a Parcel, and writeToParcel writes the same six values
 * in the same order, so the two must change together.
 */
package cab.tallano.passenger.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Discount implements Parcelable {

    @SerializedName("promotion_code")
    private String discountCode;
    @SerializedName("title")
    private String title;
    @SerializedName("time_to_use")
    private String timeToUseLabel;
    @SerializedName("content")
    private String content;
    /**
     * Service types are kept as strings from the JSON list service_types, not as ints.
     */
    @SerializedName("service_types")
    private List<String> supportedServiceTypes;

    @SerializedName("extra_title")
    private String extraTitle;

    public String getContent() {
        return content;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getExtraTitle() {
        return extraTitle;
    }

    public List<String> getSupportedServiceTypes() {
        return supportedServiceTypes;
    }

    public String getTimeToUseLabel() {
        return timeToUseLabel;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setExtraTitle(String extraTitle) {
        this.extraTitle = extraTitle;
    }

    public void setSupportedServiceTypes(List<String> supportedServiceTypes) {
        this.supportedServiceTypes = supportedServiceTypes;
    }

    public void setTimeToUseLabel(String timeToUseLabel) {
        this.timeToUseLabel = timeToUseLabel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads four strings, then the service type list, then extraTitle; swapping two readString
     * calls would put a value into the wrong field with no error, because all of them share the
     * same type.
     */
    public Discount(Parcel in) {
        discountCode = in.readString();
        title = in.readString();
        timeToUseLabel = in.readString();
        content = in.readString();
        // A list written as null by writeStringList comes back here as null, not as an empty list.
        supportedServiceTypes = in.createStringArrayList();
        extraTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(discountCode);
        dest.writeString(title);
        dest.writeString(timeToUseLabel);
        dest.writeString(content);
        dest.writeStringList(supportedServiceTypes);
        dest.writeString(extraTitle);
    }

    /**
     * Android calls this CREATOR to rebuild a Discount from a Parcel and to allocate typed arrays
     * of it.
     */
    public static final Creator<Discount> CREATOR = new Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel in) {
            return new Discount(in);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };
}
