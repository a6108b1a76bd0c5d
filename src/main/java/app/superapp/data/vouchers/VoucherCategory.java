/*
 * Holds one voucher category read from JSON by Gson, which fills the private fields by their
 * serialized names; callers only read them through getters.
 */
package app.superapp.data.vouchers;

import com.google.gson.annotations.SerializedName;

public class VoucherCategory {
    @SerializedName("title")
    private String title;
    @SerializedName("id")
    private long id;
    @SerializedName("enabled")
    private boolean enabled;
    /**
     * Selected and deselected icons come from separate keys, so a caller picks one by selection
     * state; neither getter falls back to the other when one is missing.
     */
    @SerializedName("selected_icon")
    private String selectedIcon;
    @SerializedName("deselected_icon")
    private String deselectedIcon;

    public String getDeselectedIcon() {
        return deselectedIcon;
    }

    public long getId() {
        return id;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
