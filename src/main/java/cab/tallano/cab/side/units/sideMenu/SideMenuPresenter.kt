package cab.tallano.cab.side.units.sideMenu

import cab.snapp.arch.protocol.BasePresenter

/** Shows the side menu's rows and hands the passenger's picks to the interactor. */
class SideMenuPresenter : BasePresenter<SideMenuView, SideMenuInteractor>() {

    fun onItemsReady(items: List<SideMenuItem>) {
        view?.submitItems(items)
    }

    fun onSideMenuListItemClicked(item: SideMenuItem) {
        view?.hideSoftKeyboard()
        interactor?.openItem(item)
    }

    fun supportInquiryClicked() {
        interactor?.openSupport()
    }

    fun exitClicked() {
        interactor?.close()
    }
}
