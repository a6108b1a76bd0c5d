/*
 * Drives the home pager screen. It builds the tab bar from two feature flags, styles tab titles as
 * spannable text, keeps tab badges and the loyalty tab title up to date, and sends tap analytics.
 * Calls flow one way: view events arrive here, actions go to the interactor, and UI updates go
 * back to the view. Every view and interactor access is null-safe, so with either absent those
 * calls do nothing. init() must run before any event is reported, because it injects the lateinit
 * reportManagerHelper.
 */
package home.pager2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

import app.galdeto.passenger.R

import core.common.util.manager.analytics.json.JsonParams
import app.deeplink.ReportManagerHelper
import app.syribex.model.BaseServicePresentation
import app.ui.animation.getColor
import app.ui.animation.getString

import cab.snapp.arch.protocol.BasePresenter
import app.rider.passenger.BaseApplication
import cab.tallano.superapp.units.home_pager2.HomePager2View

import javax.inject.Inject

class HomePager2Presenter : BasePresenter<HomePager2View, HomePager2Interactor>() {

    fun init() {
        BaseApplication.get().appComponent!!.inject(this)
    }

    fun onAddCreditClick() {
        interactor?.routToAddCredit()
        // The event key is the ride state, so the same tap is logged under InRide or PreRide.
        reportTapEvent(getRideState(), "TapTopUp")
    }

    fun routToProfileSideMenu() {
        interactor?.routToProfileSideMenu()
        reportTapEvent(getRideState(), "TapOnUserprofileHome")
    }

    /**
     * Only an explicit true from isInRide() gives InRide; a null interactor counts as PreRide.
     */
    fun getRideState() = if (interactor?.isInRide() == true) "InRide" else "PreRide"

    private fun reportTapEvent(side: String, title: String) {
        // Builds a one-pair payload, for example key PreRide with value TapTopUp.
        val params = JsonParams.JsonBuilder()
            .addKeyValue(side, title)
            .build()
        sendReportEvent(params)
    }

    private fun sendReportEvent(params: shared.json.AnalyticsEvent) {
        // The payload is sent nested under the interactor's events root name, which is null when
        // there is no interactor.
        reportManagerHelper.sendNestedEventViaAppmetrica(
            interactor?.getEventsRootName(),
            params
        )
    }


    fun getCurrentTabName() = view?.getCurrentTabName()
    fun setCurrentTab(tabName: String) = view?.setCurrentTab(tabName)

    fun reportTapOnTabToAppMetrica(tabName: String) {
        when (tabName) {
            // The voucher tap builds its payload differently: the TapOnVoucher/Show pair is passed
            // through addOuterKeyToCurrentAsValue(NAVBAR) instead of a Navbar/TapOnVoucher pair.
            // Tab names other than the three IDs send nothing.
            VOUCHER_CENTER_TAB_ID -> sendReportEvent(JsonParams.JsonBuilder().addKeyValue(TAP_ON_VOUCHER, SHOW).addOuterKeyToCurrentAsValue(NAVBAR).build())
            LOYALTY_TAB_ID -> reportTapEvent(NAVBAR, TAP_ON_LOYALTY)
            HOME_TAB_ID -> reportTapEvent(NAVBAR, TAP_ON_HOME)
        }
    }

    fun tallanoLogoClicked() {
        // The payload is built from addOuterKeyToCurrentAsValue alone, with no key/value pair
        // added first.
        sendReportEvent(JsonParams.JsonBuilder().addOuterKeyToCurrentAsValue(TAP_ON_TALLANO_LOGO).build())
    }

    fun onLoyaltyPointError() {
        showClubAsLoyaltyTabTitle()
    }

    fun onLoyaltyPointReady(loyaltyPoint: Long) {
        // The title is built in two styled parts. For example, 1250 becomes a bold "1250 " in the
        // tab title colour, followed by the points label in normal weight and the loyalty point
        // colour. The trailing space separates the number from the label.
        val pointSpannableText = SpannableStringBuilder()
        pointSpannableText.append(
            buildStyledText(
                "$loyaltyPoint ",
                Typeface.BOLD,
                R.color.super_app_home_pager_tab_title_color,
            ),
        )
        pointSpannableText.append(
            getSpannableString(
                R.string.super_app_home_points_label,
                Typeface.NORMAL,
                R.color.super_app_home_pager_loyalty_point_color,

                ),
        )
        view?.updateLoyaltyTab(pointSpannableText)
    }

    @Inject
    lateinit var reportManagerHelper: ReportManagerHelper

    fun setupHomePagerTabs(isVoucherCenterEnabled: Boolean, isLoyaltyEnabled: Boolean) {
        // The Home tab is added only when another tab will be too, so with both flags off no tabs
        // are added. The order is always Home, Loyalty, Vouchers; loyalty alone gives Home then
        // Loyalty.
        if (isVoucherCenterEnabled || isLoyaltyEnabled)
            view?.addTab(HOME_TAB_ID, R.drawable.super_app_ic_tab_home, getSpannableString(R.string.super_app_bottom_nav_title_home, Typeface.BOLD, R.color.super_app_home_pager_tab_title_color))
        if (isLoyaltyEnabled)
            // The loyalty tab starts with the bare points label. Its title is later replaced
            // through updateLoyaltyTab by onLoyaltyPointReady or showClubAsLoyaltyTabTitle.
            view?.addTab(
                LOYALTY_TAB_ID,
                R.drawable.super_app_ic_tab_loyalty,
                getSpannableString(
                    R.string.super_app_home_points_label,
                    Typeface.NORMAL,
                    R.color.super_app_home_pager_loyalty_point_color,
                ),
                showPoint = true,
            )
        if (isVoucherCenterEnabled)
            view?.addTab(VOUCHER_CENTER_TAB_ID, R.drawable.super_app_ic_tab_vocuchers, getSpannableString(R.string.super_app_bottom_nav_title_vouchers, Typeface.BOLD, R.color.super_app_home_pager_tab_title_color))
    }

    fun setBadge(name: String, badgeCount: Int): HomePager2View? = view?.apply {
        // Zero removes the badge, 100 or more shows the capped resource string, and any other
        // count shows its digits; for example, 7 shows "7".
        if (badgeCount == 0)
            removeBadge(name)
        else if (badgeCount >= 100)
            setBadge(name, R.string.super_app_max_badge_value)
        else
            setBadge(name, badgeCount.toString())
    }

    fun setupHomeViewPager(fragmentManager: FragmentManager): Unit? = view?.setupHomeViewPager(fragmentManager)
    fun prepareLoyaltyUnit(loyaltyServiceItem: BaseServicePresentation): Unit? = view?.prepareLoyaltyUnit(loyaltyServiceItem)

    fun showClubAsLoyaltyTabTitle() {
        view?.updateLoyaltyTab(getSpannableString(R.string.super_app_bottom_nav_title_club, Typeface.BOLD, R.color.super_app_home_pager_tab_title_color))
    }

    fun showPointAsLoyaltyTabTitle() {
        // A null point, or a null interactor, falls back to the club title.
        interactor?.getLoyaltyPoint()?.let { onLoyaltyPointReady(it) }
            ?: kotlin.run { onLoyaltyPointError() }
    }

    /**
     * Returns null when there is no view, so the text passed on to addTab or updateLoyaltyTab is
     * null too.
     */
    private fun getSpannableString(@StringRes titleResId: Int, fontStyle: Int, @ColorRes labelColor: Int): Spannable? = view?.getString(titleResId)?.let { buildStyledText(it, fontStyle, labelColor) }
    /**
     * Both spans cover 0 to text.length with exclusive bounds. Text appended later, as in
     * onLoyaltyPointReady, therefore keeps its own styling rather than taking on these spans.
     */
    private fun buildStyledText(text: String, fontStyle: Int, @ColorRes labelColor: Int): Spannable? = view?.getColor(labelColor)?.let { color ->
        SpannableString(text).apply {
            setSpan(
                StyleSpan(fontStyle),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                ForegroundColorSpan(color),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    companion object {
        const val HOME_TAB_ID = "TAB_HOME"
        const val LOYALTY_TAB_ID = "TAB_LOYALTY"
        const val VOUCHER_CENTER_TAB_ID = "TAB_VOUCHER_CENTER"

        private const val NAVBAR = "Navbar"
        private const val TAP_ON_HOME = "TapOnHome"
        private const val TAP_ON_LOYALTY = "TapOnLoyalty"
        private const val TAP_ON_VOUCHER = "TapOnVoucher"
        private const val SHOW = "Show"
        private const val TAP_ON_TALLANO_LOGO = "TapOnTallanoLogo"
    }
}
