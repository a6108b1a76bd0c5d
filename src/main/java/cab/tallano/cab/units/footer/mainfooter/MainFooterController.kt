/*
 * Builds the main footer unit for the base controller. MainFooterPresenter and MainFooterRouter
 * are created per call, MainFooterBinding is inflated unattached, and PreRideInteractor is the
 * interactor class. Unlike the other footer controllers here, it keeps the base back handling and
 * leaves getLayout open to override.
 */
package cab.tallano.cab.units.footer.mainfooter

import app.footer.mainfooter.presenter.MainFooterPresenter
import app.footer.mainfooter.presenter.MainFooterRouter
import app.footer.mainfooter.presenter.PreRideInteractor
import app.galdeto.passenger.R
import databinding.MainFooterBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import androidx.viewbinding.ViewBinding

class MainFooterController : BaseControllerWithBinding() {
    /** The favorites list the footer shows beside it, when there is one. */
    @JvmField
    var favoriteController: cab.snapp.arch.protocol.BaseController<*, *, *, *>? = null

    override fun buildPresenter(): BasePresenter {
        return MainFooterPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return MainFooterRouter()
    }

    /**
     * Passing false for attachToParent leaves adding the root view to the container to the caller.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return MainFooterBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<out PreRideInteractor?> {
        return PreRideInteractor::class.java
    }

    override fun getLayout(): Int {
        return R.layout.view_main_footer
    }
}
