/*
 * Shows one report reason from the screen's arguments and either sends it without a description or
 * hands it to the submit screen. Clicks reach the presenter, which calls the interactor; the
 * interactor uses the data manager and router and answers through the presenter. A successful send
 * returns through backToReasons, which flags the result for the reasons screen.
 */
package reportdetail

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.core.passenger.data.RideDataManager
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.tallano.chat.impl.inride.data.InRideChatDataManager
import cab.tallano.chat.impl.inride.data.models.ReportReason
import cab.tallano.chat.impl.inride.units.report.reasonDetail.ReportReasonDetailController
import cab.tallano.chat.impl.inride.units.report.reasonDetail.ReportReasonDetailView
import cab.tallano.chat.impl.inride.units.report.reasons.ReportReasonsController
import injection.getChatComponents
import kotlinx.coroutines.launch
import resources.R

/** One reason: sent as it is, or with a description typed on the submit screen. */
class ReportReasonDetailInteractor : BaseInteractor<ReportReasonDetailRouter, ReportReasonDetailPresenter>() {
    /**
     * Injected in onUnitCreated only while null; submit returns early without it.
     */
    var chatDataManager: InRideChatDataManager? = null
    var rideDataManager: RideDataManager? = null
    /**
     * Read from the arguments on each access; null when ARG_REASON is absent, which makes submit
     * and describe do nothing.
     */
    private val reason: ReportReason?
        get() = arguments?.getParcelable(ReportReasonDetailController.ARG_REASON)

    override fun onUnitCreated() {
        super.onUnitCreated()
        if (chatDataManager == null) activity?.getChatComponents()?.inject(this)
        reason?.let { presenter?.onReason(it) }
    }

    fun submit() {
        val manager = chatDataManager ?: return
        val picked = reason ?: return
        // Loading shows before the request; a success leaves the screen, a failure switches the
        // view to its error state.
        presenter?.onSubmitting()
        viewModelScope.launch {
            // A null description sends the reason alone; a missing ride id is sent as an empty
            // string.
            if (manager.submitReport(rideDataManager?.rideId.orEmpty(), picked, null)) router?.backToReasonsSubmitted()
            else presenter?.onSubmitFailed()
        }
    }

    fun describe() {
        reason?.let { router?.routeToSubmit(it) }
    }

    fun back() = router?.navigateUp()
}

class ReportReasonDetailPresenter : BasePresenter<ReportReasonDetailView, ReportReasonDetailInteractor>() {
    fun onReason(reason: ReportReason) {
        view?.setReason(reason)
    }

    fun onSubmitting() {
        view?.setSubmitLoading(true)
    }

    fun onSubmitFailed() {
        view?.errorState()
    }

    fun onSubmitClicked() {
        interactor?.submit()
    }

    fun onDescriptionClicked() {
        interactor?.describe()
    }

    fun onBackClicked() {
        interactor?.back()
    }
}

class ReportReasonDetailRouter : BaseRouter<ReportReasonDetailInteractor>() {
    fun routeToSubmit(reason: ReportReason) = navigateTo(R.id.action_reportReasonDetailController_to_reportSubmitController,
        Bundle().apply { putParcelable(ReportReasonDetailController.ARG_REASON, reason) })

    fun backToReasonsSubmitted() = backToReasons(navigationController)
}

/** Back to the reasons screen, telling it a report was sent. */
fun backToReasons(navigation: androidx.navigation.NavController?) {
    navigation ?: return
    // Set before popping so the reasons screen finds it in its own saved state; getBackStackEntry
    // throws when that entry is not on the back stack.
    navigation.getBackStackEntry(R.id.reportReasonsController).savedStateHandle[ReportReasonsController.REPORT_SUBMITTED_KEY] = true
    // With inclusive false the reasons screen stays and every entry above it is popped.
    navigation.popBackStack(R.id.reportReasonsController, false)
}
