/*
 * Gson model for one rating option that binds the JSON keys id and text to optionType and option.
 */
package cab.tallano.core.data.model;

import com.google.gson.annotations.SerializedName;

public class RatingOption {
    /**
     * Read from the JSON id as an int. A missing id leaves 0.
     */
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

    /**
     * Prints both fields and quotes the option text.
     */
    @Override
    public String toString() {
        return "RatingOption{" +
                "optionType=" + optionType +
                ", option='" + option + '\'' +
                '}';
    }
}
