/*
 * Renders the submit-ticket form and relays user actions to the presenter, which drives the
 * display back through the public methods here. bind stores the binding and hooks the toolbar back
 * arrow and the submit button to the presenter. The presenter then fills the topic cell and
 * toggles the button's enabled state and loading animation. It reports failures through a snackbar
 * and finishes with a full-screen confirmation dialog, whose positive clicks it observes as a
 * stream. Each widget accessor reads the current binding, so view methods are only usable between
 * bind and unBind.
 */
package cab.snapp.support.impl.units.support_submit_ticket

import resources.R
import io.reactivex.Observable
import cab.snapp.support.impl.data.api.Category
import cab.snapp.support.impl.data.api.FaqItem
import supportbinding.DialogSupportTicketBinding
import supportbinding.SupportSubmitTicketBinding
import submitticket.SupportSubmitTicketPresenter
import snackbar.SnappSnackbar
import extensions.getString
import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.TallanoButton
import cab.snapp.snappuikit.cell.*
import cab.tallano.snappuikit.dialog.TallanoDialog2
import cab.snapp.snappuikit.toolbar.SnappToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.snackbar.Snackbar

class SupportSubmitTicketView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<SupportSubmitTicketPresenter, SupportSubmitTicketBinding> {

    private var presenter: SupportSubmitTicketPresenter? = null

    private var binding: SupportSubmitTicketBinding? = null
    /**
     * Each widget getter goes through this, so calling a widget-touching method before bind or
     * after unBind throws IllegalStateException.
     */
    private fun getBinding(): SupportSubmitTicketBinding {
        return checkNotNull(binding)
    }

    private val button: TallanoButton
        get() = getBinding().supportTicketButton

    private val editText: TextInputEditText
        get() = getBinding().ticketEditText

    private val ticketCell: IconCell
        get() = getBinding().supportSubmitTicketCell

    private val toolbar: SnappToolbar
        get() = getBinding().supportSubmitTicketToolbar

    /**
     * Created on first access and reused afterwards; building it also inflates dialogViewBinding,
     * whose root becomes the dialog's content.
     */
    private val confirmDialog by lazy {
        createConfirmDialog(context, this)
    }

    private val dialogViewBinding by lazy {
        DialogSupportTicketBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * The dialog is dismissed before the binding is cleared; because confirmDialog is lazy, this
     * creates the dialog if it was never used.
     */
    override fun unBind() {
        confirmDialog.isShowing()
        confirmDialog.dismiss()
        binding = null
    }

    override fun bind(binding: SupportSubmitTicketBinding) {
        this.binding = binding
        // The presenter is read at click time with a safe call, so clicks before setPresenter do
        // nothing.
        toolbar.setNavigationOnClickListener { presenter?.onBackButtonClicked() }
        button.setOnClickListener { submitTicket(this) }
    }

    override fun setPresenter(presenter: SupportSubmitTicketPresenter) {
        this.presenter = presenter
    }

    fun showSuccessDialog() {
        confirmDialog.show()
    }

    fun hideTicketPreview() {
        ticketCell.setOverLineVisibility(View.GONE)
    }

    /**
     * Each part is handled on its own: a null preview hides the overline, and a null subcategory
     * or title leaves the cell title as it was. For example, (category titled "Payment", null,
     * null) hides the overline, keeps the old title and shows "Payment" as the caption.
     */
    fun setTicketTopic(category: Category?, subcategory: FaqItem?, ticketPreview: String?) {
        if (ticketPreview != null) {
            ticketCell.setOverLineText(ticketPreview)
            ticketCell.setOverLineVisibility(View.VISIBLE)
        } else {
            ticketCell.setOverLineVisibility(View.GONE)
        }

        subcategory?.title?.let {
            ticketCell.setTitleText(it)
        }

        category?.title?.let {
            ticketCell.setCaptionText(it)
            ticketCell.setCaptionVisibility(View.VISIBLE)
        } ?: ticketCell.setCaptionVisibility(View.GONE)
    }

    /**
     * This adds to, rather than replaces, any earlier watcher, so calling it twice leaves both
     * watchers firing on each edit.
     */
    fun setTextWatcher(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    fun showButtonLoading() {
        button.startAnimating()
    }

    fun hideButtonLoading() {
        button.stopAnimating()
    }

    /**
     * Subscribing here forces the lazy dialog to be built even if it is never shown.
     */
    fun dialogPositiveClicks(): Observable<Unit> {
        return confirmDialog.positiveClick()
    }

    fun dismissSuccessDialog() {
        confirmDialog.dismiss()
    }

    fun setSubmitButtonEnabled(enabled: Boolean) {
        button.isEnabled = enabled
    }

    /**
     * A null or blank message falls back to the network-problem string. For example, "   " shows
     * that generic text, while "Timeout" is shown as given.
     */
    fun showError(message: String? = null) {
        SnappSnackbar.make(
            getBinding().root,
            message?.takeIf { it.isNotBlank() } ?: getString(R.string.network_connection_problem),
            Snackbar.LENGTH_LONG
        ).setPrimaryAction(R.string.support_ok) {}
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .show()
    }

    companion object {
        /**
         * The edit text is read at click time and passed untrimmed, so empty or whitespace-only
         * input reaches the presenter unchanged.
         */
        private fun submitTicket(view: SupportSubmitTicketView) {
            view.presenter?.onSubmitClicked(view.editText.text.toString())
        }

        private fun createConfirmDialog(
            context: Context,
            view: SupportSubmitTicketView
        ): TallanoDialog2 {
            // The dialog is full-screen, non-cancelable and centred under the support-request
            // title. Its only button is the primary outlined positive one, whose clicks reach the
            // presenter through dialogPositiveClicks.
            return TallanoDialog2.Builder(context)
                .withCustomView()
                .title(R.string.support_request)
                .titleCentered(true)
                .view(view.dialogViewBinding.root)
                .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY_OUTLINED)
                .positiveBtnText(R.string.go_to_support)
                .fullScreen(true)
                .cancelable(false)
                .build()
        }
    }
}
