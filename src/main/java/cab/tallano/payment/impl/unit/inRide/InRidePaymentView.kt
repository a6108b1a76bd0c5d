/*
 * Renders the in-ride payment screen: toolbar, pay-button and payment-method taps go to the
 * presenter, and the presenter pushes back the method list, receipt rows, loading states, cash
 * dialog and error snackbar. bind must run before any display method, because each one reaches the
 * views through getBinding, which throws after unBind clears the binding. The method list and the
 * receipt share one loading state. The pay button has its own busy state, which also locks the
 * method list.
 */
package cab.tallano.payment.impl.unit.inRide

import adapter.PaymentMethodsAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2
import com.google.android.material.snackbar.Snackbar
import databinding.InRidePaymentBinding
import inride.InRidePaymentPresenter
import model.PaymentMethodItem
import model.ReceiptItem
import app.galdeto.passenger.R
import snackbar.SnappSnackbar
import text.UiText
import extensions.gone
import extensions.visible

/**
 * When no style is given, DEFAULT_STATE (0) is used as the default style attribute.
 */
class InRidePaymentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_STATE) :
    ConstraintLayout(context, attrs, defStyle), BaseViewWithBinding<InRidePaymentPresenter, InRidePaymentBinding> {
    /**
     * Set separately from bind, and every use is a safe call, so taps that arrive before
     * setPresenter are dropped.
     */
    private var presenter: InRidePaymentPresenter? = null
    private var binding: InRidePaymentBinding? = null

    /**
     * Created in bind and released in unBind, so it is non-null only while the view is bound.
     */
    private var paymentMethodsAdapter: PaymentMethodsAdapter? = null

    override fun bind(binding: InRidePaymentBinding) {
        this.binding = binding

        binding.inrideToolbar.setNavigationOnClickListener { presenter?.onBackClicked() }
        binding.inridePay.setOnClickListener { presenter?.onPayIconClick() }

        // Each tapped payment row is passed straight to the presenter.
        paymentMethodsAdapter = PaymentMethodsAdapter { payment -> presenter?.onPaymentClicked(payment) }
        getBinding().inridePaymentMethods.adapter = paymentMethodsAdapter
    }

    override fun unBind() {
        // cancel() on a null dialog yields null, but apply still runs on that result, so the field
        // is cleared in both cases.
        cashPaymentDialog?.cancel().apply { cashPaymentDialog = null }
        paymentMethodsAdapter = null
        binding = null
    }

    override fun setPresenter(presenter: InRidePaymentPresenter?) {
        this.presenter = presenter
    }

    /**
     * Throws NullPointerException if called before bind or after unBind.
     */
    private fun getBinding(): InRidePaymentBinding {
        return binding!!
    }

    // ════════════════════════════════════════════════════════════════
    // Payment state
    // ════════════════════════════════════════════════════════════════

    internal fun showPaymentState(
        items: List<PaymentMethodItem>,
        receiptItems: List<ReceiptItem>,
        isCurrentPaymentTypeSufficient: Boolean
    ) {
        // Arriving data ends the loading phase here, so callers do not need to call
        // hidePaymentMethodsLoading first.
        hidePaymentMethodsLoading()
        paymentMethodsAdapter?.submitList(items)
        getBinding().inrideReceipt.setItems(receiptItems)

        // If the current payment type already covers the ride, the manual pay button is hidden and
        // the auto-payment container is shown; false gives the reverse.
        if (isCurrentPaymentTypeSufficient) {
            gone(getBinding().inridePay)
            visible(getBinding().inrideAutoPaymentContainer)
        } else {
            visible(getBinding().inridePay)
            gone(getBinding().inrideAutoPaymentContainer)
        }
    }

    // ════════════════════════════════════════════════════════════════
    // Loading
    // ════════════════════════════════════════════════════════════════

    fun showPaymentMethodsLoading() {
        gone(getBinding().inridePaymentMethods)
        visible(getBinding().inrideShimmer.root)
        // The receipt shimmer switches together with the method list, so both panels enter and
        // leave loading at once.
        getBinding().inrideReceipt.showLoading()
    }

    fun hidePaymentMethodsLoading() {
        gone(getBinding().inrideShimmer.root)
        visible(getBinding().inridePaymentMethods)
        getBinding().inrideReceipt.hideLoading()
    }

    fun showPayLoading() {
        getBinding().inridePay.startAnimating()
        // While a payment is running, repeated pay taps and payment-method changes are blocked;
        // hidePayLoading reverses each step in the same order.
        getBinding().inridePay.setClickable(false)
        getBinding().inridePaymentMethods.isEnabled = false
        paymentMethodsAdapter?.setInteractionEnabled(false)
    }

    fun hidePayLoading() {
        getBinding().inridePay.stopAnimating()
        getBinding().inridePay.setClickable(true)
        getBinding().inridePaymentMethods.isEnabled = true
        paymentMethodsAdapter?.setInteractionEnabled(true)
    }

    // ════════════════════════════════════════════════════════════════
    // Dialogs
    // ════════════════════════════════════════════════════════════════

    private var cashPaymentDialog: TallanoDialog2? = null

    fun showCashPaymentConfirmDialog() {
        // A new dialog is built only when none exists or the previous one has stopped showing;
        // showOnBuild displays it as soon as it is built.
        if (cashPaymentDialog == null || cashPaymentDialog?.isShowing == false) {
            val builder = TallanoDialog2.Builder(context)
                .title(R.string.payment_in_ride_pay_in_cash)
                .descriptionImage(R.drawable.common_illus_cash_payment)
                .description(R.string.payment_in_ride_cash_dialog_message)
                .positiveBtnText(R.string.payment_in_ride_pay_in_cash)
                .negativeBtnText(R.string.cancel)
                .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY_OUTLINED)
                .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL)
                .cancelable(true)
                .showCancel(true)
                .showOnBuild(true)
            cashPaymentDialog = builder.build()
        }
        // Listeners are set on every call, including on a reused dialog.
        cashPaymentDialog?.let { dialog ->
            dialog.setPositiveBtnClickListener { presenter?.onPayCash(); dialog.cancel() }
            dialog.setNegativeBtnClickListener { dialog.cancel() }
            dialog.setOnDismissListener { dialog.cancel() }
        }
    }

    // ════════════════════════════════════════════════════════════════
    // Error
    // ════════════════════════════════════════════════════════════════

    fun showErrorMessage(message: UiText) {
        // The snackbar appears at the top in the error style, and its OK action has an empty
        // handler.
        SnappSnackbar
            .make(this, message.getText(context), Snackbar.LENGTH_SHORT)
            .setGravity(Gravity.TOP).setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(R.string.okay) {}
            .show()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
