/*
 * Renders the Baly card entry screen. bind stores the binding, fills the toolbar title,
 * description and input hint with branded strings, and attaches BalyCardClickListener and
 * BalyCardTextWatcher instances that each keep a reference to this view. The static confirmInput
 * reads the current input text and hands it to the presenter set through setPresenter. The
 * remaining methods switch the apply button's loading and enabled state, show or clear an input
 * error, and show a success snackbar. All of them except displayMessage reach the views through
 * nonNullBinding, so they work only between bind and unBind.
 */
package cab.tallano.payment.impl.unit.paymentManagement.balyCard

import text.UiText

import extensions.getString

import app.galdeto.passenger.R

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.constraintlayout.widget.ConstraintLayout

import cab.tallano.arch.protocol.BaseViewWithBinding

import databinding.BalyCardBinding

import branding.applyBranding

import snackbar.SnappSnackbar

import balycard.BalyCardClickListener
import balycard.BalyCardPresenter
import balycard.BalyCardTextWatcher

internal class BalyCardView : ConstraintLayout, BaseViewWithBinding<BalyCardPresenter, BalyCardBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var binding: BalyCardBinding? = null
    /**
     * Throws NullPointerException when read before bind or after unBind.
     */
    private val nonNullBinding get() = binding!!
    internal var presenter: BalyCardPresenter? = null

    override fun bind(binding: BalyCardBinding?) {
        this.binding = binding
        binding?.toolbar?.title = applyBranding(context, context.getString(R.string.payment_baly_card))
        binding?.descriptionText?.text = applyBranding(context, context.getString(R.string.payment_baly_card_description))
        binding?.cardInput?.hint = applyBranding(context, context.getString(R.string.payment_baly_card_input_hint))
        // A null binding passed to bind fails here: the safe calls above skip null, but
        // nonNullBinding does not. The two click listeners differ only in their integer argument.
        nonNullBinding.applyCard.setOnClickListener(BalyCardClickListener(this, 0))
        nonNullBinding.toolbar.setEndIconClickListener(BalyCardClickListener(this, 1))
        nonNullBinding.toolbar.navigationIconButton?.contentDescription = getString(R.string.payment_description_action_prev_page)
        nonNullBinding.cardInput
            .editText
            ?.addTextChangedListener(
                BalyCardTextWatcher(
                    this
                )
            )
    }

    override fun unBind() {
        binding = null
    }

    override fun setPresenter(presenter: BalyCardPresenter?) {
        this.presenter = presenter
    }

    /**
     * Loading toggles only isClickable, not isEnabled, so it is independent of enableApplyCard:
     * hideLoading makes the button clickable again but does not re-enable a button that
     * enableApplyCard turned off.
     */
    fun showLoading() {
        nonNullBinding.apply {
            applyCard.isClickable = false
            applyCard.startAnimating()
        }
    }

    fun hideLoading() {
        nonNullBinding.apply {
            applyCard.isClickable = true
            applyCard.stopAnimating()
        }
    }

    fun enableApplyCard(isEnable: Boolean) {
        nonNullBinding.applyCard.isEnabled = isEnable
    }

    /**
     * The error area is switched on before its text is set, and clearBalyCardError undoes this in
     * the opposite order.
     */
    fun showBalyCardError(error: UiText) {
        nonNullBinding.apply {
            cardInput.isErrorEnabled = true
            cardInput.error = error.getText(context)
        }
    }

    fun clearBalyCardError() {
        nonNullBinding.cardInput.apply {
            error = null
            isErrorEnabled = false
        }
    }

    /**
     * Formats the message resource with formatArg, applies branding and shows it as a success
     * snackbar pinned to the top, with an okay action that dismisses it.
     */
    fun displayMessage(messageResId: Int, formatArg: String) {
        SnappSnackbar.make(
            this,
            applyBranding(context, context.getString(messageResId, formatArg)),
            8000,
        ).setGravity(Gravity.TOP).setType(SnappSnackbar.TYPE_SUCCESS).setPrimaryAction(
            R.string.okay,
        ) {
            it.dismiss()
        }.show()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        // Hands the text of the card input to the presenter.
        @JvmStatic
        fun confirmInput(view: BalyCardView) {
            // Nothing is sent when the input has no edit text or when no presenter is set.
            view.nonNullBinding.cardInput.editText?.text?.toString()?.let { view.presenter?.onConfirmButtonClicked(it) }
        }
    }
}
