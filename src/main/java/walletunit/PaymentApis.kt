package walletunit

import app.galdeto.network.BalyNetwork
import cab.tallano.payment.impl.data.network.BalyNetworkPaymentApiService
import cab.tallano.payment.impl.data.network.BalyNetworkPaymentApiServiceImp
import cab.tallano.payment.impl.data.network.PaymentApiService

/** The payment module's API, made on the current base URL. */
internal object PaymentApis {
    fun create(): PaymentApiService =
        BalyNetworkPaymentApiServiceImp(BalyNetwork.create(BalyNetworkPaymentApiService::class.java))
}

/** The server's message of a failed call, else the failure's own. */
internal fun app.galdeto.network.model.NetworkErrorException.shownMessage(): String? =
    (this as? app.galdeto.network.model.NetworkErrorException.ServerErrorException)?.msgError ?: message
