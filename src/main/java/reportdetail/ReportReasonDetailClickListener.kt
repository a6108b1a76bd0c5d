/*
 * Routes a view's click to the reason detail presenter by a fixed id, so one listener class serves
 * three controls.
 */
package reportdetail

import android.view.View
import cab.tallano.chat.impl.inride.units.report.reasonDetail.ReportReasonDetailView

/** The reason detail's clicks: 0 submit, 1 the description field, 2 back. */
class ReportReasonDetailClickListener(private val view: ReportReasonDetailView, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any id but 0 or 1, not only 2, goes back.
        when (id) {
            0 -> view.presenter?.onSubmitClicked()
            1 -> view.presenter?.onDescriptionClicked()
            else -> view.presenter?.onBackClicked()
        }
    }
}
