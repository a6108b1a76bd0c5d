/*
 * Shows one report reason with a submit button and sends clicks to listener objects built from
 * this view. bind must run before any other UI method, because every one of them reads the
 * binding, and unBind clears it again. The presenter arrives on its own through setPresenter.
 */
package cab.tallano.chat.impl.inride.units.report.reasonDetail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.chat.impl.inride.data.models.ReportReason
import chatbinding.ReportReasonDetailBinding
import resources.R
import reportdetail.ReportReasonDetailClickListener
import reportdetail.ReportReasonDetailPresenter
import snackbar.CustomSnackbar
import snackbar.SnappSnackbar

class ReportReasonDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<ReportReasonDetailPresenter, ReportReasonDetailBinding> {
    private var _binding: ReportReasonDetailBinding? = null
    internal var presenter: ReportReasonDetailPresenter? = null
    /**
     * Throws if read before bind or after unBind, so setReason, errorState and setSubmitLoading
     * need a live binding.
     */
    private val binding: ReportReasonDetailBinding
        get() = _binding!!

    fun setReason(reason: ReportReason) {
        binding.reportTvReasonDescription.text = reason.subtitle
        binding.reportTvReasonTitle.setText(reason.title)
    }

    fun errorState() {
        // Stops the submit button's loading animation first, then shows the failure message at the
        // top with 8000 as its duration argument, where the list screen passes
        // Snackbar.LENGTH_LONG.
        setSubmitLoading(false)
        CustomSnackbar.make(
            this,
            context.getString(R.string.chat_report_submit_failed),
            8000,
        ).setGravity(Gravity.TOP).setType(SnappSnackbar.TYPE_ERROR).show()
    }

    fun setSubmitLoading(show: Boolean) {
        if (show) binding.reportBtnSubmit.startAnimating() else binding.reportBtnSubmit.stopAnimating()
    }

    override fun unBind() {
        _binding = null
    }

    override fun bind(binding: ReportReasonDetailBinding) {
        // _binding is set only after apply returns, so code inside the block must use its receiver
        // and not the binding getter. Each control gets a listener built from this view and a
        // different int, which keeps the three click sources apart. The toolbar's navigation
        // button is nullable, and when it is absent no listener is set.
        this._binding = binding.apply {
            reportBtnSubmit.setOnClickListener(ReportReasonDetailClickListener(this@ReportReasonDetailView, 0))
            reportSearchField.editText.setOnClickListener(ReportReasonDetailClickListener(this@ReportReasonDetailView, 1))
            reportToolbar.navigationIconButton?.setOnClickListener(ReportReasonDetailClickListener(this@ReportReasonDetailView, 2))
        }
    }

    override fun setPresenter(presenter: ReportReasonDetailPresenter) {
        this.presenter = presenter
    }
}
