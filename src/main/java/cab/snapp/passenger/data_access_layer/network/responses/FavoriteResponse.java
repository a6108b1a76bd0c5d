/*
 * Wraps two lists from one reply, saved places under places and frequent points under frequents,
 * with getters, setters and a multi-line toString.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.passenger.data.models.FavoriteModel;
import cab.tallano.passenger.data.models.FrequentPointModel;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavoriteResponse extends SnappNetworkResponseModel {

    @SerializedName("places")
    private List<FavoriteModel> favoriteModelList;

    @SerializedName("frequents")
    private List<FrequentPointModel> frequentPointModelList;

    public List<FavoriteModel> getFavoriteModelList() {
        return favoriteModelList;
    }

    public List<FrequentPointModel> getFrequentPointModelList() {
        return frequentPointModelList;
    }

    public void setFavoriteModelList(List<FavoriteModel> favoriteModelList) {
        this.favoriteModelList = favoriteModelList;
    }

    /**
     * Returns this, unlike setFavoriteModelList, so a call can be chained straight into another
     * method on the same object.
     */
    public FavoriteResponse setFrequentPointModelList(List<FrequentPointModel> frequentPointModelList) {
        this.frequentPointModelList = frequentPointModelList;
        return this;
    }

    @Override
    public String toString() {
        // Prints each list through its own toString followed by a newline; a missing list prints
        // as null.
        return "FavoriteResponse{" +
                "favoriteModelList=" + favoriteModelList + "\n" +
                "FrequentPointModel=" + frequentPointModelList + "\n" +
                '}';
    }

}
