/*
 * Gson body of the profile update. The constructor sets six values once under their JSON keys, and
 * the class offers only read-only getters.
 */
package cab.snapp.passenger.data.models;

import com.google.gson.annotations.SerializedName;

/** The profile changes the passenger submits; sent as the body of the profile update. */
public class Profile {

    @SerializedName("email")
    private String email;

    @SerializedName("cellphone")
    private String phone;

    @SerializedName("fullname")
    private String name;

    @SerializedName("passenger_address")
    private String address;

    @SerializedName("passenger_birthdate")
    private String birthday;

    /**
     * Integer lets the gender be null when unset, where an int would default to 0.
     */
    @SerializedName("passenger_gender")
    private Integer gender;

    /**
     * Any argument may be null; nothing here checks them.
     */
    public Profile(String email, String phone, String name, String address, String birthday, Integer gender) {
        this.email = email;
        this.phone = phone;
        this.name = name;
        this.address = address;
        this.birthday = birthday;
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getGender() {
        return gender;
    }
}
