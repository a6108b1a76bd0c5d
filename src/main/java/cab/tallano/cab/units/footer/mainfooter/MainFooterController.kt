package cab.tallano.cab.units.footer.mainfooter

import mainfooterunit.MainFooterInteractor
import mainfooterunit.MainFooterPresenter
import mainfooterunit.MainFooterRouter
import res.LayoutRes
import databinding.MainFooterBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import androidx.viewbinding.ViewBinding

class MainFooterController : BaseControllerWithBinding() {
    override fun buildPresenter(): BasePresenter {
        return MainFooterPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return MainFooterRouter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing false keeps the view out of container; container only supplies layout params.
        return MainFooterBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<out MainFooterInteractor?> {
        return MainFooterInteractor::class.java
    }

    /**
     * Unlike the other footer controllers, this is not final and does not override handleBack.
     */
    override fun getLayout(): Int {
        return LayoutRes.view_main_footer
    }
}
