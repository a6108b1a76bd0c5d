/*
 * Handles the passkey management screen's buttons. Back closes the screen. Deactivate first asks
 * in a dialog, and only that dialog's positive button calls the interactor to deactivate.
 */
package passkeymanagement

import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.passenger.passkey.impl.units.passkeyManagement.PasskeyManagementView
import cab.tallano.snappuikit.dialog.TallanoDialog2

internal class PasskeyManagementPresenter : BasePresenter<PasskeyManagementView, PasskeyManagementInteractor>() {
    fun onBackClicked() {
        interactor?.close()
    }

    /** Asks first; the dialog's positive button deactivates. */
    fun onDeactivateClicked() {
        val view = view ?: return
        // Dismisses any earlier dialog so that repeated taps do not stack dialogs.
        view.dialog?.dismiss()
        view.dialog = TallanoDialog2.Builder(view.context)
            .title(R.string.passkey_deactivate)
            .description(R.string.passkey_deactivate_confirm)
            .positiveBtnText(R.string.passkey_deactivate_button)
            .negativeBtnText(R.string.create_passkey_error_negative_button)
            .cancelable(true)
            .showOnBuild(true)
            .build()
        // Both subscriptions are kept in the view's disposables; each button also dismisses the
        // dialog.
        view.dialog?.positiveClick()?.subscribe {
            view.dialog?.dismiss()
            interactor?.deactivate()
        }?.let { view.disposables.add(it) }
        view.dialog?.negativeClick()?.subscribe { view.dialog?.dismiss() }?.let { view.disposables.add(it) }
    }
}
