package app.superapp.home.ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import app.galdeto.passenger.R
import app.deeplink.LocaleUtils
import app.deeplink.NoInternetDialog
import app.coachmark.CoachMarkManager
import app.deeplink.ReportManagerHelper
import core.common.util.manager.analytics.json.JsonParams.JsonBuilder
import extensions.formatLong
import app.superapp.syribex.BannerPagerSectionResponse
import app.superapp.syribex.BannerSection
import app.superapp.syribex.CardItemResponse
import app.superapp.syribex.SyriBexSectionResponse
import app.superapp.syribex.HomeResponse
import app.superapp.syribex.PointsResponse
import app.superapp.syribex.SyriBexResponse
import app.superapp.syribex.ServiceSection
import app.syribex.model.BannerPagerItem
import app.syribex.model.BannersItem
import app.syribex.model.BaseServicePresentation
import app.syribex.model.PresentationBase
import app.syribex.model.SyriBex
import app.syribex.model.SyriBexItem
import app.syribex.model.PromotionItem
import app.syribex.model.ServiceBanner
import app.syribex.model.ServicePresentation
import app.syribex.model.ServicesItem
import app.bundle.toBannerPresentation
import app.bundle.toPresentation
import app.bundle.toServicePresentation
import cab.snapp.arch.protocol.BasePresenter
import app.rider.passenger.BaseApplication
import cab.tallano.passenger.data.cab.ride.model.RideSummaryEntity
import cab.snapp.superapp.units.home.HomeView
import com.google.android.gms.common.api.ResolvableApiException
import javax.inject.Inject
import shared.json.AnalyticsEvent

@Suppress("NestedBlockDepth", "LongMethod", "ComplexMethod")
class HomePresenter : BasePresenter<HomeView, HomeInteractor>() {
    @Inject
    lateinit var reportManagerHelper: ReportManagerHelper

    @Inject
    lateinit var coachMarkManager: CoachMarkManager

    var locationDialogListener: View.OnClickListener = LocationSettingsClickListener()
    var permissionDialogListener: View.OnClickListener = PermissionDialogClickListener()

    private var dialogShown = false

    fun init() {
        BaseApplication.get().appComponent!!.inject(this)
    }

    /*=================================
    *           Super App Home Views
    ==================================*/

    @Suppress("LongMethod")
    fun onHomeContentProvided(
        homeContent: HomeResponse,
        isContentToBeAppended: Boolean,
    ) {
        view?.onHomeContentProvided(
            mutableListOf<PresentationBase>().apply {
                // Promotions are added only on a full (non-append) load, and always as the first
                // list entry.
                if (isContentToBeAppended.not()) {
                    homeContent.promotions
                        ?.let { promotionResponse ->
                            PromotionItem().apply {
                                enabled = promotionResponse.isEnabled
                                isLoyaltyEnabled = homeContent.loyalty?.isEnabled ?: false
                                items = promotionResponse.items?.toServicePresentation()
                            }
                        }?.also(::add)
                }
                val bottomBarItems = mutableListOf<ServicePresentation>()
                // Sections keep the order they arrive in, and unknown types add nothing. Each cast
                // relies on getType() matching the section's class; a mismatch throws
                // ClassCastException.
                homeContent.sections.forEach { section ->
                    when (section.getType()) {
                        "banner" -> {
                            section as BannerSection
                            // A null or empty banner list adds no row for this section.
                            section.banners?.takeIf { it.isNotEmpty() }?.let { banners ->
                                BannersItem().apply {
                                    title = section.title
                                    subtitle = section.subtitle
                                    tintColor =
                                        section.tintColor?.let {
                                            // Color.parseColor throws on a malformed or unknown
                                            // colour string. That case gives a null tint instead
                                            // of failing the whole home list.
                                            try {
                                                Color.parseColor(it)
                                            } catch (e: Exception) {
                                                null
                                            }
                                        }
                                    sectionSize = section.sectionSize
                                    bannerWidth = section.bannerWidth
                                    moreItem = section.seeMore?.toPresentation()
                                    items = banners.toBannerPresentation()
                                }.also(::add)
                            }
                        }

                        "slider" -> {
                            section as BannerPagerSectionResponse
                            // An empty slider adds no row.
                            section.banners.takeIf { it.isNotEmpty() }?.let { banners ->
                                BannerPagerItem()
                                    .apply {
                                        items = banners.toBannerPresentation()
                                        sectionSize = section.sectionSize
                                    }.also(::add)
                            }
                        }

                        "service" -> {
                            section as ServiceSection
                            val sectionServices = ServiceListMapper(section).allServices.toMutableList()
                            // Only appended content feeds the bottom bar. Across all service
                            // sections together it holds at most BOTTOM_BAR_TOTAL_ITEM_COUNT (4)
                            // non-regular services, and earlier sections fill it first. For
                            // example, if the first section has 3 such services and the second has
                            // 5, it takes 3 and then 1.
                            if (isContentToBeAppended && bottomBarItems.size < BOTTOM_BAR_TOTAL_ITEM_COUNT) {
                                bottomBarItems.addAll(
                                    sectionServices
                                        .filterNot { it.isRegular() }
                                        .take(BOTTOM_BAR_TOTAL_ITEM_COUNT - bottomBarItems.size),
                                )
                                // Items moved to the bottom bar are taken out of this section's
                                // list, so no service shows in both places. A section whose
                                // services all moved is then left out by the check below.
                                sectionServices.removeAll(bottomBarItems)
                            }
                            if (sectionServices.isNotEmpty()) {
                                ServicesItem()
                                    .apply {
                                        title = section.title
                                        items = sectionServices
                                    }.also(::add)
                            }
                        }

                        "dynamic_card" -> {
                            section as SyriBexSectionResponse
                            // The card is added with no content. Its cards are fetched later by id
                            // and size through onFindVisibleSyriBex once it is visible.
                            SyriBexItem()
                                .apply {
                                    title = section.title
                                    subtitle = section.subtitle
                                    tintColor =
                                        section.tintColor?.let {
                                            try {
                                                Color.parseColor(it)
                                            } catch (e: Exception) {
                                                null
                                            }
                                        }
                                    moreItem = section.seeMore?.toPresentation()
                                    size = section.size
                                    id = section.id
                                }.also(::add)
                        }
                    }
                }
                // This runs while the list is still being built, so the bottom bar is set up
                // before the view receives the content. It is never called with an empty list.
                if (bottomBarItems.isNotEmpty()) {
                    view?.setupBottomBar(bottomBarItems)
                }
            },
        )
    }

    fun onRideDataReady(
        it: RideSummaryEntity,
        state: Int,
    ) {
        view?.updateRideView(it, state)
    }

    /**
     * This is synchronized on the presenter. The card is marked loading before the fetch starts,
     * so the state is already set when the result or error comes back.
     */
    @Synchronized
    fun onFindVisibleSyriBex(syriBexItem: SyriBexItem) {
        syriBexItem.state = DYNAMIC_CARD_STATE_LOADING
        interactor?.fetchDynamicCards(syriBexItem.id, syriBexItem.size)
    }

    fun onDynamicCardsReady(
        sectionName: String,
        items: List<CardItemResponse>,
    ) {
        // Results are matched by section name and carry the DONE state. Each card is mapped using
        // the view's resources.
        view?.updateSyriBexView(sectionName, DYNAMIC_CARD_STATE_DONE, items.map { it.toPresentation(view!!.resources) })
    }
    fun onDynamicCardsError(sectionName: String) {
        view?.updateSyriBexView(sectionName, DYNAMIC_CARD_STATE_ERROR, null)
    }

    /** The interactor's fetched cards for a section, shown as that section's dynamic cards. */
    fun updateFetchedCards(cards: SyriBexResponse, sectionName: String) {
        onDynamicCardsReady(sectionName, cards.items.orEmpty())
    }

    fun onSyriBexFetchFail(sectionName: String) {
        onDynamicCardsError(sectionName)
    }

    /** A points answer without a point leaves the shown points as they are. */
    fun onPointUpdated(points: PointsResponse) {
        points.point?.let { setCurrentPoint(it) }
    }

    /*
     * Called by HomeInteractor. The view has a credit text and a content list; the loading,
     * credit-image, credit-error, home-type toggle and nearby-map-icon parts it lacks stay no-ops.
     */
    fun setCreditTitle(title: String) {
        view?.setCreditText(title)
    }

    fun setImageToCreditSection(imageUrl: String) {}

    fun hideCreditLoading() {}

    fun setCreditGeneralErrorHappened() {}

    fun notifyHomeReadyFromResponseWrapper() {}

    fun onHomeContentReceived(homeContent: HomeResponse) {
        onHomeContentProvided(homeContent, false)
    }

    fun hideHomeTypeToggle() {}

    fun hideLoading() {}

    fun setNearbySuperAppMapIconToDefaultState() {}

    fun cameraMoved(location: android.location.Location, isUserMoved: Boolean, isAnimated: Boolean, isFirstTime: Boolean) {}

    fun handleSuperAppNewDesign() {
        view?.handleSuperAppNewDesign()
    }

    /**
     * Shows the user's total point.
     *
     * @param point the user total point
     */
    fun setCurrentPoint(point: Long) {
        view?.setPointText((point))
    }

    /**
     * If the credit is positive, it shows the credit, else it shows a layout to charge user credit.
     *
     * @param credit is current user credit.
     */
    fun setCurrentCredit(credit: Long) {
        // Zero and negative credit both show the top-up layout rather than an amount.
        if (credit <= 0) {
            view?.showAddCreditLayout()
        } else {
            // The number is grouped first, then its digits are converted for the current locale.
            val creditString = LocaleUtils.changeNumbersBasedOnCurrentLocale(credit.formatLong())
            view?.hideAddCreditLayout()
            view?.setCreditText(creditString)
        }
    }

    /**
     * Opens the credit bottom sheet and reports the tap.
     */
    fun addCreditClicked() {
        view?.openCreditBottomSheet()
        reportKeyValueToAppMetrica(getRideStateName(), TAP_TOP_UP)
    }

    fun onMoreButtonHided() {
        // The counter is read, incremented and saved. With no interactor, the read counts as 0 and
        // the save is skipped.
        val scrollToBannersSectionTimes: Int = (interactor?.scrollToBannersSectionTimes ?: 0) + 1
        interactor?.saveScrollToBannersSectionTimes(scrollToBannersSectionTimes)
        reportEventToAppMetrica(SCROLL_TO_HIDE)
    }

    fun reportHomeShowToAppMetrica(hasPromotion: Boolean) {
        // One home show is reported as a ride-state key/value event, a plain event, a Firebase
        // event and Adjust attributes. The promotion reports are added only when a promotion is
        // present.
        reportKeyValueToAppMetrica(getRideStateName(), SHOW)
        reportEventToAppMetrica(SHOW)
        reportFirebaseEvent(SHOW)
        sendAdjustUserAttributes(SHOW)
        if (hasPromotion) {
            reportNestedToAppMetrica(getRideStateName(), PROMOTION, SHOW)
            reportKeyValueToAppMetrica(PROMOTION, SHOW)
        }
    }

    fun reportTapOnMoreOnTallanoToAppmetrica() {
        reportEventToAppMetrica(TAP_ON_MORE)
    }

    /**
     * Send a nested event to AppMetrica.
     *
     * @param outerKey outer key
     * @param key inner key to be set as value of the outer key.
     * @param value the value related to the inner key.
     */
    fun reportNestedToAppMetrica(
        outerKey: String,
        key: String,
        value: String,
    ) {
        val reportContent =
            JsonBuilder()
                .addKeyValue(key, value)
                .addOuterKeyToCurrentAsValue(outerKey)
                .build()
        sendAppMetricaEvent(reportContent)
    }

    /**
     * Send a key-value event to AppMetrica.
     *
     * @param key the key to set the value.
     * @param value the value related to the key.
     */
    fun reportKeyValueToAppMetrica(
        key: String,
        value: String,
    ) {
        val reportContent = JsonBuilder().addKeyValue(key, value).build()
        sendAppMetricaEvent(reportContent)
    }

    /**
     * Sends a home event to AppMetrica with a specific event name as key, not an inner key and value.
     * @param key the event name.
     */
    private fun reportEventToAppMetrica(key: String) {
        // Only the event name is sent, with no inner key/value pair.
        sendAppMetricaEvent(JsonBuilder().addOuterKeyToCurrentAsValue(key).build())
    }

    /**
     * Pass the AppMetrica event to ReportManagerHelper
     * @param eventJson the json Object that should be report
     */
    private fun sendAppMetricaEvent(eventJson: AnalyticsEvent) {
        // Every AppMetrica report is nested under the interactor's events root name. That name is
        // null when there is no interactor.
        reportManagerHelper.sendNestedEventViaAppmetrica(interactor?.eventsRootName, eventJson)
    }

    /**
     * Report Firebase event
     * @param currentScreenName the event name appended to the events root name.
     */
    private fun reportFirebaseEvent(currentScreenName: String) {
        // The root name and screen name or track id are joined with no separator.
        reportManagerHelper.reportFirebaseAnalyticsEvent(interactor?.eventsRootName + currentScreenName)
    }

    fun sendAdjustUserAttributes(trackId: String) {
        // Adjust attributes are sent only for track ids that map to a token. The phone number is
        // read only in that case.
        val token = reportManagerHelper.convertTrackIdToAdjustToken(trackId)
        if (token != null) {
            val phoneNumber = reportManagerHelper.getUserCellPhone()
            reportManagerHelper.sendUserAttributesViaAdjust(token, phoneNumber)
        }
    }

    /*=================================
    *            End Super App Home Views
    ==================================*/

    /**
     * Asks the view to find the visible dynamic cards.
     */
    fun findVisibleDynamicCards() {
        view?.findVisibleDynamicCards(
            1,
            3,
        )
    }

    /*
    * Common
    * */

    fun showError(message: String) {
        view?.showToast(message)
    }

    fun setStatusBarColor(colorRes: Int) {
        val activity = view?.context
        if (activity is Activity) {
            view?.updateStatusBarColor(colorRes)
        }
    }

    /**
     * If there is no internet connection for this app, this function will be trigger an internet connection dialog and shows it to user.
     */
    fun onNoInternetConnection() {
        view?.context?.let {
            val dialog = NoInternetDialog(it)
            dialog.showNoInternetDialog()
        }
    }

    /**
     * If location is not available in user device, it shows a dialog to turn on it. This dialog, like the permission dialog, is shown only once.
     *
     * @param e is the data we need to turn on the location dialog.
     */
    fun onLocationIsUnavailable(e: ResolvableApiException?) {
        // One flag guards both the location and the permission dialogs. Once either has been
        // shown, neither is shown again for this presenter, because nothing here resets it.
        if (dialogShown) return
        dialogShown = true
        if (e == null) {
            view?.showNoLocationDialog(locationDialogListener, null)
        } else {
            // A resolvable exception gets a listener that holds both the presenter and the
            // exception. Without one, the default location-settings listener is used.
            view?.showNoLocationDialog(LocationSettingClickListener(this, e), null)
        }
    }

    /**
     * If user doesn't grant permission to access this app location, it shows a dialog to give access to location to this app, if no such dialog was shown before.
     */
    fun onPermissionRequestIsDenied() {
        // This shares dialogShown with onLocationIsUnavailable.
        if (dialogShown) return
        dialogShown = true
        view?.showNoPermissionDialog(permissionDialogListener, null)
    }

    /**
     * Returns the ride state name used in the reports, depending on whether the user is in a ride.
     */
    private fun getRideStateName() = if (interactor?.isInRide == true) InRide else PreRide

    fun showBottomBarCoachMark() {
        view?.addCoachMark(coachMarkManager)
    }

    /*=================================
    *            Click Listeners
    ==================================*/

    fun updateStatusBarColor(blackText: Boolean) {
        // A true value picks the white status bar colour, and false picks pale gray.
        if (blackText) {
            view?.updateStatusBarColor(R.color.white)
        } else {
            view?.updateStatusBarColor(R.color.pale_gray)
        }
    }

    fun showHomeMoreButton() {
        view?.showMoreButton()
    }

    fun onRideStateActionButtonClicked() {
        interactor?.onRideStateActionButtonClicked()
    }

    fun onRideStateCardClicked() {
        interactor?.onRideStateActionCardClicked()
    }

    fun serviceSelected(service: ServicePresentation) {
        interactor?.serviceSelected(service)
    }

    fun onClickPoint() {
        interactor?.clubPointSelected()
        reportKeyValueToAppMetrica(getRideStateName(), TAP_ON_POINT)
        reportEventToAppMetrica(TAP_ON_POINT)
    }

    fun bannerSeeMoreItemSelected(service: BaseServicePresentation) {
        interactor?.serviceSelected(service)
        // The track id is reported to AppMetrica (nested and flat), Firebase and Adjust. The same
        // pattern repeats in the selection handlers below.
        val trackId = service.trackId
        reportNestedToAppMetrica(getRideStateName(), TAP_ON_MORE_ITEM, trackId)
        reportKeyValueToAppMetrica(TAP_ON_MORE_ITEM, trackId)
        reportFirebaseEvent(trackId)
        sendAdjustUserAttributes(trackId)
    }

    fun syriBexSelected(syriBex: SyriBex) {
        interactor?.serviceSelected(syriBex)
        val trackId = syriBex.trackId
        // Dynamic cards and banners are reported under the same Banners key.
        reportNestedToAppMetrica(getRideStateName(), BANNERS, trackId)
        reportKeyValueToAppMetrica(BANNERS, trackId)
        reportFirebaseEvent(trackId)
        sendAdjustUserAttributes(trackId)
    }

    fun bannerSelected(banner: ServiceBanner) {
        interactor?.serviceSelected(banner)
        val trackId = banner.trackId
        reportNestedToAppMetrica(getRideStateName(), BANNERS, trackId)
        reportKeyValueToAppMetrica(BANNERS, trackId)
        reportFirebaseEvent(trackId)
        sendAdjustUserAttributes(trackId)
    }

    /**
     * If Promotion item gets clicked, This function will be triggered.
     *
     * @param trackId trackId of the clicked service
     */
    fun reportTapOnPromotionToAppMetrica(trackId: String) {
        reportNestedToAppMetrica(getRideStateName(), PROMOTION, trackId)
        // The flat report uses the Services key, while the nested one uses Promotion.
        reportKeyValueToAppMetrica(SERVICES, trackId)
        reportFirebaseEvent(trackId)
        sendAdjustUserAttributes(trackId)
    }

    /**
     * If Service item gets clicked, This function will be triggered.
     *
     * @param trackId trackId of the clicked service
     */
    fun reportTapOnServicesToAppMetrica(trackId: String) {
        reportNestedToAppMetrica(getRideStateName(), SERVICES, trackId)
        reportKeyValueToAppMetrica(SERVICES, trackId)
        reportFirebaseEvent(trackId)
        sendAdjustUserAttributes(trackId)
    }

    fun cancelSuperAppServicesBottomSheet() {
        view?.closeServicesBottomSheet()
    }

    fun displayRideIsFreeDialog() {
        view?.displayRideIsFreeDialog()
    }

    /**
     * These strings become analytics event keys, so renaming one changes the reported event names.
     * The state codes 2, 3 and 4 are passed to the view as dynamic card states.
     */
    companion object {
        private const val PreRide = "PreRide"
        private const val InRide = "InRide"
        private const val SCROLL_TO_HIDE = "ScrollToHideMoreOnTallano"
        private const val TAP_TOP_UP = "TapTopUp"
        private const val TAP_ON_MORE = "TapOnMoreOnTallano"
        private const val TAP_ON_MORE_ITEM = "TapOnMore"
        private const val SHOW = "Show"
        private const val PROMOTION = "Promotion"
        private const val TAP_ON_POINT = "TapOnPoint"
        private const val BANNERS = "Banners"
        private const val SERVICES = "Services"
        private const val BOTTOM_BAR_TOTAL_ITEM_COUNT = 4
        private const val DYNAMIC_CARD_STATE_LOADING = 2
        private const val DYNAMIC_CARD_STATE_DONE = 3
        private const val DYNAMIC_CARD_STATE_ERROR = 4
    }
}
