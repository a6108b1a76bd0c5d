/*
 * Builds the support home screen as a ViewPager of three fragment pages with linked tabs, and
 * reports the selected tab to the presenter. bind must come first, because every view getter reads
 * the binding. setupViewPager then links the tabs, the listener and the adapter, and unBind
 * detaches the listener before dropping the binding. Tab changes reach presenter.onTabSelected
 * through pageChangeListener, whether they come from a swipe or are replayed through
 * scheduleViewPagerSelection.
 */
package cab.snapp.support.impl.units.support_main

import runnables.ReportFabShrinkTask

import clicklisteners.NavigationClickListener

import supportpages.SupportPage

import cab.snapp.support.impl.R

import databinding.SupportMainBinding

import activetickets.ActiveTicketsFragment

import supporthelp.SupportHelpFragment

import supporthistory.SupportHistoryFragment

import supportmain.SupportMainPagerAdapter
import supportmain.SupportMainPresenter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.snappuikit.tab.SnappTabLayout
import cab.snapp.snappuikit.toolbar.SnappToolbar

class SupportMainView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), BaseViewWithBinding<SupportMainPresenter, SupportMainBinding> {

    private var presenter: SupportMainPresenter? = null
    /**
     * Throws NullPointerException if used before bind or after unBind.
     */
    private val binding get() = binding_!!
    private var binding_: SupportMainBinding? = null

    private val viewPager: ViewPager get() = binding.supportViewPager
    private val tabLayout: SnappTabLayout get() = binding.supportTabLayout
    private val toolbar: SnappToolbar get() = binding.supportToolbar

    /**
     * The fragments are created along with the view. The list is reassigned only when
     * setupViewPager reverses it for right-to-left layouts.
     */
    var pages = listOf(
        SupportPage(HELP_PAGE_POSITION, R.string.support_help, SupportHelpFragment()),
        SupportPage(ACTIVE_TICKETS_PAGE_POSITION, R.string.support_active_tickets, ActiveTicketsFragment()),
        SupportPage(HISTORY_PAGE_POSITION, R.string.support_history, SupportHistoryFragment())
    )

    companion object {
        const val PAGE_COUNT = 3
        const val HELP_PAGE_POSITION = 0
        const val ACTIVE_TICKETS_PAGE_POSITION = 1
        const val HISTORY_PAGE_POSITION = 2
    }

    fun setupViewPager(controller: SupportMainController?, isRTL: Boolean) {
        tabLayout.setupWithViewPager(viewPager)
        // A limit of 3 keeps every one of the three pages alive, so switching tabs does not
        // recreate fragments.
        viewPager.offscreenPageLimit = PAGE_COUNT
        viewPager.addOnPageChangeListener(pageChangeListener)

        if (isRTL) {
            // Each call with isRTL true reverses the current list again, so a second call would
            // bring back left-to-right order.
            pages = pages.reversed()
        }

        controller?.let {
            viewPager.adapter = SupportMainPagerAdapter(it, pages)
        }

        if (isRTL) {
            // Pages are reversed, so start from the last one
            viewPager.currentItem = PAGE_COUNT
        } else {
            viewPager.currentItem = 0
            // The listener is not called for the initial page, so report it once posted
            post(ReportFabShrinkTask(this, 28))
        }
    }

    val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
        // The pages are reversed before the adapter receives them in right-to-left mode, so
        // position 0 then holds the history page. The value therefore need not match the
        // PAGE_POSITION constants.
        override fun onPageSelected(position: Int) {
            presenter?.onTabSelected(position)
        }
    }

    fun removeTabBadge(){
        // Index 1 is the active tickets tab in both orders, because reversing three pages leaves
        // the middle one in place.
        tabLayout.removeBadge(1)
    }

    fun setTabBadge(){
        tabLayout.setTabBadgeNumberAndColor(1, 0, R.attr.colorOnSecondary)
    }

    override fun unBind() {
        // This must run before binding_ is cleared, because the viewPager getter goes through the
        // non-null binding.
        viewPager.removeOnPageChangeListener(pageChangeListener)
        binding_ = null
    }

    override fun setPresenter(_presenter: SupportMainPresenter) {
        presenter = _presenter
    }

    override fun bind(binding: SupportMainBinding) {
        binding_ = binding

        toolbar.setNavigationOnClickListener(NavigationClickListener(this, 16))
    }

    fun scheduleViewPagerSelection() {
        selectCurrentPage()
    }

    private fun selectCurrentPage() {
        // Replays the current page through the listener, so the presenter hears about it without a
        // swipe.
        pageChangeListener.onPageSelected(viewPager.currentItem)
    }
}
