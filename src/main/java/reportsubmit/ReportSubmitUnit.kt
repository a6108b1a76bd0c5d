/*
 * Sends the report reason from the arguments together with the passenger's description. The
 * presenter sets the title from the reason and passes the typed text on; the interactor sends it
 * and either returns to the reasons screen, flagging success, or shows the error state through the
 * presenter.
 */
package reportsubmit

import androidx.lifecycle.viewModelScope
import app.core.passenger.data.RideDataManager
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.chat.impl.inride.units.report.submit.ReportSubmitController
import cab.snapp.chat.impl.inride.units.report.submit.ReportSubmitView
import cab.tallano.chat.impl.inride.data.InRideChatDataManager
import cab.tallano.chat.impl.inride.data.models.ReportReason
import injection.getChatComponents
import kotlinx.coroutines.launch
import reportdetail.backToReasons

/** A reason sent with the description the passenger types. */
class ReportSubmitInteractor : BaseInteractor<ReportSubmitRouter, ReportSubmitPresenter>() {
    var chatDataManager: InRideChatDataManager? = null
    var rideDataManager: RideDataManager? = null
    private val reason: ReportReason?
        get() = arguments?.getParcelable(ReportSubmitController.ARG_REASON)

    override fun onUnitCreated() {
        super.onUnitCreated()
        if (chatDataManager == null) activity?.getChatComponents()?.inject(this)
        reason?.let { presenter?.onReason(it) }
    }

    fun submit(description: String) {
        val manager = chatDataManager ?: return
        // Nothing is sent while the manager or the reason argument is missing, and no loading
        // state is shown here.
        val picked = reason ?: return
        viewModelScope.launch {
            // The description is trimmed before sending, so "  late " goes as "late"; a missing
            // ride id is sent as an empty string.
            if (manager.submitReport(rideDataManager?.rideId.orEmpty(), picked, description.trim())) router?.backToReasonsSubmitted()
            else presenter?.onSubmitFailed()
        }
    }

    fun close() = router?.navigateUp()
}

class ReportSubmitPresenter : BasePresenter<ReportSubmitView, ReportSubmitInteractor>() {
    fun onReason(reason: ReportReason) {
        view?.setupTitle(reason.title)
    }

    fun submitReason(description: String) {
        interactor?.submit(description)
    }

    fun onSubmitFailed() {
        view?.errorState()
    }

    fun onClose() {
        interactor?.close()
    }
}

class ReportSubmitRouter : BaseRouter<ReportSubmitInteractor>() {
    fun backToReasonsSubmitted() = backToReasons(navigationController)
}
