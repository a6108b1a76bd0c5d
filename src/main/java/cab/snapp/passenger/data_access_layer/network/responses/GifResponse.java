/*
 * Holds the waiting-screen GIF values a network response carries. Gson fills them from the keys
 * named in each @SerializedName, and the class only hands them back through getters.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class GifResponse extends SnappNetworkResponseModel {

    /**
     * A key missing from the JSON leaves its field null. The checksum arrives as a plain string
     * beside the GIF value, and nothing here compares the two.
     */
    @SerializedName("waiting_gif")
    private String waitingGif;
    @SerializedName("waiting_gif_checksum")
    private String waitingGifChecksum;
    @SerializedName("waiting_package_gif")
    private String waitingPackageGif;

    public String getWaitingGif() {
        return waitingGif;
    }

    public String getWaitingGifChecksum() {
        return waitingGifChecksum;
    }

    public String getWaitingPackageGif() {
        return waitingPackageGif;
    }

    @Override
    public String toString() {
        return "GifResponse{" +
                "waitingGif=" + waitingGif + '\'' +
                ", waitingGifChecksum=" + waitingGifChecksum +
                ", waitingPackageGif='" + waitingPackageGif + '\'' +
                '}';
    }
}
