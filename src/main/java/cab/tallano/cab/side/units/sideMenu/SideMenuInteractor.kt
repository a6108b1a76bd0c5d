/*
 * Builds the side menu's five rows and sends each pick to the router. On creation the rows go to
 * the presenter twice. The first time is at once, with the cached profile's name as the profile
 * row's subtitle, or null when none is cached. The second time is when a refreshed profile arrives
 * on the main thread. Picks, support and close come in from the presenter, and each of them does
 * nothing while no router is attached.
 */
package cab.tallano.cab.side.units.sideMenu

import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.arch.protocol.BaseInteractor
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The cab side menu: lists the passenger's screens (profile with the passenger's name, ride
 * history, vouchers and rewards, settings, about) and opens the one picked.
 */
class SideMenuInteractor : BaseInteractor<SideMenuRouter, SideMenuPresenter>() {

    override fun onUnitCreated() {
        // The !! throws if the app component has not been built yet.
        val profiles = AppComponentFactory.getAppComponent()!!.cabProfileDataManager
        presenter?.onItemsReady(items(profiles.getProfileNew()?.fullname))
        // The refresh is held with the interactor's disposables. A failed fetch is dropped, so the
        // rows built from the cached name stay shown.
        addDisposable(profiles.fetchAndRefreshProfileNew().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ presenter?.onItemsReady(items(it.fullname)) }, { }))
    }

    private fun items(name: String?): List<SideMenuItem> = listOf(
        SideMenuItem(SideMenuItem.Type.PROFILE, R.string.side_menu_profile, name),
        SideMenuItem(SideMenuItem.Type.RIDE_HISTORY, R.string.side_menu_ride_history),
        SideMenuItem(SideMenuItem.Type.VOUCHERS, R.string.side_menu_vouchers),
        SideMenuItem(SideMenuItem.Type.SETTINGS, R.string.side_menu_settings),
        SideMenuItem(SideMenuItem.Type.ABOUT, R.string.side_menu_about),
    )

    fun openItem(item: SideMenuItem) {
        // With no router the pick is ignored. The when covers every Type, so each row leads to
        // exactly one route.
        val router = router ?: return
        when (item.type) {
            SideMenuItem.Type.PROFILE -> router.routeToProfile()
            SideMenuItem.Type.RIDE_HISTORY -> router.routeToRideHistory()
            SideMenuItem.Type.VOUCHERS -> router.routeToVouchers()
            SideMenuItem.Type.SETTINGS -> router.routeToSettings()
            SideMenuItem.Type.ABOUT -> router.routeToAbout()
        }
    }

    fun openSupport() {
        router?.routeToSupport()
    }

    fun close() {
        router?.navigateUp()
    }
}
