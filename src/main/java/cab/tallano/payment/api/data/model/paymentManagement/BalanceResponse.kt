/*
 * Wallet balance response decoded from JSON, holding the balance, the default wallet id and the
 * list of payment-gateway providers. It is Parcelable: the creator rebuilds it field by field in
 * the order writeToParcel writes them. Each provider delegates to IpgProviderResponse's own parcel
 * format.
 */
package cab.tallano.payment.api.data.model.paymentManagement

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import response.BaseResponse

data class BalanceResponse(
    @SerializedName("balance")
    val balance: Long,
    @SerializedName("default")
    val defaultWallet: Int,
    @SerializedName("ipg_providers")
    val ipgProviders: List<IpgProviderResponse>
) : BaseResponse(), Parcelable {

    // The balance counts as credit only when wallet 1 is the default one; -1 otherwise.
    val credit: Long
        get() = if (defaultWallet == 1) balance else -1L

    override fun describeContents(): Int {
        return 0
    }

    class BalanceResponseCreator : Parcelable.Creator<BalanceResponse> {
        /**
         * Order is balance, default wallet, provider count, then that many provider records; with
         * two providers the parcel holds a long, an int, the int 2 and two provider blocks.
         */
        override fun createFromParcel(parcel: Parcel): BalanceResponse = with(parcel) {
            return BalanceResponse(
                readLong(),
                readInt(),
                readInt().let { count ->
                    ArrayList<IpgProviderResponse>(count).apply {
                        repeat(count) {
                            add(
                                IpgProviderResponse.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<BalanceResponse?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(balance)
        writeInt(defaultWallet)
        // The count goes first so the reader knows how many provider records follow; an empty list
        // writes only 0.
        writeInt(ipgProviders.size)
        ipgProviders.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BalanceResponse> = BalanceResponseCreator()
    }
}
