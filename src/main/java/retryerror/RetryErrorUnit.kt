/*
 * Runs the screen shown after an in-app call fails. On creation the interactor shows the current
 * peer's name and image with the error type. It starts the call again if the permission screen
 * left a grant behind. The presenter passes button clicks to the interactor, which retries, dials
 * the driver's phone or closes. The router carries out each move.
 */
package retryerror

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavOptions
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.call.impl.units.retryError.RetryErrorView
import cab.tallano.call.impl.core.models.ErrorType
import call.getCallComponent
import callpicker.CallPickerInteractor
import callpicker.CallPickerRouter
import inappcall.InAppCallManager
import models.DriverInfo
import permission.CallPermissionInteractor

/**
 * An in-app call that failed ([ARG_ERROR_TYPE]): call again in the app, switch to the phone, or
 * leave.
 */
class RetryErrorInteractor : BaseInteractor<RetryErrorRouter, RetryErrorPresenter>() {
    var callManager: InAppCallManager? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Injection runs only when no manager is set yet. With no activity or call component the
        // manager stays null, and every later call through it is skipped.
        if (callManager == null) activity?.getCallComponent()?.inject(this)
        val call = callManager?.current
        // A missing peer name or image becomes an empty string. A missing error argument falls
        // back to ErrorType.Default.
        presenter?.onInitialize(
            DriverInfo(call?.peerName.orEmpty(), call?.peerImage.orEmpty()),
            arguments?.getParcelable<ErrorType>(ARG_ERROR_TYPE) ?: ErrorType.Default,
        )
        // remove reads the flag and clears it in one step, so coming back to this screen later
        // does not start a second call from the same grant.
        val granted = router?.navigationController?.currentBackStackEntry?.savedStateHandle
            ?.remove<Boolean>(CallPermissionInteractor.KEY_MIC_PERMISSION_GRANTED)
        // The in-call screen opens only when startCall returns true. False, or no manager at all,
        // leaves the error screen showing.
        if (granted == true && callManager?.startCall() == true) router?.routeToInCall()
    }

    fun recall() {
        val activity = activity ?: return
        // Without microphone permission the permission screen opens instead. Its answer returns
        // through the saved-state flag that onUnitCreated reads.
        if (!CallPickerInteractor.micGranted(activity)) return router?.routeToPermission() ?: Unit
        if (callManager?.startCall() == true) router?.routeToInCall()
    }

    fun switchCall() = router?.dial(activity, callManager?.driverPhone())

    fun close() = router?.navigateUp()

    companion object {
        const val ARG_ERROR_TYPE = "ARG_ERROR_TYPE"
    }
}

class RetryErrorPresenter : BasePresenter<RetryErrorView, RetryErrorInteractor>() {
    fun onInitialize(driver: DriverInfo, error: ErrorType) {
        view?.setDriverInfo(driver)
        view?.setErrorType(error)
    }

    fun onCancelButtonClicked() {
        interactor?.close()
    }

    fun onRecallButtonClicked() {
        interactor?.recall()
    }

    fun onSwitchCallButtonClicked() {
        interactor?.switchCall()
    }

    fun onCloseClicked() {
        interactor?.close()
    }
}

class RetryErrorRouter : BaseRouter<RetryErrorInteractor>() {
    fun routeToPermission() = navigateTo(R.id.callPermissionController)

    /**
     * popUpTo this screen, inclusive, removes it from the back stack, so pressing back during the
     * call does not return to the error screen.
     */
    fun routeToInCall() = navigateTo(R.id.inCallController, Bundle(), NavOptions.Builder().setPopUpTo(R.id.retryErrorController, true).build())

    fun dial(context: android.content.Context?, phone: String?) {
        context ?: return
        context.startActivity(CallPickerRouter.dialIntent(phone).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // The dialer starts in a new task, since the context may not be an activity, and then this
        // screen is left.
        navigateUp()
    }
}
