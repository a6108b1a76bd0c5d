/*
 * Drives the report-submit form, which has a title, a text input, a close button and a submit
 * button. bind stores the binding, attaches a text watcher and two click listeners that carry this
 * view plus a code of 0 for close or 1 for submit, and opens the keyboard shortly after.
 * Submitting starts the button animation and hands the input text to the presenter, while
 * errorState stops the animation and shows an error snackbar. unBind hides the keyboard and clears
 * the binding.
 */
package cab.snapp.chat.impl.inride.units.report.submit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.chat.impl.R

import chatbinding.ReportSubmitBinding

import reportsubmit.ReportSubmitClickListener
import reportsubmit.ReportSubmitPresenter
import reportsubmit.ReportSubmitTextWatcher

import snackbar.SnappSnackbar
import snackbar.setTopOffset

import viewutils.KeyboardUtils
import viewutils.WindowUtils

class ReportSubmitView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<ReportSubmitPresenter, ReportSubmitBinding> {
    internal var presenter: ReportSubmitPresenter? = null
    private var binding: ReportSubmitBinding? = null
    /**
     * Throws when the binding is null, that is before bind or after unBind, and every member
     * except setPresenter and unBind reads through it.
     */
    private val requireBinding get() = binding!!

    companion object {
        fun showKeyboard(view: ReportSubmitView) {
            KeyboardUtils.showSoftKeyboard(view.requireBinding.input)
        }

        fun submit(view: ReportSubmitView) {
            view.requireBinding.submitButton.startAnimating()
            // The text is read as it stands with no trimming, and with no presenter set the button
            // keeps animating while nothing is submitted.
            view.presenter?.submitReason(view.requireBinding.input.text.toString())
        }
    }

    fun errorState() {
        with(requireBinding) {
            // Stopping the animation first returns the button to its normal state so the user can
            // try again.
            submitButton.stopAnimating()
            KeyboardUtils.hideSoftKeyboard(input)
            // The snackbar shows for 8000 ms at the top and is pushed down by the status bar
            // height so it sits below the status bar.
            SnappSnackbar.make(this@ReportSubmitView, context.getString(R.string.chat_report_submit_failed), 8000)
                .setGravity(Gravity.TOP)
                .setTopOffset(WindowUtils.getStatusBarHeight(this@ReportSubmitView))
                .setType(SnappSnackbar.TYPE_ERROR)
                .show()
        }
    }

    override fun setPresenter(presenter: ReportSubmitPresenter?) {
        this.presenter = presenter
    }

    override fun bind(binding: ReportSubmitBinding?) {
        this.binding = binding
        with(requireBinding) {
            input.addTextChangedListener(ReportSubmitTextWatcher(this@ReportSubmitView))
            close.setOnClickListener(ReportSubmitClickListener(this@ReportSubmitView, 0))
            submitButton.setOnClickListener(ReportSubmitClickListener(this@ReportSubmitView, 1))
        }
        // The keyboard opens 100 ms after binding. A view unbound by then raises no keyboard
        // instead of reading the cleared binding.
        postDelayed({ if (this.binding != null) showKeyboard(this) }, 100)
    }

    fun setupTitle(title: String) {
        requireBinding.title.text = title
    }

    /**
     * Hides the keyboard before dropping the binding, so the delayed keyboard call in bind finds
     * null and does nothing.
     */
    override fun unBind() {
        KeyboardUtils.hideSoftKeyboard(this)
        this.binding = null
    }
}
