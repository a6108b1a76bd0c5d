package cab.snapp.passenger.data_access_layer.network.responses.config;

import com.google.gson.annotations.SerializedName;

/** The "ride" member of the config: what the in-ride screens may offer. */
public class RideConfigBean {

    @SerializedName("ride_information")
    private RideInformation rideInformation;

    public RideInformation getRideInformation() {
        return rideInformation;
    }

    public static class RideInformation {

        @SerializedName("chat_enable")
        private boolean chatEnable;

        public boolean isChatEnable() {
            return chatEnable;
        }
    }
}
