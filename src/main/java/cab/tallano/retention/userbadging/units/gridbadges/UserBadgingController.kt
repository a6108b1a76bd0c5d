/*
 * Connects the user badging grid screen to BaseControllerWithBinding by returning its pieces: a
 * UserBadgingBinding inflated without attaching to the container, a new router and presenter, the
 * UserBadgingInteractor class and the view_user_badging_grid layout id.
 */
package cab.tallano.retention.userbadging.units.gridbadges

import androidx.viewbinding.ViewBinding
import badgingresources.R
import badgingbinding.UserBadgingBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import badges.UserBadgingInteractor
import badges.UserBadgingPresenter
import badges.UserBadgingRouter

internal class UserBadgingController : BaseControllerWithBinding() {
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return UserBadgingBinding.inflate(
            inflater, container, false
        )
    }

    /**
     * Each call builds a new router, and nothing is cached here.
     */
    override fun buildRouter(): BaseRouter {
        return UserBadgingRouter()
    }

    override fun buildPresenter(): BasePresenter {
        return UserBadgingPresenter()
    }

    override fun getInteractorClass(): Class<UserBadgingInteractor> {
        return UserBadgingInteractor::class.java
    }

    override fun getLayout(): Int {
        return R.layout.view_user_badging_grid
    }
}
