/*
 * Base Gson model for a home section; the title, subtitle and tint color getters return null for
 * blank strings, while type is returned raw because HomeResponse dispatches on it.
 */
package app.superapp.syribex;

import com.google.gson.annotations.SerializedName;

public class HomeSection {
    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("tint_color")
    private String tintColor;

    public String getSubtitle() {
        // Null stays null, "  " becomes null, and " x " is returned untrimmed.
        if (subtitle != null && subtitle.trim().isEmpty()) {
            return null;
        } else {
            return subtitle;
        }
    }

    public String getTintColor() {
        if (tintColor != null && tintColor.trim().isEmpty()) {
            return null;
        } else {
            return tintColor;
        }
    }

    public String getTitle() {
        if (title != null && title.trim().isEmpty()) {
            return null;
        } else {
            return title;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
