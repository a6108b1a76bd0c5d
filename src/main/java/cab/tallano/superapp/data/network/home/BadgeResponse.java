/*
 * Holds a badge's text, colours and type as Gson maps them from JSON, and carries them between
 * Android components as a Parcelable. Each colour getter tests the stored string with
 * Color.parseColor. On failure it overwrites the field with the built-in fallback before
 * returning, so after a getter call the field holds a parseable colour. writeToParcel and the
 * Parcel constructor use one field order, which both must keep.
 */
package cab.tallano.superapp.data.network.home;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BadgeResponse implements Parcelable {

    @SerializedName("text")
    private String text;

    @SerializedName("background_color")
    private String backgroundColor = "#F0543C";

    @SerializedName("text_color")
    private String textColor = "#FFFFFF";

    @SerializedName("type")
    private int type = 1;

    public String getBackgroundColor() {
        try {
            // The parse is only a validity test and its result is discarded. A null or malformed
            // value such as "#12" throws, is caught, and the field becomes the fallback.
            Color.parseColor(backgroundColor);
        } catch (Exception ex) {
            backgroundColor = "#F0543C"; // Default if parsing failed
        }
        return backgroundColor;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        try {
            Color.parseColor(textColor);
        } catch (Exception ex) {
            textColor = "#FFFFFF"; // Default if parsing failed
        }
        return textColor;
    }

    public int getType() {
        return type;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, since fields are read back by position.
        dest.writeString(text);
        dest.writeString(backgroundColor);
        dest.writeString(textColor);
        dest.writeInt(type);
    }

    public BadgeResponse() {
    }

    /**
     * Reads in writeToParcel order; any mismatch would shift values into the wrong fields.
     */
    public BadgeResponse(Parcel in) {
        text = in.readString();
        backgroundColor = in.readString();
        textColor = in.readString();
        type = in.readInt();
    }

    /**
     * Required by the Parcelable contract so Android can rebuild single instances and arrays from
     * a Parcel.
     */
    public static final Creator<BadgeResponse> CREATOR = new Creator<BadgeResponse>() {
        @Override
        public BadgeResponse createFromParcel(Parcel source) {
            return new BadgeResponse(source);
        }

        @Override
        public BadgeResponse[] newArray(int size) {
            return new BadgeResponse[size];
        }
    };
}
