/*
 * Holds whether a ride is booked for a friend, plus that friend's name and cellphone, mapped by
 * Gson from the JSON keys. Unlike the other responses here, it extends BaseRequestModel.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class RideFriendInfoResponse extends BaseRequestModel {
    @SerializedName("name") private String name;
    @SerializedName("cellphone") private String cellphone;
    /**
     * A missing is_for_friend key leaves this false, so the name and cellphone then stay null.
     */
    @SerializedName("is_for_friend") private boolean isForFriend;

    public String getCellphone() {
        return cellphone;
    }

    public String getName() {
        return name;
    }

    public boolean isForFriend() {
        return isForFriend;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setForFriend(boolean forFriend) {
        isForFriend = forFriend;
    }

    public void setName(String name) {
        this.name = name;
    }
}
