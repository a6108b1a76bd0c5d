/*
 * Maps a wallet-withdrawal reply with an rrn, an amount, a balance and two transaction date
 * strings, exposed only through getters.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class FintechApWalletWithdrawResponse extends SnappNetworkResponseModel {

    @SerializedName("rrn")
    private String rrn;
    /**
     * Amount and balance are read as long, so JSON values beyond the int range still fit; a
     * missing key leaves them at 0.
     */
    @SerializedName("amount")
    private long amount;
    @SerializedName("balance")
    private long balance;
    @SerializedName("transactionDate")
    private String transactionDate;
    @SerializedName("transactionDisplayDate")
    private String transactionDisplayDate;

    public long getAmount() {
        return amount;
    }

    public long getBalance() {
        return balance;
    }

    public String getRrn() {
        return rrn;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionDisplayDate() {
        return transactionDisplayDate;
    }

}
