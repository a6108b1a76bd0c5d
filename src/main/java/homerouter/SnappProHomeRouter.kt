package homerouter

import cab.tallano.arch.protocol.BaseRouter
import resources.R

/** Router of the Pro home: to the FAQ, or back. */
class SnappProHomeRouter<I> : BaseRouter() {
    fun routeToFaq() = navigateTo(R.id.tallanoProFaqController)
}
