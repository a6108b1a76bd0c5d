/*
 * Interactor for the cab settings screen. onUnitCreated must run first: it fills the lateinit
 * fields, so the wallet and switch members throw before it. It shows the languages at once, then
 * listens for setting errors and fetches the settings, calling the presenter on the main thread.
 * Wallet changes and each switch go straight to the settings data manager. The language change
 * cycles through the offered locales. The passkey screen's result returns through onActivityResult
 * under PASSKEY_REQUEST.
 */
package settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.data.managers.settings.SettingsInteractor
import app.deeplink.LocaleManager
import appcomponent.AppComponentFactory
import cab.snapp.arch.protocol.BaseInteractor
import cab.tallano.passenger.data.models.Wallet
import io.reactivex.android.schedulers.AndroidSchedulers
import locale.LocaleItem

/**
 * The cab settings: reads the passenger's settings from the settings data manager, sends each
 * switch's change to it, picks the default wallet and the language, and opens account security
 * and passkey management.
 */
class SettingInteractor : BaseInteractor<SettingRouter, SettingPresenter>() {
    private lateinit var settings: SettingsInteractor
    private lateinit var localeManager: LocaleManager

    override fun onUnitCreated() {
        val component = AppComponentFactory.getAppComponent()!!
        settings = component.settingsInteractor
        localeManager = component.localeManager
        presenter?.onLocalesReady(SUPPORTED_LOCALES.map { LocaleItem(it.first) }, languageName(localeManager.savedLocale))
        presenter?.onFetchStarted()
        // Errors of the error stream itself are dropped.
        addDisposable(settings.settingErrors.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ presenter?.onSettingError(it) }, { }))
        addDisposable(settings.fetchSettings().observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The flag is true only when there are at least two wallets to choose from.
            presenter?.onSettingsReady(settings, settings.availableWallets.size > 1)
        }, { presenter?.onFetchFailed(it.message) }))
    }

    val defaultWallet: Wallet? get() = settings.defaultWallet

    val wallets: List<Wallet> get() = settings.availableWallets

    fun changeDefaultWallet(wallet: Wallet) = settings.changeDefaultWallet(wallet)

    fun setNumberMasking(enabled: Boolean) = settings.setNumberMaskingEnabled(enabled)
    fun setNewsLetter(enabled: Boolean) = settings.setNewsLetterEmailEnabled(enabled)
    fun setRideInfoEmail(enabled: Boolean) = settings.setRideInfoEmailEnabled(enabled)
    fun setStatistics(enabled: Boolean) = settings.setStaticsInfoSMSEnabled(enabled)
    fun setTrafficMap(enabled: Boolean) = settings.setMapTrafficEnabled(enabled)
    fun setSnapToRoad(enabled: Boolean) = settings.setSnapToRoadEnabled(enabled)

    /** The language after the current one among those the app offers. */
    fun changeLanguage(locales: List<LocaleItem>) {
        // Precondition: locales is non-empty, or the modulo throws, and each tag is in
        // SUPPORTED_LOCALES, or first throws.
        val tags = locales.map { it.tag }
        val current = SUPPORTED_LOCALES.firstOrNull { it.second == localeManager.savedLocale }?.first
        // Example with tags [en, ar]: the current en has index 0, so the next is ar; the current
        // ar wraps to en. An unknown current gives index -1, so the first tag is picked.
        val next = tags[(tags.indexOf(current) + 1) % tags.size]
        val code = SUPPORTED_LOCALES.first { it.first == next }.second
        val activity = activity ?: return
        // The settings are told, and the label updated, only when the locale actually changed.
        if (localeManager.changeAppLocale(activity, code)) {
            settings.notifyLocaleChange()
            presenter?.onLanguageChanged(languageName(code))
        }
    }

    fun openAccountSecurity() {
        router?.routeToAccountSecurity()
    }

    /** Passkey management, whose host reports a deactivated passkey back. */
    fun openPasskeyManagement() {
        // The intent is limited to this app's package, so the app itself handles the passkey link.
        controller?.startActivityForResult(
            Intent(Intent.ACTION_VIEW, Uri.parse(PASSKEY_MANAGEMENT_LINK)).setPackage(activity?.packageName),
            PASSKEY_REQUEST
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PASSKEY_REQUEST && resultCode == Activity.RESULT_OK) {
            // A missing extra counts as not deactivated. Other request codes, or a result that is
            // not OK, are ignored.
            presenter?.onPasskeyChanged(data?.getBooleanExtra("passkey_deactivated", false) == true)
        }
    }

    fun close() {
        router?.navigateUp()
    }

    /**
     * Any code other than Arabic is labelled English.
     */
    private fun languageName(code: Int): Int =
        if (code == LocaleManager.LOCALE_ARABIC) app.galdeto.passenger.R.string.setting_language_arabic
        else app.galdeto.passenger.R.string.setting_language_english

    companion object {
        const val PASSKEY_REQUEST = 4107
        const val PASSKEY_MANAGEMENT_LINK = "baly://passkey/manage"
        private val SUPPORTED_LOCALES = listOf("en" to LocaleManager.LOCALE_ENGLISH, "ar" to LocaleManager.LOCALE_ARABIC)
    }
}
