/*
 * Describes a frequently used map point (coordinates, address, short name and score, read by Gson)
 * plus the locally kept distance and order. It can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must move the same seven fields in the same
 * sequence. Setters return the instance, so a point can be built in one chained expression.
 */
package cab.tallano.passenger.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FrequentPointModel implements Parcelable {

    /**
     * Starts at -1 when built through the no-argument constructor. The Parcel constructor instead
     * takes whatever value was written, so -1 survives a round trip only if it was never changed.
     */
    private int distance = -1;

    @SerializedName("lng")
    private double lng;

    @SerializedName("lat")
    private double lat;

    @SerializedName("address")
    private String address;

    @SerializedName("shortname")
    private String shortName;

    @SerializedName("score")
    private int score;

    /**
     * Has no serialized name and is only set through setOrder or the Parcel constructor.
     */
    private int order;

    public FrequentPointModel() {
    }

    public String getAddress() {
        return address;
    }

    public int getDistance() {
        return distance;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getOrder() {
        return order;
    }

    public int getScore() {
        return score;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Returning this allows chains such as new
     * FrequentPointModel().setLat(35.7).setLng(51.4).setAddress(text).
     */
    public FrequentPointModel setAddress(String address) {
        this.address = address;
        return this;
    }

    public FrequentPointModel setDistance(int distance) {
        this.distance = distance;
        return this;
    }

    public FrequentPointModel setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public FrequentPointModel setLng(double lng) {
        this.lng = lng;
        return this;
    }

    public FrequentPointModel setOrder(int order) {
        this.order = order;
        return this;
    }

    public FrequentPointModel setScore(int score) {
        this.score = score;
        return this;
    }

    public FrequentPointModel setShortName(String shortName) {
        this.shortName = shortName;
        return this;
    }

    @Override
    public String toString() {
        return "FrequentPointModel{" +
                "lng='" + lng + '\'' +
                ", lat=" + lat +
                ", address=" + address +
                ", shortName='" + shortName + '\'' +
                ", score='" + score + '\'' +
                ", distance='" + distance + '\'' +
                ", order='" + order + '\'' +
                '}';
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and to size arrays, when reading
     * the type back from a Parcel.
     */
    public static final Creator<FrequentPointModel> CREATOR = new Creator<FrequentPointModel>() {
        @Override
        public FrequentPointModel createFromParcel(Parcel in) {
            return new FrequentPointModel(in);
        }

        @Override
        public FrequentPointModel[] newArray(int size) {
            return new FrequentPointModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is lng, lat, address, shortName, score, distance, order, mirroring
        // the reads below. Moving one line on either side would shift every later value into the
        // wrong field.
        dest.writeDouble(lng);
        dest.writeDouble(lat);
        dest.writeString(address);
        dest.writeString(shortName);
        dest.writeInt(score);
        dest.writeInt(distance);
        dest.writeInt(order);
    }

    public FrequentPointModel(Parcel in) {
        lng = in.readDouble();
        lat = in.readDouble();
        address = in.readString();
        shortName = in.readString();
        score = in.readInt();
        distance = in.readInt();
        order = in.readInt();
    }
}
