/*
 * Sets up the splash screen for the controller base class by naming its interactor type, its
 * layout and view binding, and by creating a new router and presenter. When the controller stops,
 * the interactor is told after the base class has handled the stop.
 */
package cab.tallano.passenger.app_starter.units.splash

import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import splash.SplashInteractor
import splash.SplashRouter
import cab.snapp.passenger.app_starter.units.splash.SplashPresenter
import databinding.SplashLayoutBinding
import starter.R

internal class SplashController :
    BaseControllerWithBinding<SplashInteractor, SplashRouter, SplashPresenter, SplashLayoutBinding>() {
    override fun getInteractorClass(): Class<SplashInteractor> {
        return SplashInteractor::class.java
    }

    override fun getLayout(): Int {
        return R.layout.view_splash
    }

    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): SplashLayoutBinding {
        return SplashLayoutBinding.inflate(inflater, group, false)
    }

    override fun buildRouter(): SplashRouter {
        return SplashRouter()
    }

    override fun buildPresenter(): SplashPresenter {
        return SplashPresenter()
    }

    override fun onStop() {
        super.onStop()
        // The safe call skips the notice when no interactor is attached.
        interactor?.onControllerStop()
    }
}
