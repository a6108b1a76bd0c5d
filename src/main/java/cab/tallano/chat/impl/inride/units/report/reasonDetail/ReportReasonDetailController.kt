/*
 * Answers the base controller's build hooks for the report reason detail screen. It gives a new
 * presenter and router on each call, a view binding inflated from its generated class, the
 * interactor class to create and the layout resource. The base class decides when these hooks run.
 */
package cab.tallano.chat.impl.inride.units.report.reasonDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import chatbinding.ReportReasonDetailBinding
import resources.R
import reportdetail.ReportReasonDetailInteractor
import reportdetail.ReportReasonDetailPresenter
import reportdetail.ReportReasonDetailRouter

class ReportReasonDetailController : BaseControllerWithBinding() {
    override fun buildPresenter(): BasePresenter {
        return ReportReasonDetailPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return ReportReasonDetailRouter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing false leaves attaching the view to the caller, and the container only supplies
        // layout parameters.
        return ReportReasonDetailBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<ReportReasonDetailInteractor> {
        return ReportReasonDetailInteractor::class.java
    }

    override fun getLayout(): Int = R.layout.view_report_reason_detail

    companion object {
        /**
         * A public constant lets other code share this key string instead of repeating the
         * literal.
         */
        const val ARG_REASON = "ARG_REASON"
    }
}
