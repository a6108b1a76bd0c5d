/*
 * Describes one package: description texts, a duration, a price, an id, and a data volume given as
 * a float size plus unit labels. Two methods build display text from these fields.
 * getComputedVolume joins the size and unit label and drops a whole number's decimal part.
 * getFormattedAmount localizes the price. The class is Parcelable, and writeToParcel and the
 * Parcel constructor share one fixed field order.
 */
package cab.snapp.passenger.data.models.internet;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.animation.TextFormatKt;
import app.deeplink.LocaleUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class ZaltaRex implements Parcelable {

    @SerializedName("packageDescription") private String packageDescription;
    @SerializedName("paymentDescription") private String paymentDescription;
    @SerializedName("displayDuration") private String displayDuration;
    @SerializedName("displayVolumeType") private String displayVolumeType;
    @SerializedName("duration") private String duration;
    @SerializedName("packageAmount") private long packageAmount;
    /**
     * The JSON key is "packageId", but the field and its accessors are named id.
     */
    @SerializedName("packageId") private int id;
    @SerializedName("volumeSize") private float volumeSize;
    @SerializedName("volumeType") private String volumeType;

    /**
     * If the float has no fractional part, the size is printed through a long cast, so 2.0 becomes
     * "2" followed by a space and the unit label. Otherwise the float's own text is used, so 1.5
     * stays "1.5". A size too large for a long fails the equality check and prints in float form,
     * for example "1.0E20". NaN also fails the check and prints "NaN". A null label prints as
     * "null".
     */
    public String getComputedVolume() {
        if (volumeSize == (long) volumeSize) {
            return (long) volumeSize + " " + displayVolumeType;
        } else {
            return volumeSize + " " + displayVolumeType;
        }
    }

    public String getDisplayDuration() {
        return displayDuration;
    }

    public String getDisplayVolumeType() {
        return displayVolumeType;
    }

    public String getDuration() {
        return duration;
    }

    public String getFormattedAmount() {
        // The Locale is rebuilt from the current active locale string on each call.
        // PackagePayment.getFormattedAmount formats the payment amount the same way.
        return TextFormatKt.formatLong(packageAmount, new Locale(LocaleUtils.getRealCurrentActiveLocaleString()));
    }

    public int getId() {
        return id;
    }

    public long getPackageAmount() {
        return packageAmount;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public float getVolumeSize() {
        return volumeSize;
    }

    public String getVolumeType() {
        return volumeType;
    }

    public void setDisplayDuration(String displayDuration) {
        this.displayDuration = displayDuration;
    }

    public void setDisplayVolumeType(String displayVolumeType) {
        this.displayVolumeType = displayVolumeType;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPackageAmount(long packageAmount) {
        this.packageAmount = packageAmount;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public void setPaymentDescription(String paymentDescription) {
        this.paymentDescription = paymentDescription;
    }

    public void setVolumeSize(float volumeSize) {
        this.volumeSize = volumeSize;
    }

    public void setVolumeType(String volumeType) {
        this.volumeType = volumeType;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * This field order is the wire format that ZaltaRex(Parcel) reads back. Both must
     * change together, including the long, int and float widths.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageDescription);
        dest.writeString(this.paymentDescription);
        dest.writeString(this.displayDuration);
        dest.writeString(this.displayVolumeType);
        dest.writeString(this.duration);
        dest.writeLong(this.packageAmount);
        dest.writeInt(this.id);
        dest.writeFloat(this.volumeSize);
        dest.writeString(this.volumeType);
    }

    public ZaltaRex() {
    }

    /**
     * Reads in the same order writeToParcel writes: five strings, then a long, an int and a float,
     * then the volume type string.
     */
    public ZaltaRex(Parcel in) {
        this.packageDescription = in.readString();
        this.paymentDescription = in.readString();
        this.displayDuration = in.readString();
        this.displayVolumeType = in.readString();
        this.duration = in.readString();
        this.packageAmount = in.readLong();
        this.id = in.readInt();
        this.volumeSize = in.readFloat();
        this.volumeType = in.readString();
    }

    /**
     * Android's Parcelable machinery calls this creator to rebuild single objects and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<ZaltaRex> CREATOR = new Parcelable.Creator<ZaltaRex>() {
        @Override public ZaltaRex createFromParcel(Parcel source) {
            return new ZaltaRex(source);
        }

        @Override public ZaltaRex[] newArray(int size) {
            return new ZaltaRex[size];
        }
    };
}
