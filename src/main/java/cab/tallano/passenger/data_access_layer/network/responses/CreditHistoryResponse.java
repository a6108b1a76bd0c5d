/*
 * Adds the credit transactions to the common response model. Gson maps the "transactions" key onto
 * transactionList, which stays null when the key is absent.
 */
package cab.tallano.passenger.data_access_layer.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;
import cab.tallano.passenger.data.models.Transaction;

/** The passenger's credit transactions, newest first. */
public class CreditHistoryResponse extends SnappNetworkResponseModel {
    @SerializedName("transactions")
    private List<Transaction> transactionList;

    public List<Transaction> getTransactionList() {
        return transactionList;
    }
}
