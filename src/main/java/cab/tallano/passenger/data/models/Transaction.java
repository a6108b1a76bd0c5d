package cab.tallano.passenger.data.models;

import com.google.gson.annotations.SerializedName;

/** One movement of the passenger's credit: what it was, how much, when, and its reference. */
public class Transaction {
    @SerializedName("title")
    private String title;
    @SerializedName("amount")
    private long amount;
    @SerializedName("created_at")
    private String date;
    @SerializedName("transaction_reference")
    private String transactionReference;

    public String getTitle() {
        return title;
    }

    public long getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getTransactionReference() {
        return transactionReference;
    }
}
