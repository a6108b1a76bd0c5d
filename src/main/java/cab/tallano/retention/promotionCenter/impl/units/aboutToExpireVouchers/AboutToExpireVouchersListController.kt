/*
 * Gives the base controller everything the about-to-expire vouchers screen needs: its view
 * binding, interactor class, layout resource, presenter and router. The base class calls these
 * hooks, so this class holds no state of its own.
 */
package cab.tallano.retention.promotionCenter.impl.units.aboutToExpireVouchers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import databinding.ViewAboutToExpireVouchersListBinding
import expiring.AboutToExpireVouchersInteractor
import expiring.AboutToExpireVouchersPresenter
import expiring.AboutToExpireVouchersRouter
import res.R

internal class AboutToExpireVouchersListController :
    BaseControllerWithBinding() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing false leaves attaching to the caller; the container is only used to work out
        // layout params.
        return ViewAboutToExpireVouchersListBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<AboutToExpireVouchersInteractor> {
        return AboutToExpireVouchersInteractor::class.java
    }

    override fun getLayout(): Int {
        return R.layout.view_about_to_expire_vouchers_list
    }

    /**
     * Returns a new presenter on each call, and the router hook below does the same.
     */
    override fun buildPresenter(): AboutToExpireVouchersPresenter {
        return AboutToExpireVouchersPresenter()
    }

    override fun buildRouter(): AboutToExpireVouchersRouter {
        return AboutToExpireVouchersRouter()
    }
}
