package cab.snapp.passenger.data.models;

import com.google.gson.annotations.SerializedName;

/** The profile's personal details; the profile editor changes them in place. */
public class ProfileMeta {

    @SerializedName("passenger_address")
    private String address;

    @SerializedName("passenger_birthdate")
    private String birthDate;

    @SerializedName("passenger_gender")
    private Integer gender;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }
}
