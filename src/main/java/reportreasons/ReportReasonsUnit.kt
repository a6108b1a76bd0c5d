/*
 * Loads the report reasons for the current ride and splits them: the first reason that needs a
 * description becomes the other-reason field, the rest are listed. Picking a listed reason opens
 * the detail screen; the other reason opens the submit screen directly unless it was already
 * submitted. On creation the interactor first takes the flag that backToReasons left in this
 * entry's saved state, so the success snack bar shows once.
 */
package reportreasons

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.core.passenger.data.RideDataManager
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.tallano.chat.impl.inride.data.InRideChatDataManager
import cab.tallano.chat.impl.inride.data.models.ReportReason
import cab.tallano.chat.impl.inride.units.report.reasonDetail.ReportReasonDetailController
import cab.tallano.chat.impl.inride.units.report.reasons.ReportReasonsController
import cab.tallano.chat.impl.inride.units.report.reasons.ReportReasonsView
import injection.getChatComponents
import kotlinx.coroutines.launch
import resources.R

/** The reasons the ride's chat can be reported for; one that needs a description is the "other" field. */
class ReportReasonsInteractor : BaseInteractor<ReportReasonsRouter, ReportReasonsPresenter>() {
    var chatDataManager: InRideChatDataManager? = null
    var rideDataManager: RideDataManager? = null
    /**
     * The first descriptionRequired reason of the last load; null until the load finishes or when
     * no reason needs a description, and then pickOther does nothing.
     */
    private var other: ReportReason? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        if (chatDataManager == null) activity?.getChatComponents()?.inject(this)
        // Taking the flag removes it, so a later recreation of this screen does not show the snack
        // bar again.
        val submitted = router?.takeSubmittedResult() == true
        if (submitted) presenter?.onReportSubmitted()
        load()
    }

    private fun load() {
        val manager = chatDataManager ?: return
        viewModelScope.launch {
            // A null list only hides the shimmer; the elvis to Unit lets the launch block return
            // Unit after calling onError.
            val reasons = manager.getReportReasons(rideDataManager?.rideId.orEmpty()) ?: return@launch presenter?.onError() ?: Unit
            // Only the first such reason is kept; any further ones needing a description are
            // filtered out of the list as well.
            other = reasons.firstOrNull { it.descriptionRequired }
            presenter?.onReasons(reasons.filterNot { it.descriptionRequired }, other?.submitted == true)
        }
    }

    fun pick(reason: ReportReason) = router?.routeToDetail(reason)

    fun pickOther() {
        other?.takeIf { !it.submitted }?.let { router?.routeToSubmit(it) }
    }

    fun back() = router?.navigateUp()
}

class ReportReasonsPresenter : BasePresenter<ReportReasonsView, ReportReasonsInteractor>() {
    fun onReasons(reasons: List<ReportReason>, otherSubmitted: Boolean) {
        view?.submitList(reasons)
        view?.otherReasonAlreadySubmitted(otherSubmitted)
    }

    fun onError() {
        view?.setShimmerVisible(false)
    }

    fun onReportSubmitted() {
        view?.showSuccessSnackBar()
    }

    fun onReasonClicked(reason: ReportReason) {
        interactor?.pick(reason)
    }

    fun onOtherReasonClicked() {
        interactor?.pickOther()
    }

    fun onBackClicked() {
        interactor?.back()
    }
}

class ReportReasonsRouter : BaseRouter<ReportReasonsInteractor>() {
    fun routeToDetail(reason: ReportReason) = navigateTo(R.id.action_reportReasonsController_to_reportReasonDetailController,
        Bundle().apply { putParcelable(ReportReasonDetailController.ARG_REASON, reason) })

    fun routeToSubmit(reason: ReportReason) = navigateTo(R.id.action_reportReasonsController_to_reportSubmitController,
        Bundle().apply { putParcelable(ReportReasonDetailController.ARG_REASON, reason) })

    /** True once, after a report was sent from a screen opened from here. */
    fun takeSubmittedResult(): Boolean =
        navigationController?.currentBackStackEntry?.savedStateHandle?.remove<Boolean>(ReportReasonsController.REPORT_SUBMITTED_KEY) == true
}
