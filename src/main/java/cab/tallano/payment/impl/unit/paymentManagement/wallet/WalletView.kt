/*
 * Shows the wallet screen: balance, sorted payment cards and loading, error and snackbar states.
 * It sends every click to WalletPresenter, and the presenter calls back into the public methods
 * here. bind must run before any of those methods, because the binding getter uses !! and throws
 * when no binding is held. unBind cancels any dialogs and drops the binding. After that, methods
 * that touch the binding throw until bind runs again.
 */
package cab.tallano.payment.impl.unit.paymentManagement.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2
import com.google.android.material.snackbar.Snackbar
import config.CurrencyConfig
import paymentbinding.WalletBinding
import paymentmodel.PaymentCard
import app.galdeto.passenger.R
import paymentres.FeatureFlags
import snackbar.SnappSnackbar
import text.UiText
import extensions.formatLong
import extensions.gone
import extensions.invisible
import extensions.visible
import walletadapter.PaymentCardAdapter
import walletunit.PaymentCardComparator
import walletunit.WalletPresenter

internal class WalletView
/**
 * Generates the one-, two- and three-argument constructors, so the view can be inflated from XML
 * with the two-argument form.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle),
    BaseViewWithBinding<WalletPresenter, WalletBinding> {
    private var _binding: WalletBinding? = null
    // Throws NullPointerException if read before bind or after unBind.
    private val binding: WalletBinding
        get() = _binding!!
    // The listeners read presenter when clicked, so setPresenter must have run before the first
    // click.
    private lateinit var presenter: WalletPresenter

    // Created in bind. Before that, submitPaymentCardList passes through the safe call and does
    // nothing.
    private var paymentCardAdapter: PaymentCardAdapter? = null

    private var deleteCardDialog: TallanoDialog2? = null
    private var deleteDefaultCardDialog: TallanoDialog2? = null
    private var optionsDialog: TallanoDialog2? = null

    override fun setPresenter(presenter: WalletPresenter) {
        this.presenter = presenter
    }

    override fun bind(binding: WalletBinding) {
        _binding = binding

        with(binding) {
            binding.walletBalyCardTitle.text = context.getString(R.string.payment_wallet_baly_cart)
            binding.walletBalyCardDescription.text = context.getString(R.string.payment_wallet_baly_cart_description)
            binding.walletBalanceCard.setBackgroundResource(R.drawable.ic_balance_background)
            binding.walletBalanceCurrency.text = CurrencyConfig.currency
            binding.walletBalanceTitle.text = context.getString(R.string.payment_wallet_balance)
            // When the flag is off the button is disabled, so its click listener set below never
            // fires.
            binding.walletAddFund.isEnabled = FeatureFlags.ADD_FUND_ENABLED
            with(binding.walletToolbar) {
                setNavigationOnClickListener { presenter.onNavigationClicked() }
                // endIconButton is nullable. Without one, no content description is set.
                endIconButton?.contentDescription = context.getString(R.string.payment_transactions)
                setEndIconClickListener { presenter.onTransactionsHistoryClicked() }
                navigationIconButton?.contentDescription = context.getString(R.string.payment_description_action_prev_page)
            }
            walletErrorRetryButton.setOnClickListener { presenter.onRetryButtonClicked() }
            walletBalyCard.setOnClickListener { presenter.onCardRechargeClicked() }
            walletAddFund.setOnClickListener { presenter.onAddFundClicked() }
            // Each tapped card is passed straight to presenter.onPaymentCardClicked.
            paymentCardAdapter =
                PaymentCardAdapter(
                    { paymentCard -> presenter.onPaymentCardClicked(paymentCard) },
                )
            // Stops the card list from doing its own nested scrolling.
            walletPaymentCardList.isNestedScrollingEnabled = false
            walletPaymentCardList.adapter = paymentCardAdapter
        }
    }

    fun showPaymentCardTitle() {
        binding.walletPaymentCardCell.visible()
    }

    fun hidePaymentCardTitle() {
        binding.walletPaymentCardCell.gone()
    }

    fun showWalletBalance(balance: Long) {
        binding.walletBalance.text = balance.formatLong()
    }

    fun submitPaymentCardList(cards: List<PaymentCard>) {
        // sortedWith returns a new list, so the caller's list keeps its order and the adapter
        // shows the PaymentCardComparator order.
        paymentCardAdapter?.submitList(cards.sortedWith(PaymentCardComparator()))
    }

    // Net result: error layout gone, content invisible, shimmer visible.
    fun showLoading() {
        binding.walletContentScrollview.visible()
        binding.walletErrorLayout.gone()
        binding.walletContentScrollview.invisible()
        binding.walletShimmer.visible()
    }

    // hideLoading first makes the content visible and removes the shimmer, then the content is
    // made invisible again. The net state is shimmer gone, content invisible, error layout
    // visible.
    fun showError() {
        hideLoading()
        binding.walletContentScrollview.invisible()
        binding.walletErrorLayout.visible()
    }

    // Leaves the error layout untouched, so calling this after showError keeps the error layout
    // showing over visible content.
    fun hideLoading() {
        binding.walletContentScrollview.visible()
        binding.walletShimmer.gone()
    }

    // Shows an error snackbar at the top. The OK action's handler is empty, so it adds no
    // behaviour of its own.
    fun showDialogOptionError(message: UiText) {
        SnappSnackbar
            .make(this, message.getText(context), Snackbar.LENGTH_SHORT)
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(R.string.okay) {
            }.show()
    }

    // Closes both delete dialogs before confirming. The dismiss calls are null-safe, so either
    // dialog may be absent.
    fun showDeleteCardSuccess() {
        dismissDeleteCardDialog()
        dismissDeleteDefaultCardDialog()
        SnappSnackbar
            .make(this, context.getString(R.string.payment_wallet_options_dialog_success_message), Snackbar.LENGTH_SHORT)
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_NORMAL)
            .show()
    }

    fun dismissOptionsDialog() {
        optionsDialog?.dismiss()
    }

    fun dismissDeleteCardDialog() {
        deleteCardDialog?.dismiss()
    }

    fun dismissDeleteDefaultCardDialog() {
        deleteDefaultCardDialog?.dismiss()
    }

    // Cancels before nulling so that no dialog is left showing without a reference. Clearing
    // _binding makes later binding access throw.
    override fun unBind() {
        deleteCardDialog?.cancel()
        deleteDefaultCardDialog?.cancel()
        optionsDialog?.cancel()
        deleteCardDialog = null
        deleteDefaultCardDialog = null
        optionsDialog = null
        _binding = null
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
