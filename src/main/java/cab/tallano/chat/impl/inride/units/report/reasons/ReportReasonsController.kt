/*
 * Answers the base controller's build hooks for the report reasons list screen. It creates a new
 * presenter and router on each call, inflates the generated binding without attaching it, and
 * names the interactor class and layout resource that the base class uses.
 */
package cab.tallano.chat.impl.inride.units.report.reasons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import chatbinding.ReportReasonsBinding
import resources.R
import reportreasons.ReportReasonsInteractor
import reportreasons.ReportReasonsPresenter
import reportreasons.ReportReasonsRouter

class ReportReasonsController : BaseControllerWithBinding() {
    override fun buildPresenter(): BasePresenter {
        return ReportReasonsPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return ReportReasonsRouter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ReportReasonsBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<ReportReasonsInteractor> {
        return ReportReasonsInteractor::class.java
    }

    override fun getLayout(): Int = R.layout.view_report_reasons

    companion object {
        /**
         * A public constant so that other code can refer to this key string instead of repeating
         * it.
         */
        const val REPORT_SUBMITTED_KEY = "REPORT_SUBMITTED_KEY"
    }
}
