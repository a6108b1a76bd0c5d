/*
 * Supplies the pieces the base controller needs for the user badging screen: the interactor class,
 * a view binding, a router, a presenter and a layout resource. Each build method returns a new
 * instance on every call.
 */
package cab.tallano.retention.userbadging.units.home

import androidx.viewbinding.ViewBinding
import resources.R
import databinding.UserBadgingBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import badging.UserBadgingInteractor
import badging.UserBadgingPresenter
import badging.UserBadgingRouter

class UserBadgingController : BaseControllerWithBinding() {
    override fun getInteractorClass(): Class<UserBadgingInteractor> = UserBadgingInteractor::class.java

    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        // Passing false keeps the inflated view detached; the group is used only to size its
        // layout parameters, and attaching stays with the caller.
        return UserBadgingBinding.inflate(inflater, group, false)
    }
    override fun buildRouter(): BaseRouter {
        return UserBadgingRouter()
    }

    override fun buildPresenter(): BasePresenter {
        return UserBadgingPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.view_user_badging
    }
}
