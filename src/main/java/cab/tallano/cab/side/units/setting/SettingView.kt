/*
 * A settings screen view that shows switches, a language caption, a default-wallet picker and
 * passkey and account-security cells, and forwards each tap to a SettingPresenter. The presenter
 * pushes state back through the public setters and show/hide methods. All of these setters work
 * through the nullable binding, so they do nothing before bind or after unBind. The wallet
 * dialog's Rx subscriptions are held in fields so a new dialog and unBind can dispose them.
 * Listeners read presenter when they fire, so bind and setPresenter can be called in either order.
 */
package cab.tallano.cab.side.units.setting

import text.UiText
import app.galdeto.passenger.R
import branding.applyBranding
import databinding.SettingBinding
import snackbar.SnappSnackbar
import cab.tallano.passenger.data.models.Wallet
import extensions.getString
import extensions.visible
import settings.SettingPresenter
import locale.LocaleItem
import androidx.annotation.StringRes
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import io.reactivex.disposables.Disposable

class SettingView : RelativeLayout, BaseViewWithBinding<SettingPresenter, SettingBinding> {

    private var presenter: SettingPresenter? = null
    private var binding: SettingBinding? = null
    private var selectedWalletId: Int? = null
    /**
     * Index into the wallet list last shown in the dialog; the confirm handler reads it, and the
     * radio subscription and each new dialog overwrite it.
     */
    private var defaultWalletPosition: Int = DEFAULT_INDEX

    /**
     * Stays null until setSupportedLocales runs, and that null is what the language cell passes to
     * the presenter.
     */
    private var supportedLocales: List<LocaleItem>? = null

    /**
     * Holds the last string resource given to setLanguageSummary.
     */
    private var languageRes: Int = 0

    private var secondaryDialog: TallanoDialog2? = null
    private var walletDialog: TallanoDialog2? = null

    private var switchDisposable: Disposable? = null
    private var errorDisposable: Disposable? = null
    private var radioItemDisposable: Disposable? = null
    private var positiveClickDisposable: Disposable? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Attaches listeners only to the binding passed in. Each switch cell gets two: a cell click
     * listener and a switch checked-change listener, each calling a different presenter method.
     */
    override fun bind(binding: SettingBinding?) {
        this.binding = binding

        this.binding?.secureCallSwitchCell?.setOnClickListener {
            if (presenter != null) {
                presenter?.onSecureCallSwitchClicked()
            }
        }

        this.binding?.newsletterSwitchCell?.setOnClickListener {
            if (presenter != null) {
                presenter?.onSendNewsLetterSwitchClicked()
            }
        }

        this.binding?.rideInfoEmailSwitchCell?.setOnClickListener {
            if (presenter != null) {
                presenter?.onClickRideInfoEmailSwitchItem()
            }
        }

        this.binding?.statisticSwitchCell?.setOnClickListener {
            if (presenter != null) {
                presenter?.onClickStatisticsSwitchItem()
            }
        }

        this.binding?.trafficInfoSwitchCell?.setOnClickListener {
            if (presenter != null) {
                presenter?.onClickTrafficMapSwitchItem()
            }
        }

        this.binding?.snapToRoadSwitchCell?.setOnClickListener {
            if (presenter != null) {
                presenter?.onSnapToRoadMapSwitchClicked()
            }
        }

        // Passes the locale list stored when the tap happens, not the list at bind time.
        this.binding?.languageTextCell?.setOnClickListener {
            if (presenter != null) {
                presenter?.onLanguageItemClicked(supportedLocales)
            }
        }

        this.binding?.defaultWalletTextCell?.setOnClickListener {
            if (presenter != null) {
                presenter?.onDefaultWalletItemClicked()
            }
        }

        this.binding?.accountSecurityCell?.setOnClickListener {
            if (presenter != null) {
                presenter?.onAccountSecurityItemClicked()
            }
        }

        this.binding?.toolbar?.setNavigationOnClickListener {
            if (presenter != null) {
                presenter?.onCloseButtonClicked()
            }
        }

        this.binding?.passkeyCell?.setOnClickListener {
            if (presenter != null) {
                presenter?.onPassKeyItemClicked()
            }
        }

        this.binding?.secureCallSwitchCell?.setSwitchOnCheckedChangeListener { _, _ ->
            presenter?.onSecureCallSwitchChecked()
        }
        this.binding?.newsletterSwitchCell?.setSwitchOnCheckedChangeListener { _, _ ->
            presenter?.onSendNewsLetterSwitchChecked()
        }
        this.binding?.rideInfoEmailSwitchCell?.setSwitchOnCheckedChangeListener { _, _ ->
            presenter?.onClickRideInfoEmailSwitchItemChecked()
        }
        this.binding?.statisticSwitchCell?.setSwitchOnCheckedChangeListener { _, _ ->
            presenter?.onStatisticsSwitchItemChecked()
        }
        this.binding?.trafficInfoSwitchCell?.setSwitchOnCheckedChangeListener { _, _ ->
            presenter?.onTrafficInfoSwitchItemChecked()
        }
        this.binding?.snapToRoadSwitchCell?.setSwitchOnCheckedChangeListener { _, _ ->
            presenter?.onSnapToRoadSwitchChecked()
        }

        // Reads the binding parameter rather than the field, which holds the same value at this
        // point.
        binding?.toolbar?.navigationIconButton?.contentDescription = context.getString(R.string.description_action_prev)
    }

    override fun setPresenter(pres: SettingPresenter?) {
        presenter = pres
    }

    /**
     * Clearing binding turns every later setter into a no-op. Disposing stops dialog callbacks
     * from reaching the presenter after the view is unbound.
     */
    override fun unBind() {
        binding = null
        if (switchDisposable?.isDisposed == false) switchDisposable?.dispose()
        if (errorDisposable?.isDisposed == false) errorDisposable?.dispose()
        if (radioItemDisposable?.isDisposed == false) radioItemDisposable?.dispose()
        if (positiveClickDisposable?.isDisposed == false) positiveClickDisposable?.dispose()
    }

    fun setSupportedLocales(supportedLocales: List<LocaleItem>) {
        this.supportedLocales = supportedLocales
    }

    fun setNumberMaskingSwitch(secureCallEnabled: Boolean) {
        // This only updates the switch shown; it does not call the presenter itself.
        binding?.secureCallSwitchCell?.setSwitchState(secureCallEnabled)
    }

    /**
     * Only makes the cell visible; nothing here hides it again.
     */
    fun showNumberMaskingFeature() {
        binding?.let { binding ->
            binding.secureCallSwitchCell?.visible()
        }
    }

    fun setStatisticalInfoSwitch(statisticalEnabled: Boolean) {
        binding?.statisticSwitchCell?.setSwitchState(statisticalEnabled)
    }

    fun setTrafficMapSwitch(trafficMapEnabled: Boolean) {
        binding?.trafficInfoSwitchCell?.setSwitchState(trafficMapEnabled)
    }

    fun setSnapToRoadSwitch(snapToRoadEnabled: Boolean) {
        binding?.snapToRoadSwitchCell?.setSwitchState(snapToRoadEnabled)
    }

    fun setNewsLetterSwitch(receiveNewsletter: Boolean) {
        binding?.newsletterSwitchCell?.setSwitchState(receiveNewsletter)
    }

    fun setRideInfoEmailSwitch(state: Boolean) {
        binding?.rideInfoEmailSwitchCell?.setSwitchState(state)
    }

    /**
     * Resolves the resource with this view's context and also makes the caption visible, which may
     * start hidden.
     */
    fun setLanguageSummary(@StringRes lang: Int) {
        languageRes = lang
        binding?.languageTextCell?.setCaptionText(context.getString(languageRes))
        binding?.languageTextCell?.setCaptionVisibility(View.VISIBLE)
    }

    /**
     * Throws IllegalArgumentException for any wallet id other than 1 or 3, through
     * getWalletDisplayName.
     */
    fun setSelectedDefaultWallet(wallet: Wallet) {
        setSelectedDefaultWalletText(getWalletDisplayName(wallet))
    }

    fun setSelectedDefaultWalletText(text: String) {
        binding?.defaultWalletTextCell?.setCaptionVisibility(View.VISIBLE)
        binding?.defaultWalletTextCell?.setCaptionText(text)
    }

    /**
     * Uses GONE, so a hidden cell takes no layout space.
     */
    fun showAccountSecurityFeature(need: Boolean) {
        binding?.accountSecurityCell?.visibility = if (need) View.VISIBLE else View.GONE
    }

    /**
     * The dialog lists wallets in the given order, so radio positions match list indices. The
     * starting position must be a valid index, because the confirm handler indexes wallets with
     * it.
     */
    fun showSelectDefaultWalletDialog(wallets: List<Wallet>, defaultWalletPosition: Int) {
        if (context == null) return

        // Reset before the dialog is shown, so confirming without touching a radio item returns
        // the wallet at the starting position.
        this.defaultWalletPosition = defaultWalletPosition

        walletDialog = TallanoDialog2.Builder(context)
            .title(R.string.cab_setting_select_default_wallet)
            .description(R.string.default_wallet_dialog_description)
            .cancelable(true)
            .showCancel(true)
            .withRadioItemList()
            .hasSecondaryStyle(true)
            .setData(wallets.map { getWalletDisplayName(it) })
            .selectedPosition(defaultWalletPosition)
            .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
            .positiveBtnText(R.string.cab_setting_dialog_confirm_text)
            .build()
        walletDialog?.show()

        // Drops the previous dialog's subscription so only the newest dialog updates the position.
        if (radioItemDisposable?.isDisposed == false) radioItemDisposable?.dispose()
        if (walletDialog?.radioItemCheck() != null) {
            // Example: with wallets [id 1, id 3] and a starting position of 0, checking the second
            // item sets the position to 1.
            radioItemDisposable = walletDialog?.radioItemCheck()?.subscribe {
                this.defaultWalletPosition = it
            }
        }

        if (positiveClickDisposable?.isDisposed == false) positiveClickDisposable?.dispose()
        if (walletDialog?.positiveClick() != null) {
            positiveClickDisposable = walletDialog?.positiveClick()?.subscribe {
                // Continuing the example, confirming then sends wallets[1], the id 3 wallet, to
                // the presenter. The lambda captures this call's wallets list.
                val selectedWallet = wallets[this.defaultWalletPosition]
                presenter?.onDefaultWalletChanged(selectedWallet)
            }
        }
    }

    /**
     * Maps id 1 to the branded wallet label and id 3 to the credit label. Any other id throws,
     * which also fails showSelectDefaultWalletDialog while it builds its item labels.
     */
    private fun getWalletDisplayName(wallet: Wallet): String {
        return when (wallet.id) {
            1 -> applyBranding(context, getString(R.string.default_wallet_tallano))
            3 -> context.getString(R.string.default_wallet_credit)
            else -> throw IllegalArgumentException("Invalid wallet id: ${wallet.id}")
        }
    }

    /**
     * GONE removes the whole payment container from layout, including the default wallet cell
     * inside it.
     */
    fun showPaymentSection(show: Boolean) {
        binding?.paymentSectionContainer?.visibility =
            if (show) View.VISIBLE
            else View.GONE
    }

    /**
     * Always shows the cell; the flag only sets whether it is enabled, so a disabled cell stays
     * visible.
     */
    fun showPassKeyFeature(enable: Boolean) {
        binding?.passkeyCell?.visible()
        binding?.passkeyCell?.isEnabled = enable
    }

    /**
     * An 8000 ms normal snackbar pinned to the top, whose action button has an empty handler.
     */
    fun createPassKeySuccessfully() {
        SnappSnackbar.make(this, getString(R.string.create_passkey_successfully), 8000)
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setPrimaryAction(R.string.profile_snackbar_phone_number_update_action_button) {

            }.show()
    }

    fun deactivatePassKeySuccessfully() {
        SnappSnackbar.make(this, getString(R.string.deactivate_passkey_successfully), 8000)
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setPrimaryAction(R.string.profile_snackbar_phone_number_update_action_button) {

            }.show()
    }

    /**
     * The text is shown as given, with no resource lookup.
     */
    fun showError(error: String) {
        if (context == null) return

        SnappSnackbar.make(this, error, 8000)
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(R.string.profile_snackbar_phone_number_update_action_button) {
            }.show()
    }

    /**
     * Resolves the UiText against this view's context and uses the okay label for the action
     * instead of the label used by the other showError.
     */
    fun showError(text: UiText) {
        SnappSnackbar.make(this, text.getText(context), 8000)
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(R.string.okay) {
            }.show()
    }

    /**
     * INVISIBLE rather than GONE keeps the scroll view's layout space while the loader covers it.
     */
    fun showLoadingDialog() {
        binding?.loadingView?.visibility = View.VISIBLE
        binding?.contentScrollView?.visibility = View.INVISIBLE
    }

    /**
     * Undoes showLoadingDialog: the loader is removed from layout and the content is visible
     * again.
     */
    fun hideLoadingDialog() {
        binding?.loadingView?.visibility = View.GONE
        binding?.contentScrollView?.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Starting position before any wallet dialog has been shown.
         */
        private const val DEFAULT_INDEX = 0
    }
}
