/*
 * Wires the no-internet screen together: it names the layout and interactor class and builds a
 * fresh presenter, router and view binding for the base controller to connect.
 */
package cab.tallano.passenger.impl.noInternet

import databinding.NoInternetBinding
import resources.R
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import nointernet.NoInternetInteractor
import nointernet.NoInternetPresenter
import nointernet.NoInternetRouter

internal class NoInternetController : BaseControllerWithBinding<NoInternetInteractor, NoInternetRouter, NoInternetPresenter, NoInternetBinding>() {
    override fun getLayout(): Int = R.layout.view_no_internet

    override fun getInteractorClass(): Class<NoInternetInteractor> = NoInternetInteractor::class.java

    override fun buildPresenter(): NoInternetPresenter {
        return NoInternetPresenter()
    }

    override fun buildRouter(): NoInternetRouter {
        return NoInternetRouter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): NoInternetBinding {
        // Passing false inflates against the container for layout params without attaching the
        // root, leaving attachment to the caller.
        return NoInternetBinding.inflate(inflater, container, false)
    }
}
