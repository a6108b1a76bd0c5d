/*
 * Relays between the splash view and its interactor. The state and timer callbacks redraw the
 * view, and each click handler forwards to one interactor call. Every call checks view or
 * interactor for null first, so it does nothing once that one is gone.
 */
package cab.snapp.passenger.app_starter.units.splash

import cab.snapp.arch.protocol.BasePresenter
import endpoint.DynamicEndpoint
import splash.SplashInteractor
import starter.R
import timer.TimerState

/**
 * Shows the splash's state on its view and hands the view's clicks to the interactor. Calls made
 * while the view is gone (after the unit's view was destroyed) are dropped.
 */
class SplashPresenter : BasePresenter<SplashView, SplashInteractor>() {

    fun onVersionNameReady(versionName: String?) {
        // Without a view this returns early, so the version row is neither shown nor given text.
        val splashView = view ?: return
        splashView.showVersionName()
        // A null version name becomes an empty string, so the version format still gets its one
        // argument.
        splashView.setVersionName(splashView.context.getString(R.string.version, versionName.orEmpty()))
    }

    fun onSplashStateChanged(state: SplashState) {
        view?.updateSplashView(state)
    }

    fun onTimerStateChanged(state: TimerState) {
        view?.updateTimerState(state)
    }

    fun onTryAgainClicked() {
        // The view switches to the loading state before retry is called, so the error screen is
        // replaced at once.
        view?.updateSplashView(SplashState.ErrorState.RetryableErrorState.LoadingState)
        interactor?.retry()
    }

    fun onUpdateClicked() {
        interactor?.openUpdate()
    }

    fun saveUpdateCancelStartTime() {
        interactor?.onOptionalUpdateSkipped()
    }

    fun onGooglePlayServicesUpdateClicked() {
        interactor?.openGooglePlayServicesUpdate()
    }

    fun onInstallPermissionAccepted() {
        // Accepting the install permission takes the same path as the update click.
        interactor?.openUpdate()
    }

    fun onNotificationPermissionKnowledgeEnableClicked() {
        interactor?.requestNotificationPermission()
    }

    fun onNotificationPermissionKnowledgeNotShowAgainClicked() {
        interactor?.neverShowNotificationPermissionKnowledge()
    }

    fun onNotificationPermissionKnowledgeCanceled() {
        // Cancelling the notification explanation requests no permission and only calls
        // continueStart.
        interactor?.continueStart()
    }

    fun dynamicEndpointSelected(dynamicEndpoint: DynamicEndpoint) {
        interactor?.onDynamicEndpointSelected(dynamicEndpoint)
    }
}
