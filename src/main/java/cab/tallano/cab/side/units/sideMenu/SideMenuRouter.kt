package cab.tallano.cab.side.units.sideMenu

import android.os.Bundle
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseRouter

/** Opens the side menu's screens over the cab's main screen. */
class SideMenuRouter : BaseRouter<SideMenuInteractor>() {
    fun routeToProfile() = navigateTo(R.id.action_sideMenuController_to_profileController)

    fun routeToRideHistory() = navigateTo(R.id.action_sideMenuController_to_rideHistoryController)

    /** The voucher platform (vouchers and rewards), on its vouchers page, as the promotion deep link opens it. */
    fun routeToVouchers() = navigateTo(R.id.action_sideMenuController_to_voucherPlatformController, Bundle())

    fun routeToSettings() = navigateTo(R.id.action_sideMenuController_to_settingController)

    fun routeToAbout() = navigateTo(R.id.action_sideMenuController_to_aboutUsController)

    fun routeToSupport() = navigateTo(R.id.action_sideMenuController_to_supportMainController)
}
