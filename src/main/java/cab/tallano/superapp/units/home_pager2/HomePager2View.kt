/*
 * Hosts the home tab bar and the pager beneath it, and keeps them in step through tab names, which
 * each tab carries as its tag. A selected tab moves the pager to the page of that name, drops the
 * tab's badge and reports the tap to the presenter. The presenter in turn calls back to add tabs,
 * set badges or switch the current tab. setupHomeViewPager must run before tabs are added, because
 * addTab compares each name with the pager adapter's current tab to choose the selected one.
 */
package cab.tallano.superapp.units.home_pager2

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.superapp.tabs.TabChangeListener
import app.superapp.tabs.TabPagerAdapter
import app.syribex.model.BaseServicePresentation
import butterknife.ButterKnife
import butterknife.Unbinder
import cab.tallano.arch.protocol.BaseView
import cab.tallano.snappuikit_old.ScrollableViewPager
import com.google.android.material.tabs.TabLayout
import home.pager2.HomePager2Presenter

/**
 * View of the second home pager: the logo, profile and add-credit buttons over the tabs (Home,
 * Loyalty, Vouchers), each tab named by its tab name and shown by [TabPagerAdapter].
 */
class HomePager2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BaseView<HomePager2Presenter> {

    /**
     * Filled by ButterKnife in onFinishInflate and null before that; the methods here check for
     * null and skip their work.
     */
    @JvmField var homeTabLayout: TabLayout? = null
    @JvmField var homeViewPager: ScrollableViewPager? = null

    private var homePresenter: HomePager2Presenter? = null
    var tabPagerAdapter: TabPagerAdapter? = null
    private var unbinder: Unbinder? = null
    private var loyaltyTab: TabLayout.Tab? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        unbinder = ButterKnife.bind(this, this)
        homeTabLayout?.addOnTabSelectedListener(object : TabChangeListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a String tag are ignored, since the name is the key into the pager
                // adapter and the badges.
                val name = tab.tag as? String ?: return
                tabPagerAdapter?.setCurrentItem(name)
                removeBadge(name)
                homePresenter?.reportTapOnTabToAppMetrica(name)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) =
                TabChangeListener.TabChangeListenerDefaults.onTabUnselected(this, tab)

            override fun onTabReselected(tab: TabLayout.Tab) =
                TabChangeListener.TabChangeListenerDefaults.onTabReselected(this, tab)
        })
    }

    override fun setPresenter(presenter: HomePager2Presenter?) {
        homePresenter = presenter
    }

    fun setupHomeViewPager(fragmentManager: FragmentManager) {
        if (tabPagerAdapter == null) {
            // Created only once, so calling setup again reattaches the same adapter. Only the
            // shown fragment is resumed; the others stay at most started.
            tabPagerAdapter = TabPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, homeViewPager)
        }
        homeViewPager?.apply {
            // Keeps up to three pages on each side of the current one alive instead of recreating
            // them on each switch.
            offscreenPageLimit = 3
            setCanScroll(false)
            adapter = tabPagerAdapter
        }
        tabPagerAdapter?.setCurrentItem(HomePager2Presenter.HOME_TAB_ID)
    }

    fun prepareLoyaltyUnit(loyaltyServiceItem: BaseServicePresentation) {
        tabPagerAdapter?.prepareLoyaltyUnit(loyaltyServiceItem)
    }

    /** Adds a tab under its name; the tab that shows the points is the one [updateLoyaltyTab] retitles. */
    fun addTab(name: String, @DrawableRes icon: Int, title: Spannable?, showPoint: Boolean = false) {
        val tabLayout = homeTabLayout ?: return
        val tab = tabLayout.newTab().setTag(name).setIcon(icon).setText(title)
        // The last tab added with showPoint is the one updateLoyaltyTab changes; before such a tab
        // exists, that call does nothing.
        if (showPoint) loyaltyTab = tab
        // Passing true selects the tab, which also runs the selection listener above, clearing its
        // badge and reporting it as for a tap.
        tabLayout.addTab(tab, name == getCurrentTabName())
        tabLayout.visibility = VISIBLE
    }

    fun updateLoyaltyTab(title: Spannable?) {
        loyaltyTab?.text = title
    }

    fun getCurrentTabName(): String? = tabPagerAdapter?.getCurrentTabName()

    fun setCurrentTab(tabName: String) {
        val tab = findTab(tabName)
        // A bound tab is selected so the listener runs. Without one, the pager is switched
        // directly, with no badge change and no report.
        if (tab != null) tab.select() else tabPagerAdapter?.setCurrentItem(tabName)
    }

    fun setBadge(tabName: String, text: String) {
        findTab(tabName)?.orCreateBadge?.apply {
            val number = text.toIntOrNull()
            // Non-numeric text clears any number but still shows the badge, as a badge without a
            // count.
            if (number != null) setNumber(number) else clearNumber()
            isVisible = true
        }
    }

    fun setBadge(tabName: String, @StringRes text: Int) {
        findTab(tabName)?.orCreateBadge?.apply {
            // The character limit is taken from the string's length while the number stays fixed
            // at 100, so the resource decides only how many characters the badge may show.
            maxCharacterCount = context.getString(text).length
            setNumber(100)
            isVisible = true
        }
    }

    fun removeBadge(tabName: String) {
        findTab(tabName)?.removeBadge()
    }

    fun onClickTallanoLogo() {
        homePresenter?.tallanoLogoClicked()
    }

    fun onClickProfile() {
        homePresenter?.routToProfileSideMenu()
    }

    fun onClickWallet() {
        homePresenter?.onAddCreditClick()
    }

    private fun findTab(tabName: String): TabLayout.Tab? {
        val tabLayout = homeTabLayout ?: return null
        // A linear scan by tag; it returns null when the layout is unbound or no tab carries that
        // name.
        return (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it) }.firstOrNull { it?.tag == tabName }
    }
}
