package settings

import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseRouter

/** Opens account security from the cab settings. */
class SettingRouter : BaseRouter<SettingInteractor>() {
    fun routeToAccountSecurity() = navigateTo(R.id.action_settingController_to_accountSecurityController)
}
