package callbacks

import cab.tallano.chat.impl.inride.data.models.ReportReason
import cab.tallano.chat.impl.inride.units.report.reasons.ReportReasonsView

/** Hands a picked reason of the list to the reasons screen's presenter. */
class ReasonsCallback(private val view: ReportReasonsView, private val id: Int) {
    fun onReasonClicked(reason: ReportReason) {
        view.presenter?.onReasonClicked(reason)
    }
}
