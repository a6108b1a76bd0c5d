package cab.snapp.cab.side.di

import android.content.Context
import cab.snapp.cab.side.locale.LocaleManager
import cab.snapp.cab.side.units.setting.account_security.delete_account.reason.DeleteAccountReasonView

/** The cab side screens' component: it fills what their views inject. */
class SideComponent {
    private val localeManager = LocaleManager()

    fun inject(view: DeleteAccountReasonView) {
        view.localeManager = localeManager
    }
}

object SideComponentProvider {
    private val component = SideComponent()

    fun getSideComponent(context: Context): SideComponent? = component
}
