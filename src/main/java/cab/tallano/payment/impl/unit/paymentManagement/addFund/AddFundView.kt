/*
 * Draws the add-funds screen and forwards every user action to `AddFundPresenter`. The presenter
 * then calls back into the public `show…` and loading methods to show dialogs, snackbars and the
 * chosen provider. `bind` must run before anything reads `binding`, and `setPresenter` must run
 * before any click listener fires. Three dialog fields hold at most one dialog of each kind at a
 * time. `unBind` cancels those dialogs and drops the binding, so after it any access to `binding`
 * throws.
 */
package cab.tallano.payment.impl.unit.paymentManagement.addFund

import branding.BrandingUtils

import com.google.android.material.snackbar.Snackbar
import extensions.disabled
import extensions.getDrawable
import extensions.getString
import extensions.gone

import theme.getColor

import app.galdeto.passenger.R

import text.UiText
import text.toSpannableString

import snackbar.SnappSnackbar

import theme.getDimenFromAttribute

import imageloader.ImageLoader

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.payment.api.data.model.paymentManagement.IpgProviderResponse
import cab.tallano.snappuikit.dialog.TallanoDialog2

import paymentbinding.AddFundBinding
import paymentbinding.DirectDebitSuccessBinding

import price.PriceFormatter

import addfund.PaymentMethodItemMappers
import addfund.PaymentMethodSelectionDialog

import addfund.AddFundPresenter
import cab.tallano.payment.impl.unit.common.views.AmountSelectorView

class AddFundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<AddFundPresenter, AddFundBinding> {

    /** Current object binding. */
    private var _binding: AddFundBinding? = null
    /**
     * Uses `!!`, so reading this before `bind` or after `unBind` throws a `NullPointerException`.
     */
    val binding: AddFundBinding
        get() = _binding!!
    /**
     * The dialog fields let each `show…` method reuse a dialog that is still on screen instead of
     * stacking a second one; `unBind` resets them to null.
     */
    private var topUpConfirmDialog: TallanoDialog2? = null
    private var directDebitSuccessDialog: TallanoDialog2? = null
    private var switchPaymentMethodDialog: PaymentMethodSelectionDialog? = null

    /**
     * This is `lateinit`, so a click that reaches a listener before `setPresenter` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var presenter: AddFundPresenter

    override fun bind(binding: AddFundBinding) {
        this._binding = binding

        binding.walletToolbar.setTitle(binding.walletToolbar.getString(R.string.payment_add_funds_title))
        binding.walletToolbar.setNavigationOnClickListener { presenter.onBackClicked() }
        binding.switchTopUpMethod.setButtonOnClickListener { presenter.onSwitchTopUpMethodClicked() }
        binding.switchTopUpMethod.updateButtonIcon(getDrawable(R.drawable.uikit_ic_chevron_arrow_next_24), 3)
        // The top-up button starts disabled and stays so until the amount listener below reports
        // an amount above `initialValue`.
        binding.topUp.disabled()
        binding.topUp.setOnClickListener { submitTopUp() }
        binding.amountSelectorView.setCallBack(object : AmountSelectorView.AmountSelectorListener {
            override fun onAmountEntered(amount: Long) {
                // The button is disabled for amounts at or below zero. For example, 0 keeps it
                // disabled and 5000 enables it.
                binding.topUp.isDisable = amount <= initialValue
            }
        })
    }

    override fun setPresenter(presenter: AddFundPresenter) {
        this.presenter = presenter
    }

    /**
     * To showing confirm top up dialog.
     */
    fun showConfirmDirectDebitTopUpDialog(amount: Long) {
        // A new confirmation dialog is built only when none exists or the old one is no longer
        // showing; otherwise the visible one is kept as is.
        if (topUpConfirmDialog == null || topUpConfirmDialog?.isShowing == false) {
            // The formatted amount is used twice: inside the description string and as the text
            // passed to `toSpannableString` with the `colorOnSurface` color.
            val formattedAmount = PriceFormatter.formatWithCurrency(amount, this)

            val spannable = BrandingUtils.applyBranding(
                context,
                context.getString(
                    R.string.payment_add_funds_top_up_confirmation_desc,
                    formattedAmount
                )
            ).toSpannableString(
                formattedAmount,
                color = getColor(R.attr.colorOnSurface)
            )

            // `showOnBuild(true)` makes `build()` display the dialog, so no separate `show()` call
            // follows.
            topUpConfirmDialog = TallanoDialog2.Builder(context)
                .title(R.string.payment_add_funds_top_up_confirmation_title)
                .description(spannable)
                .positiveBtnText(R.string.payment_add_fund_confirm)
                .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY)
                .negativeBtnText(R.string.payment_add_fund_cancel)
                .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL_OUTLINED)
                .showCancel(true)
                .cancelable(true)
                .showOnBuild(true)
                .build()
        }
        // The listeners are set outside the `if`, so a reused dialog's confirm button reports the
        // `amount` from the most recent call.
        topUpConfirmDialog?.setPositiveBtnClickListener { presenter.onConfirmClicked(amount) }
        // Cancelling goes through the same `onBackClicked` path as the toolbar's navigation
        // button.
        topUpConfirmDialog?.setNegativeBtnClickListener { presenter.onBackClicked() }
    }

    /**
     * To showing success dialog for user after top up with direct debit.
     */
    fun showDirectDebitSuccessDialog(
        amount: Long,
        cardTitle: String,
        cardIcon: String?,
        balanceAfterTopUp: Long?
    ) {
        // Inflate the custom view using ViewBinding
        val dialogBinding = DirectDebitSuccessBinding.inflate(LayoutInflater.from(context))

        // Top up amount setup
        val formattedAmount = PriceFormatter.formatWithCurrency(amount, this)
        // A fresh `DirectDebitSuccessBinding` is inflated on every call, and all its cells are
        // filled before the dialog is built around its root.
        dialogBinding.topUpAmountTextCell.setLabel(formattedAmount)

        // A null balance hides the balance cell with `gone()` instead of showing an empty label.
        if (balanceAfterTopUp != null) {
            val formattedBalance = PriceFormatter.formatWithCurrency(balanceAfterTopUp, this)
            dialogBinding.currentBalanceTextCell.setLabel(formattedBalance)
        } else {
            dialogBinding.currentBalanceTextCell.gone()
        }

        // Payment method button
        dialogBinding.paymentMethodButtonCell.setButtonText(cardTitle)
        // Horizontal padding comes from the theme's `spaceMedium` attribute; vertical padding is
        // zero.
        val horizontalPadding = context.getDimenFromAttribute(R.attr.spaceMedium)
        val verticalPadding = 0
        dialogBinding.paymentMethodButtonCell.setButtonPadding(
            horizontal = horizontalPadding,
            vertical = verticalPadding
        )

        // With a null icon URL the button keeps no loaded icon. Otherwise `ImageLoader` passes the
        // drawable to the callback, which sets it on the button.
        if (cardIcon != null) {
            ImageLoader.loadUrl(context, cardIcon) { icon ->
                dialogBinding.paymentMethodButtonCell.updateButtonIcon(icon, 3)
            }
        }

        // The dialog is neither cancelable nor given a cancel button, so the okay button, which
        // calls the presenter, is its only exit.
        if (directDebitSuccessDialog == null || directDebitSuccessDialog?.isShowing == false) {
            // Create dialog
            directDebitSuccessDialog = TallanoDialog2.Builder(context)
                .withCustomView()
                .view(dialogBinding.root)
                .fullScreen(true)
                .cancelable(false)
                .showCancel(false)
                .showOnBuild(true)
                .build()
        }

        // Set click listener for okay button
        dialogBinding.okayButton.setOnClickListener { presenter.onSuccessDialogOkayButtonClicked() }
    }

    /**
     * To show empty direct url error!
     */
    fun showEmptyDirectUrlError() {
        // Shows the generic gateway-error text at the top of the screen for `LENGTH_LONG`; no
        // presenter call is made.
        SnappSnackbar.make(
            this,
            context.getString(R.string.payment_error_on_gateway_payment),
            Snackbar.LENGTH_LONG
        ).setGravity(Gravity.TOP).setType(SnappSnackbar.TYPE_ERROR).show()
    }

    /**
     * To showing payment error.
     *
     * @param error [UiText] object of error message.
     */
    fun showPaymentError(error: UiText) {
        // The primary action's lambda is empty, so tapping "okay" triggers nothing beyond the
        // snackbar's own handling.
        SnappSnackbar.make(
            this,
            error.getText(context),
            Snackbar.LENGTH_SHORT
        ).setType(SnappSnackbar.TYPE_ERROR).setGravity(Gravity.TOP).setPrimaryAction(
            R.string.okay
        ) {}.show()
    }

    /**
     * To showing selected provider.
     *
     * @param provider Object of [IpgProviderResponse].
     */
    fun showSelectedProvider(provider: IpgProviderResponse?) {
        // A null provider leaves the current title and icon untouched.
        if (provider == null) return
        binding.switchTopUpMethod.setTitleText(provider.providerTitle)

        // `loadIcon24Px` takes a success callback and a failure callback: a loaded icon goes to
        // `applyTopUpIcon`, and a failure falls back to the default payment icon.
        PriceFormatter.loadIcon24Px(
            context,
            provider.icon,
            { icon -> applyTopUpIcon(icon) },
            { applyDefaultTopUpIcon() }
        )
    }

    /**
     * To showing list of payment method providers!
     *
     * @param ipgProviders List of [IpgProviderResponse] object.
     */
    fun showSwitchPaymentMethodDialog(ipgProviders: List<IpgProviderResponse>) {
        // An empty provider list opens no dialog at all.
        if (ipgProviders.isNotEmpty()) {
            // While a selection dialog is already showing, further calls do nothing; the chosen
            // provider is passed to `onSelectedTopUpPaymentMethod`.
            if (switchPaymentMethodDialog == null || switchPaymentMethodDialog?.isShowing == false) {
                switchPaymentMethodDialog = PaymentMethodSelectionDialog(
                    context,
                    ipgProviders,
                    PaymentMethodItemMappers.Default
                ) { provider ->
                    presenter.onSelectedTopUpPaymentMethod(provider)
                }
                switchPaymentMethodDialog?.show()
            }
        }
    }

    private fun submitTopUp() {
        // The amount is read from the selector at click time, not cached from `onAmountEntered`.
        presenter.onTopUpClicked(binding.amountSelectorView.getSelectedAmount())
    }

    /**
     * This method used to start pay top up button loading animation.
     */
    fun startPayButtonLoading() {
        binding.topUp.apply {
            startAnimating()
            // Making the button unclickable during the animation blocks repeated top-up
            // submissions until `stopPayButtonLoading` restores it.
            isClickable = false
        }
    }

    /**
     * This method used to stop pay top up button loading animation.
     */
    fun stopPayButtonLoading() {
        binding.topUp.apply {
            stopAnimating()
            isClickable = true
        }
    }

    /**
     * This method used to apply topUpIcon to custom view if it's shown.
     *
     * @param iconDrawable A drawable object for icon.
     */
    private fun applyTopUpIcon(iconDrawable: Drawable) {
        // Icon callbacks can arrive later, so the icon is applied only while the view is on
        // screen.
        if (isShown) {
            binding.switchTopUpMethod.setMainIconDrawable(iconDrawable)
            binding.switchTopUpMethod.setMainIconVisibility(View.VISIBLE)
        }
    }

    /**
     * This method used to apply DefaultIcon topUpIcon which is `uikit_ic_payment_24`.
     */
    private fun applyDefaultTopUpIcon() {
        if (isShown) {
            // Both icon paths also make the main icon visible, so whichever callback arrives first
            // shows an icon.
            binding.switchTopUpMethod.setMainIconDrawable(getDrawable(R.drawable.uikit_ic_payment_24))
            binding.switchTopUpMethod.setMainIconVisibility(View.VISIBLE)
        }
    }

    /**
     * To clean up view: cancels the dialogs and releases the binding.
     */
    override fun unBind() {
        // Each dialog is cancelled before its field is cleared, so a later `show…` call builds a
        // fresh one. The binding is released last.
        directDebitSuccessDialog?.cancel()
        topUpConfirmDialog?.cancel()
        switchPaymentMethodDialog?.cancel()
        directDebitSuccessDialog = null
        topUpConfirmDialog = null
        switchPaymentMethodDialog = null
        _binding = null
    }

    companion object {
        /**
         * This is the threshold used by the amount listener; it is an `Int` compared against the
         * `Long` amount.
         */
        private const val initialValue = 0
    }
}
