/*
 * Gson model for a credit wallet response. Each field is filled from the JSON key named in its
 * SerializedName annotation, and the getters and setters read and write those fields directly,
 * with no checks or derived values.
 */
package cab.tallano.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Credit wallet information object
 */
public class CreditWalletInfo {
    /**
     * Stays null when the response has no pwa_redirect_url key, and getPwaUrl returns it as it is.
     */
    @SerializedName("pwa_redirect_url")
    private String pwaUrl;

    /**
     * Defaults to false when the key is absent, since Gson leaves primitive fields at their Java
     * default.
     */
    @SerializedName("registered")
    private boolean registered;

    @SerializedName("open_in_browser_url")
    private String openInBrowserUrlScheme;

    @SerializedName("pwa_back_url")
    private String pwaBackUrlScheme;

    public String getOpenInBrowserUrlScheme() {
        return openInBrowserUrlScheme;
    }

    public String getPwaBackUrlScheme() {
        return pwaBackUrlScheme;
    }

    public String getPwaUrl() {
        return pwaUrl;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setOpenInBrowserUrlScheme(String openInBrowserUrlScheme) {
        this.openInBrowserUrlScheme = openInBrowserUrlScheme;
    }

    public void setPwaBackUrlScheme(String pwaBackUrlScheme) {
        this.pwaBackUrlScheme = pwaBackUrlScheme;
    }

    public void setPwaUrl(String pwaUrl) {
        this.pwaUrl = pwaUrl;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }
}
