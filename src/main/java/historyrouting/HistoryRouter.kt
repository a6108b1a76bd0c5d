package historyrouting

import cab.tallano.arch.protocol.BaseRouter
import resources.R

/** Router of the Pro history: to the FAQ, or back. */
class HistoryRouter : BaseRouter() {
    fun routeToFaq() = navigateTo(R.id.tallanoProFaqController)
}
