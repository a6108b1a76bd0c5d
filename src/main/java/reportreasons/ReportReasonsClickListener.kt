/*
 * Sends a click to the reasons presenter by id: 0 goes back, every other id opens the other-reason
 * field.
 */
package reportreasons

import android.view.View
import cab.tallano.chat.impl.inride.units.report.reasons.ReportReasonsView

/** The reasons screen's clicks: 0 back, 1 the other-reason field. */
class ReportReasonsClickListener(private val view: ReportReasonsView, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (id == 0) view.presenter?.onBackClicked() else view.presenter?.onOtherReasonClicked()
    }
}
