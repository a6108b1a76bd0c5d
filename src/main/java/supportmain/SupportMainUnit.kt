/*
 * Runs the support centre screen through an interactor, a presenter, a router and a tab pager
 * adapter. When the unit is created, the interactor injects the API if it is not already set. It
 * then asks the presenter to build the pager, passing whether the layout is right-to-left, and
 * fetches the unseen ticket count in viewModelScope. The presenter shows the tab badge for a
 * positive count and removes it when the active tickets tab is selected. Back presses go from
 * presenter to interactor to router.
 */
package supportmain

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.viewModelScope
import app.galdeto.network.model.NetworkResult
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.support.impl.data.api.SupportApiService
import cab.snapp.support.impl.units.support_main.SupportMainController
import cab.snapp.support.impl.units.support_main.SupportMainView
import kotlinx.coroutines.launch
import support.getSupportComponent
import supportpages.SupportPage

/**
 * The support centre: its tabs (help, active tickets, history), with a badge on active tickets
 * while some answer is unseen.
 */
class SupportMainInteractor : BaseInteractor<SupportMainRouter, SupportMainPresenter>() {
    var supportApi: SupportApiService? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Injection runs only while the field is null, so an API that is already set is kept.
        if (supportApi == null) activity?.getSupportComponent()?.inject(this)
        presenter?.onInitialize(controller as? SupportMainController)
        refreshUnseenCount()
    }

    fun refreshUnseenCount() {
        // Without an API nothing is fetched, and the badge keeps whatever state it has.
        val api = supportApi ?: return
        viewModelScope.launch {
            // A result that is not a success, or a success without a count, ends the coroutine
            // quietly and leaves the badge as it was.
            val count = (api.getUnseenTicketCount() as? NetworkResult.Success)?.value?.count ?: return@launch
            presenter?.onUnseenTicketCount(count)
        }
    }

    fun back() = router?.navigateUp()
}

class SupportMainPresenter : BasePresenter<SupportMainView, SupportMainInteractor>() {
    fun onInitialize(controller: SupportMainController?) {
        val view = view ?: return
        view.setupViewPager(controller, view.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL)
    }

    fun onUnseenTicketCount(count: Int) {
        // Only a positive count shows the badge: 3 shows it, while 0 or a negative number removes
        // it.
        if (count > 0) view?.setTabBadge() else view?.removeTabBadge()
    }

    /** [position] is the adapter's: the active tickets' page stands in the middle either way. */
    fun onTabSelected(position: Int) {
        if (position == SupportMainView.ACTIVE_TICKETS_PAGE_POSITION) view?.removeTabBadge()
    }

    fun onBackClicked() {
        interactor?.back()
    }
}

class SupportMainRouter(private val overTheMap: androidx.navigation.NavController? = null) : BaseRouter<SupportMainInteractor>() {
    /**
     * Uses the over-the-map controller when the router was built with one; otherwise it uses the
     * base router's own controller.
     */
    override fun navigateUp() {
        (overTheMap ?: navigationController)?.navigateUp()
    }
}

/** The tabs' pages, made by the support screen's own fragment manager. */
class SupportMainPagerAdapter(private val controller: Fragment, private val pages: List<SupportPage>) :
    FragmentStatePagerAdapter(controller.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = pages.size
    /**
     * Returns the fragment instance held in the page list, the same one each time the adapter asks
     * for that position.
     */
    override fun getItem(position: Int): Fragment = pages[position].fragment
    /**
     * The page's title is a string resource id, resolved through the controller fragment.
     */
    override fun getPageTitle(position: Int): CharSequence = controller.getString(pages[position].title)
}
