package cab.snapp.passenger.data_access_layer.network.responses.oauth;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

/**
 * The grant a sign-in answers with: the tokens, and whether the passenger is new (sign-up goes on
 * with the profile) or must pass the second step (login status 2; 1 is signed in).
 */
public class GrantResponseModel extends SnappNetworkResponseModel {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("expires_in")
    private long expiresIn;

    @SerializedName("email")
    private String email;

    @SerializedName("is_new_user")
    private boolean newUser;

    @SerializedName("is_email_required")
    private boolean emailRequired;

    @SerializedName("login_status")
    private int loginStatus;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getEmail() {
        return email;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public int getLoginStatus() {
        return loginStatus;
    }
}
