package cab.tallano.superapp.setting.impl

import callbacks.TermsDialogCallback
import actions.ActionConsumer
import actions.SnackbarAction
import stringutils.ContextStringUtils
import localization.LocaleTitles
import branding.BrandingUtils
import snackbar.SnappSnackbar
import wallet.WalletItem
import wallet.WalletUtils
import navigation.NavigationClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import superappsettings.R
import superappsettings.SuperAppSettingsHandler
import superappsettings.SuperAppSettingsPresenter
import localemodel.LocaleItem
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2
import settingsadapter.SettingsAdapter
import settingsbinding.SuperAppSettingsBinding
import settingsitem.SettingsItem
import io.reactivex.disposables.Disposable

internal class SuperAppSettingsView : LinearLayout, BaseViewWithBinding<SuperAppSettingsPresenter, SuperAppSettingsBinding> {

    /**
     * Non-null only between bind and unBind. The binding getter throws outside that window.
     */
    private var _binding: SuperAppSettingsBinding? = null
    private var languageDialog: TallanoDialog2? = null
    private var walletDialog: TallanoDialog2? = null

    private var languageRadioSubscription: Disposable? = null
    private var positiveClickSubscription: Disposable? = null

    /**
     * Holds a string resource id that is matched against the locale title resources. If no title
     * matches, the dialog gets position -1.
     */
    var selectedLocaleResId: Int = 0
    private var savedLocaleResId: Int? = null
    private var supportedLocales: List<LocaleItem>? = null

    /**
     * Returns the current binding instance.
     * Provides access to view bindings.
     */
    private val binding: SuperAppSettingsBinding
        get() = _binding!!

    private var presenter: SuperAppSettingsPresenter? = null

    companion object {
        private const val ZERO_VALUE = 0
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Creates and shows a snackbar indicating pass key was created successfully.
     * The snackbar displays for 8 seconds with an action button.
     */
    fun createPassKeySuccessfully() {
        // Same snackbar setup as deactivatePassKeySuccessfully; only the message and the action
        // code differ.
        SnappSnackbar.make(
            view = this,
            message = ContextStringUtils.getString(this, R.string.super_app_settings_passkey_created_successfully),
            duration = 8000
        )
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setPrimaryAction(
                textResId = R.string.super_app_settings_passkey_snackbar,
                clickAction = SnackbarAction(12)
            )
            .show()
    }

    /**
     * Creates and shows a snackbar indicating pass key was deactivated successfully.
     * The snackbar displays for 8 seconds with an action button.
     */
    fun deactivatePassKeySuccessfully() {
        SnappSnackbar.make(
            view = this,
            message = ContextStringUtils.getString(this, R.string.super_app_settings_passkey_deactivate_successfully),
            duration = 8000
        )
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setPrimaryAction(
                textResId = R.string.super_app_settings_passkey_snackbar,
                clickAction = SnackbarAction(13)
            )
            .show()
    }

    fun notifyAdapterPositionChange(position: Int) {
        // Does nothing when no adapter is set yet. The position must index the list given to
        // setupAdapter.
        binding.settingsRecycler.adapter?.notifyItemChanged(position)
    }

    /**
     * Sets the list of supported locales for language selection
     */
    fun setSupportedLocales(supportedLocales: List<LocaleItem>) {
        this.supportedLocales = supportedLocales
    }

    /**
     * Sets up the settings adapter with the provided items
     */
    fun setupAdapter(settingsItems: List<SettingsItem>) {
        val settingsRecycler = binding.settingsRecycler
        val adapter = SettingsAdapter(settingsItems)
        // A new adapter replaces any earlier one on every call, together with its handlers.
        adapter.onAdapterItemClick = SuperAppSettingsHandler(this, 1)
        adapter.onAdapterItemCheckedChange = TermsDialogCallback(this, 19)
        settingsRecycler.adapter = adapter
    }

    /**
     * Shows an error message in a snackbar
     */
    fun showError(error: String) {
        // Early return if context is null
        context ?: return

        // Show a snackbar with the error message and an OK button
        SnappSnackbar.make(
            view = this,
            message = error,
            duration = 8000
        )
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(R.string.okay, clickAction = SnackbarAction(11))
            .show()
    }

    /**
     * Shows a generic error message in a snackbar.
     */
    fun showErrorToast() {
        // Early return if context is null
        context ?: return

        // Show a snackbar with generic error message
        val errorString = context.getString(R.string.error)
        // Shorter than the other snackbars and has no action button.
        SnappSnackbar.make(
            view = this,
            message = errorString,
            duration = 5000
        )
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .show()
    }

    /**
     * Shows a dialog for selecting the app language
     */
    fun showSelectLanguageDialog() {
        // Early return if crucial data is missing
        if (context == null || supportedLocales == null) return

        // The !! is needed because a mutable property cannot be smart-cast after the null check
        // above.
        val titleResources = LocaleTitles.titleResources(supportedLocales!!)
        // Gives -1 when selectedLocaleResId is not among the supported locales.
        val selectedLanguagePosition = titleResources.indexOf(selectedLocaleResId)
        // Titles follow supportedLocales order, so positions line up with titleResources.
        val titles = LocaleTitles.titleStrings(supportedLocales!!, context)
        // Create a dialog with language options
        val dialog = TallanoDialog2.Builder(context)
            .title(R.string.select_language)
            .cancelable(true)
            .showCancel(true)
            .withRadioItemList()
            .selectedPosition(selectedLanguagePosition)
            .hasSecondaryStyle(true)
            .setData(titles)
            .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
            .positiveBtnText(R.string.confirm)
            .build()

        languageDialog = dialog

        // The dialog is shown before its streams are subscribed.
        languageDialog?.show()
        // Handle radio button selection changes
        if (languageRadioSubscription?.isDisposed?.not() == true) {
            languageRadioSubscription?.dispose()
        }
        // Subscribes only when the dialog exposes a radio-check stream.
        if (languageDialog?.radioItemCheck() != null) {
            languageRadioSubscription = languageDialog?.radioItemCheck()
                ?.subscribe(ActionConsumer(SuperAppSettingsHandler(this, 2), 19))
        }
        // Handle the confirm button click
        if (positiveClickSubscription != null && positiveClickSubscription?.isDisposed?.not() == true) {
            // Same replacement as the radio subscription, applied to the confirm button.
            positiveClickSubscription?.dispose()
        }
        if (languageDialog?.positiveClick() != null) {
            positiveClickSubscription = languageDialog?.positiveClick()
                ?.subscribe(ActionConsumer(SuperAppSettingsHandler(this, 3), 20))
        }
    }

    /**
     * Shows a dialog for selecting the default wallet
     */
    fun showSelectWalletLanguage(wallets: List<WalletItem>, defaultWalletIndex: Int) {
        // Early return if context is null
        context ?: return

        // Prepare wallet display names
        val titles = ArrayList<CharSequence>(wallets.size)
        for (b in wallets) {
            // Titles keep the wallets' order, so defaultWalletIndex and the selected radio
            // position index both lists alike.
            titles.add(BrandingUtils.applyBranding(context, context.getString(WalletUtils.getName(b))))
        }

        // showOnBuild(false) defers display until show() at the end, after both handlers are
        // attached.
        walletDialog = TallanoDialog2.Builder(context)
            .showCancel(true)
            .cancelable(true)
            .withRadioItemList()
            .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
            .hasSecondaryStyle(true)
            .buttonOrientation(TallanoDialog2.ButtonOrientation.HORIZONTAL)
            .showDivider(false)
            .showOnBuild(false)
            .title(R.string.select_default_wallet)
            .selectedPosition(defaultWalletIndex)
            .description(R.string.default_wallet_dialog_description)
            .setData(titles)
            .positiveBtnText(R.string.confirm)
            .build()

        walletDialog?.positiveClick()?.subscribe(ActionConsumer(SuperAppSettingsHandler(this, 4), 17))

        walletDialog?.radioItemCheck()?.subscribe(ActionConsumer(SuperAppSettingsHandler(this, 0), 18))

        walletDialog?.show()
    }

    override fun unBind() {
        // Any access to binding after this throws until bind runs again.
        _binding = null
    }

    /**
     * Binds the view with the provided binding.
     * Sets up the navigation click listener for the app bar.
     *
     * @param binding The view binding to bind to
     */
    override fun bind(binding: SuperAppSettingsBinding) {
        this._binding = binding
        // The listener is set again on each bind, because the binding may be a new instance.
        binding.settingsAppbar.setNavigationOnClickListener(NavigationClickListener(this, 2))
    }

    override fun setPresenter(presenter: SuperAppSettingsPresenter) {
        this.presenter = presenter
    }
}
