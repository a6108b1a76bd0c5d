package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

/**
 * The passenger's credit: the balance of the default wallet, of the app wallet and of the AP
 * wallet (null when not linked), and the top-up limits.
 */
public class CreditResponse extends SnappNetworkResponseModel {

    @SerializedName("credit")
    private long credit;

    @SerializedName("tallano_credit")
    private long tallanoCredit;

    @SerializedName("ap_credit")
    private Long apCredit;

    @SerializedName("default_wallet")
    private int defaultWallet;

    @SerializedName("ap_authorized")
    private int apAuthorized;

    @SerializedName("max_top_up_amount")
    private Long maxTopUpAmount;

    @SerializedName("is_max_top_up_forced")
    private boolean maxTopUpForced;

    @SerializedName("top_up_limitation_message")
    private String topUpLimitationMessage;
    @SerializedName("credit_title")
    private String creditTitle;
    @SerializedName("logo_image_url")
    private String logoImageUrl;

    public long getCredit() {
        return credit;
    }

    public void setTallanoCredit(long tallanoCredit) {
        this.tallanoCredit = tallanoCredit;
    }

    public void setApCredit(Long apCredit) {
        this.apCredit = apCredit;
    }

    public void setDefaultWallet(int defaultWallet) {
        this.defaultWallet = defaultWallet;
    }

    public long getTallanoCredit() {
        return tallanoCredit;
    }

    public Long getApCredit() {
        return apCredit;
    }

    public int getDefaultWallet() {
        return defaultWallet;
    }

    public int getApAuthorized() {
        return apAuthorized;
    }

    public Long getMaxTopUpAmount() {
        return maxTopUpAmount;
    }

    public boolean isMaxTopUpForced() {
        return maxTopUpForced;
    }

    public String getTopUpLimitationMessage() {
        return topUpLimitationMessage;
    }

    /** The title shown over the credit on the home; empty when the answer has none. */
    public String getCreditTitle() {
        return creditTitle != null ? creditTitle : "";
    }

    /** The wallet logo shown beside the credit on the home; empty when the answer has none. */
    public String getLogoImageUrl() {
        return logoImageUrl != null ? logoImageUrl : "";
    }
}
