package silentsos

import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.safety.sos.api.SOSState
import cab.tallano.safety.sos.impl.units.safety_center_silent_sos.SafetyCenterSilentSOSView

internal class SafetyCenterSilentSOSPresenter :
    BasePresenter<SafetyCenterSilentSOSView, SafetyCenterSilentSOSInteractor>() {
    private var locationOn: Boolean? = null

    fun onLoading() {
        view?.showLoading()
    }

    /**
     * With no SOS yet, the countdown of the cancel button starts (the request goes out when it
     * ends or on a tap); an open one shows its state and lets the passenger write to the team; a
     * closed one asks whether the problem is solved.
     */
    fun onSOSState(state: SOSState) {
        val view = view ?: return
        view.hideLoading()
        when {
            SOSState.canSubmitSOSRequest(state) -> {
                view.showDescriptionMessage()
                view.hideStatusMessage()
                view.showCancelButton()
            }
            SOSState.isSOSRequestRunning(state) -> {
                view.hideCancelButton()
                view.hideDescriptionMessage()
                view.enableTextToAgentChatBox()
                view.setStatusMessage(view.context.getString(
                    if (state == SOSState.PICKED) R.string.cab_silent_sos_state_picked else R.string.cab_silent_sos_state_submitted))
            }
            else -> {
                view.hideCancelButton()
                view.showRequestSolvedDialog({ interactor?.callSafetyTeam() }, { interactor?.navigateBack() })
            }
        }
    }

    /** The ride's SOS could not be read: the passenger can still send one. */
    fun onSOSStateFailed() {
        view?.showErrorSnackBar(R.string.cab_silent_sos_request_error)
        onSOSState(SOSState.NONE)
    }

    fun onSubmitSOSRequest() {
        interactor?.submitSOSRequest()
    }

    fun onSOSRequestSubmitted() {
        val view = view ?: return
        view.hideDescriptionMessage()
        view.setStatusMessage(view.context.getString(R.string.cab_silent_sos_state_submitted))
    }

    fun onSOSRequestFailed() {
        view?.showErrorSnackBar(R.string.cab_silent_sos_request_error)
    }

    fun onNoLocation() {
        val view = view ?: return
        view.showNoLocationDialog({
            view.cancelNoLocationDialog()
            interactor?.openLocationSettings()
        }, { view.cancelNoLocationDialog() })
    }

    fun onUpdateLocationAvailability() {
        interactor?.updateLocationAvailability()
    }

    /** The GPS cell changes (and warns when off) only when the setting does. */
    fun onLocationAvailability(on: Boolean) {
        if (locationOn == on) return
        val view = view ?: return
        locationOn = on
        view.setGPSButtonCellPreview(on)
    }

    fun onTurnOnGpsButtonClicked() {
        interactor?.openLocationSettings()
    }

    fun onSendTextToAgentClicked(text: String) {
        interactor?.sendNote(text)
    }

    fun onNoteSent(text: String) {
        val view = view ?: return
        view.dismissTextToAgentDialog()
        view.showViewOfEditingTextToAgent(text)
        view.showTextSentToAgentSuccessfullySnackBar()
    }

    fun onNoteFailed() {
        view?.showErrorSnackBarWithTopOffset(R.string.cab_silent_sos_note_error)
    }

    fun onEditTextButtonClicked() {
        view?.showTextToAgentDialog(interactor?.note)
    }

    fun onBackButtonClicked() {
        interactor?.navigateBack()
    }
}
