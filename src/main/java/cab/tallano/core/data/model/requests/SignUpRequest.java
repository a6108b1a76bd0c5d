package cab.tallano.core.data.model.requests;

import com.google.gson.annotations.SerializedName;

import network.NetworkRequestModel;

/**
 * This class shows how the user shall be signed up using their name/surname, email and
 * their chosen password.
 */
public class SignUpRequest extends NetworkRequestModel {

    @SerializedName("fullname")
    public String fullName;

    @SerializedName("email")
    public String email;

    @SerializedName("password")
    public String password;

    /**
     * This is an int, so it is sent as 0 when not assigned. The values the server accepts are not
     * fixed here.
     */
    @SerializedName("newsletter")
    public int newsletter;

    @SerializedName("secure_id")
    public String secureId;

    @Override
    public String toString() {
        return "SignUpRequest{" + "fullName='" + fullName + '\'' + ", email='" + email + '\'' + ", password='" + password + '\'' + ", newsletter="
                + newsletter + '}';
    }
}
