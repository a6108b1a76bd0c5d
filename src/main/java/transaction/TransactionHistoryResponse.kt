package transaction

import cab.tallano.passenger.data.models.Transaction
import com.google.gson.annotations.SerializedName

/** The passenger's credit transactions (v2/passenger/finance/history), newest first. */
data class TransactionHistoryResponse(
    @SerializedName("transactions") val transactions: List<Transaction>? = null,
)
