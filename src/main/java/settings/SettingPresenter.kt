/*
 * Turns the interactor's results into view updates and the view's taps into interactor calls.
 * onFetchStarted shows the loading dialog. onSettingsReady or onFetchFailed hides it, and
 * onSettingsReady then sets each switch from the settings it is given. Language, wallet, account
 * security and passkey taps go to the interactor, which answers through onLanguageChanged,
 * onPasskeyChanged and the like. For the switch cells, only the checked callbacks reach the
 * interactor.
 */
package settings

import androidx.annotation.StringRes
import app.data.managers.settings.SettingsInteractor
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.cab.side.units.setting.SettingView
import cab.tallano.passenger.data.models.Wallet
import locale.LocaleItem

/**
 * Shows the passenger's settings and hands each change to the interactor. A switch cell turns
 * itself when clicked; its checked change is what goes to the server, so the state it shows is
 * what is sent.
 */
class SettingPresenter : BasePresenter<SettingView, SettingInteractor>() {
    fun onLocalesReady(locales: List<LocaleItem>, @StringRes current: Int) {
        view?.setSupportedLocales(locales)
        view?.setLanguageSummary(current)
    }

    fun onFetchStarted() {
        view?.showLoadingDialog()
    }

    fun onSettingsReady(settings: SettingsInteractor, severalWallets: Boolean) {
        // The view is read once into a local, so nothing happens when it is gone, and every step
        // below works on the same instance.
        val view = view ?: return
        view.hideLoadingDialog()
        view.showNumberMaskingFeature()
        view.setNumberMaskingSwitch(settings.getNumberMaskingEnabled())
        view.setNewsLetterSwitch(settings.getNewsLetterEmailEnabled())
        view.setRideInfoEmailSwitch(settings.getRideInfoEmailEnabled())
        view.setStatisticalInfoSwitch(settings.getStaticsInfoSMSEnabled())
        view.setTrafficMapSwitch(settings.getMapTrafficEnabled())
        view.setSnapToRoadSwitch(settings.getSnapToRoadEnabled())
        view.showPaymentSection(severalWallets)
        // With no default wallet, the wallet cell keeps whatever it showed before.
        settings.defaultWallet?.let { view.setSelectedDefaultWallet(it) }
        view.showAccountSecurityFeature(true)
        view.showPassKeyFeature(true)
    }

    fun onFetchFailed(message: String?) {
        view?.hideLoadingDialog()
        // A null message falls back to the general server error text. With no context either, no
        // error is shown, though the loading dialog is already hidden.
        view?.showError(message ?: view?.context?.getString(R.string.general_server_error) ?: return)
    }

    fun onSettingError(key: Int) {
        // The general server error text is shown whatever the key, and only when the view has a
        // context.
        view?.context?.let { view?.showError(it.getString(R.string.general_server_error)) }
    }

    fun onLanguageItemClicked(locales: List<LocaleItem>?) {
        // A null or empty list starts no language change.
        if (!locales.isNullOrEmpty()) interactor?.changeLanguage(locales)
    }

    fun onLanguageChanged(@StringRes name: Int) {
        view?.setLanguageSummary(name)
    }

    fun onDefaultWalletItemClicked() {
        val interactor = interactor ?: return
        val wallets = interactor.wallets
        if (wallets.isEmpty()) return
        // The dialog opens on the current default wallet. With wallets A, B and C and B as
        // default, the position is 1. When no wallet matches, indexOfFirst gives -1, which becomes
        // 0.
        val position = wallets.indexOfFirst { it.id == interactor.defaultWallet?.id }.coerceAtLeast(0)
        view?.showSelectDefaultWalletDialog(wallets, position)
    }

    fun onDefaultWalletChanged(wallet: Wallet) {
        interactor?.changeDefaultWallet(wallet)
        // The cell shows the new wallet at once, without waiting for the interactor's outcome.
        view?.setSelectedDefaultWallet(wallet)
    }

    fun onAccountSecurityItemClicked() {
        interactor?.openAccountSecurity()
    }

    fun onPassKeyItemClicked() {
        interactor?.openPasskeyManagement()
    }

    fun onPasskeyChanged(deactivated: Boolean) {
        if (deactivated) view?.deactivatePassKeySuccessfully() else view?.createPassKeySuccessfully()
    }

    fun onCloseButtonClicked() {
        interactor?.close()
    }

    // The cells are switches that turn themselves; the checked change below sends the new state.
    fun onSecureCallSwitchClicked() = Unit
    fun onSendNewsLetterSwitchClicked() = Unit
    fun onClickRideInfoEmailSwitchItem() = Unit
    fun onClickStatisticsSwitchItem() = Unit
    fun onClickTrafficMapSwitchItem() = Unit
    fun onSnapToRoadMapSwitchClicked() = Unit

    fun onSecureCallSwitchChecked() { interactor?.setNumberMasking(isOn(R.id.secure_call_switch_cell)) }
    fun onSendNewsLetterSwitchChecked() { interactor?.setNewsLetter(isOn(R.id.newsletter_switch_cell)) }
    fun onClickRideInfoEmailSwitchItemChecked() { interactor?.setRideInfoEmail(isOn(R.id.ride_info_email_switch_cell)) }
    fun onStatisticsSwitchItemChecked() { interactor?.setStatistics(isOn(R.id.statistic_switch_cell)) }
    fun onTrafficInfoSwitchItemChecked() { interactor?.setTrafficMap(isOn(R.id.traffic_info_switch_cell)) }
    fun onSnapToRoadSwitchChecked() { interactor?.setSnapToRoad(isOn(R.id.snap_to_road_switch_cell)) }

    /**
     * The switch is looked up by its id and read when the callback fires. A missing view or switch
     * counts as off, so false is sent.
     */
    private fun isOn(id: Int): Boolean =
        view?.findViewById<android.widget.CompoundButton>(id)?.isChecked == true
}
