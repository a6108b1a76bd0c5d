/*
 * Maps the reply to saving a favorite place: Gson reads the saved entry's id into favId and also
 * reads a server message.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class SaveFavoriteResponse extends SnappNetworkResponseModel {
    @SerializedName("id") private int favId;
    @SerializedName("message") private String message;

    public int getFavId() {
        return favId;
    }

    public String getMessage() {
        return message;
    }

    public void setFavId(int favId) {
        this.favId = favId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reports only favId and leaves message out of the text.
     */
    @Override
    public String toString() {
        return "TallanoPassengerSaveFavResponse{"
                + "favId="
                + favId
                + '}';
    }
}
