/*
 * Read-only wallet details filled by Gson from JSON; with no setters, these values change only
 * through deserialization. Each JSON key comes from its SerializedName, for example
 * pwaBackUrlScheme reads pwa_back_url, so renaming a field leaves the key unchanged.
 */
package cab.tallano.passenger.data.models;

import com.google.gson.annotations.SerializedName;

public class CreditWalletInfo {

    @SerializedName("registered")
    private boolean registered;
    @SerializedName("wallet_id")
    private String walletId;
    @SerializedName("pwa_redirect_url")
    private String pwaUrl;
    @SerializedName("pwa_back_url")
    private String pwaBackUrlScheme;
    @SerializedName("open_in_browser_url")
    private String openInBrowserUrlScheme;

    public boolean isRegistered() {
        return registered;
    }

    public String getWalletId() {
        return walletId;
    }

    public String getPwaUrl() {
        return pwaUrl;
    }

    public String getPwaBackUrlScheme() {
        return pwaBackUrlScheme;
    }

    public String getOpenInBrowserUrlScheme() {
        return openInBrowserUrlScheme;
    }
}
