/*
 * Holds one rating choice that Gson fills from JSON, where the key "id" sets the numeric option
 * type and "text" sets the wording; toString prints both values.
 */
package cab.tallano.passenger.data.models;

import com.google.gson.annotations.SerializedName;

public class RatingOption {
    @SerializedName("id")
    private int optionType;
    @SerializedName("text")
    private String option;

    public String getOption() {
        return option;
    }

    public int getOptionType() {
        return optionType;
    }



    public void setOption(String option) {
        this.option = option;
    }


    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    @Override
    public String toString() {
        return "RatingOption{" +
                "optionType=" + optionType +
                ", option='" + option + '\'' +
                '}';
    }
}
