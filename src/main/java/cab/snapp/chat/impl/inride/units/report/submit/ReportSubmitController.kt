/*
 * Wires the report-submit screen together by supplying the interactor class, a new presenter and
 * router, the layout resource and a view binding inflated from that layout.
 */
package cab.snapp.chat.impl.inride.units.report.submit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.chat.impl.R

import chatbinding.ReportSubmitBinding

import reportsubmit.ReportSubmitInteractor
import reportsubmit.ReportSubmitPresenter
import reportsubmit.ReportSubmitRouter

internal class ReportSubmitController : BaseControllerWithBinding<ReportSubmitInteractor, ReportSubmitRouter, ReportSubmitPresenter, ReportSubmitBinding>() {

    companion object {
        /**
         * Argument key whose string value is the same as its own name.
         */
        const val ARG_REASON = "ARG_REASON"
    }

    override fun getInteractorClass(): Class<ReportSubmitInteractor> = ReportSubmitInteractor::class.java

    override fun buildPresenter(): BasePresenter<*, *> = ReportSubmitPresenter()

    override fun buildRouter(): BaseRouter<*> = ReportSubmitRouter()

    override fun getLayout(): Int = R.layout.view_report_submit

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing false for attachToParent leaves attaching the inflated root to the caller that
        // owns the container.
        return ReportSubmitBinding.inflate(inflater, container, false)
    }
}
