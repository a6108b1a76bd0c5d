package splash

import cab.snapp.arch.protocol.BaseRouter
import starter.R

/**
 * Leaves the splash along the launcher graph's actions: to sign-up, or to the super-app home.
 */
class SplashRouter : BaseRouter<SplashInteractor>() {

    /** Sign-up opens over the splash, so back returns to it. */
    fun routeToSignUp() {
        navigateTo(R.id.action_splashController_to_signUpActivity)
    }

    /** The super-app home replaces the launcher: back leaves the app from there. */
    fun routeToSuperApp() {
        navigateTo(R.id.action_splashController_to_superAppActivity)
        interactor?.activity?.finish()
    }
}
