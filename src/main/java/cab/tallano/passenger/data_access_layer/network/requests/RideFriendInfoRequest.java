/*
 * Carries a friend's name and cellphone for a ride request. Both are set by the only constructor,
 * can be changed later, and are written by Gson under the keys name and cellphone.
 */
package cab.tallano.passenger.data_access_layer.network.requests;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class RideFriendInfoRequest extends BaseRequestModel {
    @SerializedName("cellphone")
    private String cellphone;
    @SerializedName("name")
    private String name;

    /**
     * The arguments come name first, then cellphone, which is the reverse of the order the fields
     * are declared in.
     */
    public RideFriendInfoRequest(String name, String cellphone) {
        this.name = name;
        this.cellphone = cellphone;
    }

    public String getCellphone() {
        return this.cellphone;
    }

    public String getName() {
        return this.name;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setName(String name) {
        this.name = name;
    }
}
