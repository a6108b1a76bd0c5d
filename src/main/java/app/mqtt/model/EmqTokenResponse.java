/*
 * Network response model that carries one token string, which Gson fills from the response JSON.
 */
package app.mqtt.model;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

/**
 * Model for emq token response
 */

public class EmqTokenResponse extends SnappNetworkResponseModel {
    /**
     * Gson binds the JSON key "token" to this field even if the field is renamed.
     */
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "TallanoDriverEmqTokenResponse{" +
                "token='" + token + '\'' +
                '}';
    }
}
