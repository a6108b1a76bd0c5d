package paymentresultrouting

import cab.tallano.arch.protocol.BaseRouter
import resources.R

/** Router of the Pro payment result: to the Pro home, or back. */
class PaymentResultRouter : BaseRouter() {
    fun routeToProHome() = navigateTo(R.id.tallanoProHomeController)
}
