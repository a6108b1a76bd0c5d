/*
 * Hosts the main map screen. It binds the pin selectors, footer, header, call strip, buttons and
 * dialogs from a MainBinding, sends their clicks to a MainPresenter, and carries out the
 * presenter's commands to change what the map and pins show. Map drawing goes to marker helpers
 * and MapModule calls, all aimed at the same map fragment id. bind must run first, because the
 * views, listeners and subscriptions are set up there, and unBind undoes that work. Origin and
 * destination each have a plain selector pin and a suggested-pickup pin, and most show and hide
 * methods swap the two pins of a pair.
 */
package cab.snapp.cab.units.main

import address.Address
import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.call.api.model.InAppCallInfo
import cab.tallano.map.latlng.TallanoLatLng
import cab.snapp.map.personalized_places.api.domain.PersonalizedPlace
import cab.tallano.snappuikit.dialog.TallanoDialog2
import cab.snapp.snappdialog.widgets.SnappLoading
import cab.snapp.snappuikit.pin.SnappPinView
import cab.tallano.snappuikit.pinAnimation.PinAnimationView
import app.galdeto.passenger.R
import campaign.MapCampaign
import campaignmarkers.CampaignMarkerManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import databinding.MainBinding
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.location.dialog.InaccurateOriginClickListener
import app.location.dialog.MapGuideLayoutListener
import app.location.dialog.MapMoveFilter
import app.map.ride.MapPaddings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import dialogs.DialogManager
import inappcall.InAppCallUtils
import mainunit.MainPresenter
import mapmarker.MapMarkerController
import mapmodule.MapModule
import mappoint.MapPoint
import mapzoom.VehiclesZoomInfo
import mapzoom.ZoomPadding
import personalizedplaces.PersonalizedPlaceManager
import pickupsuggestion.PickupSuggestion
import pickupsuggestionmarkers.PickupSuggestionManager
import ridemarkers.MapRideMarkerManager
import ridemarkers.MapRideMarkersState
import ridewaiting.MapRideWaitingManager
import ridewaitingstate.MapRideWaitingState
import io.reactivex.disposables.Disposable
import searchhighlight.SearchResultHighlighter
import searchresult.SearchResultState
import snackbar.SnappSnackbar
import vehicle.Vehicle
import vehiclemarkers.VehicleIconFactory
import vehiclemarkers.VehiclesMarkerManager
import vehicletype.VehicleType
import app.ui.animation.getContextCompatColor
import app.ui.animation.getDimensionPixelSize
import extensions.getString
import app.ui.animation.isSoftKeyboardOpenObservable

class MainView : CoordinatorLayout, BaseViewWithBinding<MainPresenter, MainBinding> {

    /**
     * All eight map helpers target the same map fragment id. They are built in property
     * initializers, which run after the CoordinatorLayout super constructor, so context is already
     * set when they are created.
     */
    private val vehiclesMarkerManager = VehiclesMarkerManager(R.id.view_main_map_fragment)
    private val mapRideWaitingManager = MapRideWaitingManager(context, R.id.view_main_map_fragment)
    private val mapMarkerManager = MapMarkerController(R.id.view_main_map_fragment)
    private val pickupSuggestionManager = PickupSuggestionManager(context, R.id.view_main_map_fragment)
    private val campaignMarkerManager = CampaignMarkerManager(context, R.id.view_main_map_fragment)
    private val mapRideMarkerManager = MapRideMarkerManager(context, R.id.view_main_map_fragment)
    private val personalizedPlaceManager = PersonalizedPlaceManager(context, R.id.view_main_map_fragment)
    private val searchResultHighlighter = SearchResultHighlighter(R.id.view_main_map_fragment)

    /**
     * Java callers write this directly, and setPresenter writes it too. Every click handler reads
     * it at click time through ?., so a presenter set after bind is still reached, and a click
     * with no presenter is ignored.
     */
    @JvmField var presenter: MainPresenter? = null
    /**
     * Non-null only between bind and unBind; footerShimmer and updateInAppCallStrip read through
     * it, so they return null outside that window.
     */
    private var binding: MainBinding? = null

    // Second origin selector pin.
    private var originSelectorSuggestedPickup: SnappPinView? = null
    private var destinationSelector: PinAnimationView? = null
    private var destinationSelectorSuggestedPickup: SnappPinView? = null
    /**
     * Created in bind; the no-permission and no-location dialogs and their dismissal all go
     * through this one instance.
     */
    private var dialogManager: DialogManager? = null
    /**
     * Only bind assigns these containers, by id. The footer's view tree observer carries both
     * global layout listeners that unBind removes.
     */
    var footerContainerView: View? = null
        private set
    var headerContainerView: View? = null
        private set
    /**
     * Kept so unBind can remove the same listener instance that bind added; a new lambda at
     * removal time would not match.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var touchIntercepted = false
    private var softKeyboardCallback: Disposable? = null
    /**
     * Translated vertically by setPinVerticalOffset and put back to 0 in unBind.
     */
    @JvmField var pinContainerView: View? = null

    // The Java main presenter's side of this view (app.location.dialog.MainPresenter): my
    // location, the selector's shadow and dot, the update banner, its dialogs and the map paddings.
    @JvmField var locationSelectorShadowIv: View? = null
    private var locationSelectorDot: View? = null
    private var myLocationButton: View? = null
    private var updateBanner: View? = null
    /**
     * Each dialog field holds the last dialog of its kind, so its cancel method can reach it;
     * showing again replaces the reference.
     */
    private var updateDialog: AlertDialog? = null
    private var whatsNewDialog: AlertDialog? = null
    private var inaccurateOriginDialog: AlertDialog? = null
    /**
     * Holds the latest map paddings; as a BehaviorSubject it replays the last value to each new
     * subscriber of mapPaddingsSignal.
     */
    @JvmField val mapPaddingsSubject: BehaviorSubject<MapPaddings> = BehaviorSubject.create()
    @JvmField val mapPaddingsPaused = AtomicBoolean(false)
    @JvmField var skipMapGuideLayout = true
    private var mapGuideLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /** This main screen has no drawer: its side menu is a screen of its own. */
    val drawerBottomSheetBehavior: BottomSheetBehavior<View>? get() = null
    private var pinRotationDegrees: Float = 270f
    /**
     * Both pin states start at -1, and unBind puts them back to -1, so each bind starts from the
     * same state.
     */
    private var firstPinState: Int = -1
    private var secondPinState: Int = -1

    /**
     * Last value from the soft keyboard observable, mirrored to the presenter by
     * setSoftKeyboardIsOpen.
     */
    private var isSoftKeyboardOpen: Boolean = false

    private val smallPinScale = 2F
    private val largePinSize = 80F
    private val motionViewIds: List<Int> = listOf(
        R.id.view_main_footer_motion_container,
        R.id.view_cab_service_type_categories_background,
        R.id.driver_assigned_promotion_bar,
        R.id.driver_assigned_expand_layout
    )
    /**
     * Kept so dismissVoucherAppliedSnackBar can reach the last voucher snackbar; each
     * showVoucherAppliedSuccessSnackBar call replaces it.
     */
    private var voucherAppliedSnackBar: SnappSnackbar? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Stores the state before telling the presenter, so the field is already current if the
     * presenter calls back into this view.
     */
    private fun setSoftKeyboardIsOpen(keyboardIsOpen: Boolean) {
        isSoftKeyboardOpen = keyboardIsOpen
        presenter?.setSoftKeyboardIsOpen(keyboardIsOpen)
    }

    /**
     * These four getters return the pins assigned in bind, or null before it.
     */
    val originSelectorBtn: PinAnimationView? get() = originSelector
    val originSelectorSuggestedPickupBtn: SnappPinView? get() = originSelectorSuggestedPickup
    val destinationSelectorBtn: PinAnimationView? get() = destinationSelector
    val destinationSelectorSuggestedPickupBtn: SnappPinView? get() = destinationSelectorSuggestedPickup
    /**
     * Reads through binding, so it is null before bind and after unBind.
     */
    val footerShimmer: View? get() = binding?.itemMainFooterShimmer?.root
    private var originSelector: PinAnimationView? = null
    private var selectAddressDisposable: Disposable? = null
    private var selectAddressRadioDisposable: Disposable? = null
    private var selectAddressDialog: TallanoDialog2? = null
    private var loadingView: SnappLoading? = null

    override fun setPresenter(presenter: MainPresenter?) {
        this.presenter = presenter
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        touchIntercepted = true
        return super.onInterceptTouchEvent(event)
    }

    /**
     * The pin fields are taken from the binding before their click listeners are set, so each
     * listener lands on the bound view. Both footer layout listeners and the keyboard subscription
     * are created here and have to be released in unBind. If the binding is null, every
     * binding-backed field stays null and later calls on those views do nothing.
     */
    override fun bind(binding: MainBinding?) {
        this.binding = binding
        originSelector = binding?.viewMainOriginSelector
        originSelectorSuggestedPickup = binding?.viewMainOriginSelectorSuggestedPickup
        destinationSelectorSuggestedPickup = binding?.viewMainDestinationSelectorSuggestedPickup
        destinationSelector = binding?.viewMainDestinationSelector
        footerContainerView = findViewById(R.id.view_main_footer_fragment)
        headerContainerView = findViewById(R.id.view_main_header_fragment)
        pinContainerView = this.binding?.viewMainPinsContainer
        loadingView = this.binding?.loadingView
        originSelector?.setOnClickListener { presenter?.onOriginSelectorClick() }
        originSelectorSuggestedPickup?.setOnClickListener { presenter?.onOriginSelectorSuggestedPickupClick() }
        destinationSelector?.setOnClickListener { presenter?.onDestinationSelectorClick() }
        destinationSelectorSuggestedPickup?.setOnClickListener { presenter?.onDestinationSelectorSuggestedPickupClick() }
        this.binding?.inAppCallStrip?.setOnClickListener { presenter?.onStripCallClicked() }
        locationSelectorShadowIv = findViewById(R.id.view_main_location_selector_shadow)
        locationSelectorDot = findViewById(R.id.view_main_location_selector_dot)
        myLocationButton = findViewById(R.id.view_main_my_location_button)
        updateBanner = findViewById(R.id.view_main_update_banner)
        myLocationButton?.setOnClickListener { presenter?.onMyLocationClicked() }
        updateBanner?.setOnClickListener { presenter?.onUpdateBannerNewFeaturesBtnClicked() }
        mapGuideLayoutListener = MapGuideLayoutListener(this)
        footerContainerView?.viewTreeObserver?.addOnGlobalLayoutListener(mapGuideLayoutListener)

        dialogManager = DialogManager()

        // Runs on every global layout pass of the footer's view tree, not only when its size
        // changes.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { presenter?.onFooterLayoutChanged() }
        footerContainerView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)

        // If the keyboard observable is null, no subscription is made and softKeyboardCallback
        // stays null, which the ?. in unBind allows.
        softKeyboardCallback = isSoftKeyboardOpenObservable()
            ?.subscribe { isSoftKeyboardOpen -> setSoftKeyboardIsOpen(isSoftKeyboardOpen) }
    }

    /**
     * Only visible selectors are dragged. A GONE selector, such as the plain origin pin while its
     * suggested pin shows, is left as it is.
     */
    fun makePinSmall() {
        if (originSelector?.visibility == VISIBLE) {
            originSelector?.drag()
        }
        if (destinationSelector?.visibility == VISIBLE) {
            destinationSelector?.drag()
        }
    }

    /**
     * Mirrors makePinSmall with drop(), using the same visibility check for each pin.
     */
    fun makePinNormal() {
        if (originSelector?.visibility == VISIBLE) {
            originSelector?.drop()
        }
        if (destinationSelector?.visibility == VISIBLE) {
            destinationSelector?.drop()
        }
    }

    /**
     * The listeners go to DialogManager as given; nothing is shown when context is null.
     */
    fun showNoPermissionDialog(noPermissionPositiveClickListener: View.OnClickListener?, noPermissionNegativeClickListener: View.OnClickListener?) {
        context?.let {
            dialogManager?.showNoPermissionDialog(it, noPermissionPositiveClickListener, noPermissionNegativeClickListener)
        }
    }

    fun showNoLocationDialog(noLocationPositiveClickListener: View.OnClickListener?, noLocationNegativeClickListener: View.OnClickListener?) {
        context?.let {
            dialogManager?.showNoLocationDialog(it, noLocationPositiveClickListener, noLocationNegativeClickListener)
        }
    }

    /**
     * Calls dismissAll rather than a dismissal for the no-location dialog only, and only when
     * context is non-null.
     */
    fun cancelNoLocationDialog() {
        context?.let { dialogManager?.dismissAll() }
    }

    /**
     * The pixel size and the color are read from resources here, so the manager receives plain
     * values.
     */
    fun addMapCampaignMarkers(campaigns: List<MapCampaign>) {
        campaignMarkerManager.addMapCampaignMarkers(
            campaigns,
            context.getDimensionPixelSize(
                R.dimen._20rdp
            ),
            context.getContextCompatColor(R.color.gray05)
        )
    }

    fun addNewVehicles(
        vehicles: Map<VehicleType, List<Vehicle>>,
        vehiclesZoomInfo: VehiclesZoomInfo,
        vehicleIconFactory: VehicleIconFactory
    ) {
        vehiclesMarkerManager.addNewVehicles(context, vehicles, vehiclesZoomInfo, vehicleIconFactory)
    }

    /**
     * Splits the coordinate into latitude and longitude for MapModule, which takes the map
     * fragment id first.
     */
    fun changeCenter(coordinate: TallanoLatLng, zoom: Float) {
        MapModule.getInstance()
            .changeCenter(R.id.view_main_map_fragment, coordinate.lat, coordinate.lng, zoom)
    }

    fun moveMapMarker(point: MapPoint) {
        mapMarkerManager.moveMapMarker(point)
    }

    fun removeAllVehicles() {
        vehiclesMarkerManager.removeAllVehicles()
    }

    fun showAllVehicles() {
        vehiclesMarkerManager.showAllVehicles()
    }

    fun onlyShowInRideSuggestedMarker(campaigns: List<MapCampaign>) {
        campaignMarkerManager.onlyShowInRideSuggestedMarker(campaigns)
    }

    /**
     * Routes the click to whichever origin pin is visible by firing the listener set in bind. With
     * the plain pin VISIBLE, the presenter gets onOriginSelectorClick; otherwise it gets
     * onOriginSelectorSuggestedPickupClick, even if that pin is GONE as well.
     */
    fun onOriginBtnClick() {
        if (originSelector?.visibility == VISIBLE) {
            originSelector?.performClick()
        } else {
            originSelectorSuggestedPickup?.performClick()
        }
    }

    fun onDestinationBtnClick() {
        // Like onOriginBtnClick, only one pin is clicked, picked by visibility.
        if (destinationSelector?.visibility == VISIBLE) {
            destinationSelector?.performClick()
        } else {
            destinationSelectorSuggestedPickup?.performClick()
        }
    }

    /**
     * Only the plain pin of the given type is hidden; its suggested-pickup pin is left untouched.
     */
    fun hideOriginalPinSelector(selectionType: PersonalizedPlace.SelectionType) {
        when (selectionType) {
            PersonalizedPlace.SelectionType.ORIGIN -> originSelector?.visibility = GONE
            PersonalizedPlace.SelectionType.DESTINATION -> destinationSelector?.visibility = GONE
        }
    }

    fun showOriginalPinSelector(selectionType: PersonalizedPlace.SelectionType) {
        when (selectionType) {
            PersonalizedPlace.SelectionType.ORIGIN -> originSelector?.visibility = VISIBLE
            PersonalizedPlace.SelectionType.DESTINATION -> destinationSelector?.visibility = VISIBLE
        }
    }

    /**
     * Swaps the pins of the given type: the suggested-pickup pin shows and the plain pin goes.
     */
    fun showPersonalizedPlacePinSelector(selectionType: PersonalizedPlace.SelectionType) {
        when (selectionType) {
            PersonalizedPlace.SelectionType.ORIGIN -> {
                originSelectorSuggestedPickup?.visibility = VISIBLE
                originSelector?.visibility = GONE
            }

            PersonalizedPlace.SelectionType.DESTINATION -> {
                destinationSelectorSuggestedPickup?.visibility = VISIBLE
                destinationSelector?.visibility = GONE
            }
        }
    }

    /**
     * Reverses showPersonalizedPlacePinSelector. It clears the label first, so a later selection
     * never shows the previous place's text before its own label is written.
     */
    fun hidePersonalizedPlacePinSelector(selectionType: PersonalizedPlace.SelectionType) {
        when (selectionType) {
            PersonalizedPlace.SelectionType.ORIGIN -> {
                originSelectorSuggestedPickup?.labelText = ""
                originSelectorSuggestedPickup?.visibility = GONE
                originSelector?.visibility = VISIBLE
            }

            PersonalizedPlace.SelectionType.DESTINATION -> {
                destinationSelectorSuggestedPickup?.labelText = ""
                destinationSelectorSuggestedPickup?.visibility = GONE
                destinationSelector?.visibility = VISIBLE
            }
        }
    }

    /**
     * Hides both suggested pins without showing the plain pins again or clearing labels. A caller
     * that needs a pin visible afterwards must show it.
     */
    fun hideAllPersonalizedPlacePinSelector() {
        originSelectorSuggestedPickup?.visibility = GONE
        destinationSelectorSuggestedPickup?.visibility = GONE
    }

    /**
     * For a Favorite, the pins are swapped first, and the manager then passes a label back through
     * the callback, which writes it into the suggested pin of the given type. For a Frequent
     * place, only the manager is told, and the pins stay as they were.
     */
    fun selectPersonalizedPlace(place: PersonalizedPlace, selectionType: PersonalizedPlace.SelectionType) {
        when (place) {
            is PersonalizedPlace.Favorite -> {
                showPersonalizedPlacePinSelector(selectionType)
                personalizedPlaceManager.selectFavoriteLocation(place, selectionType) { label ->
                    when (selectionType) {
                        PersonalizedPlace.SelectionType.ORIGIN -> originSelectorSuggestedPickup?.labelText = label
                        PersonalizedPlace.SelectionType.DESTINATION -> destinationSelectorSuggestedPickup?.labelText = label
                    }
                }
            }

            is PersonalizedPlace.Frequent -> {
                personalizedPlaceManager.selectFrequentPin(place)
            }
        }
    }

    /**
     * Always uses the origin pins, whatever the suggestion. The presenter hears of the selection
     * only when the manager calls the callback.
     */
    fun selectPickupSuggestion(pickupSuggestion: PickupSuggestion) {
        originSelectorSuggestedPickup?.visibility = VISIBLE
        originSelector?.visibility = GONE
        pickupSuggestionManager.selectPickupSuggestion(pickupSuggestion) {
            presenter?.onPickupSuggestionSelected(pickupSuggestion)
        }
    }

    /**
     * Moves the whole pin container at once; unBind resets the offset to 0.
     */
    fun setPinVerticalOffset(offsetInPixels: Float) {
        pinContainerView?.translationY = offsetInPixels
    }

    /**
     * Restores the plain origin pin, the reverse of selectPickupSuggestion.
     */
    fun unselectPickupSuggestion() {
        originSelectorSuggestedPickup?.visibility = GONE
        originSelector?.visibility = VISIBLE
    }

    /**
     * Unlike unselectPickupSuggestion, this does not show the plain origin pin again, so both
     * origin pins can end up GONE.
     */
    fun hidePickupSuggestion() {
        originSelectorSuggestedPickup?.visibility = GONE
    }

    /**
     * The place argument is not used; only the type decides which pins are swapped back.
     */
    fun unselectPersonalizedPlace(place: PersonalizedPlace, selectionType: PersonalizedPlace.SelectionType) {
        hidePersonalizedPlacePinSelector(selectionType)
    }

    fun removePersonalizedPlaces(places: List<PersonalizedPlace>) {
        personalizedPlaceManager.removePersonalizedPlaces(places)
    }

    fun showErrorSnackbar(message: Int) {
        showError(getString(message, ""))
    }

    /**
     * A null message shows nothing. The okay action has an empty handler, so it adds a button that
     * does no extra work on click.
     */
    fun showError(errorMessage: String?) {
        errorMessage?.let {
            SnappSnackbar.make(this, errorMessage, BaseTransientBottomBar.LENGTH_SHORT)
                .setType(SnappSnackbar.TYPE_ERROR)
                .setGravity(Gravity.TOP)
                .setPrimaryAction(R.string.okay) { }
                .show()
        }
    }

    /**
     * After the snackbar is shown, the origin pin is dropped whatever its visibility, unlike
     * makePinNormal, which checks it first.
     */
    fun showInaccurateOriginLocationSnackbar() {
        context?.let {
            SnappSnackbar.make(
                this,
                R.string.cab_main_location_accuracy_dialog_message,
                8000
            )
                .setType(SnappSnackbar.TYPE_ERROR)
                .setPrimaryAction(R.string.okay) { }
                .setGravity(Gravity.TOP)
                .show()
            originSelector?.drop()
        }
    }

    fun showCollapsedPersonalizedPlaces(places: List<PersonalizedPlace>, type: PersonalizedPlace.SelectionType) {
        personalizedPlaceManager.showCollapsedPersonalizedPlaces(places, type)
    }

    fun showExpandedPersonalizedPlaces(places: List<PersonalizedPlace>, selectionType: PersonalizedPlace.SelectionType) {
        personalizedPlaceManager.showExpandedPersonalizedPlaces(places, selectionType)
    }

    fun showCollapsedPickupSuggestionMarkers(pickupSuggestions: List<PickupSuggestion>, zoomLevel: Float?) {
        pickupSuggestionManager.showCollapsedPickupSuggestionMarkers(pickupSuggestions, zoomLevel)
    }

    fun showExpandedPickupSuggestionMarkers(pickupSuggestions: List<PickupSuggestion>, zoomLevel: Float?) {
        pickupSuggestionManager.showExpandedPickupSuggestionMarkers(pickupSuggestions, zoomLevel)
    }

    fun removePickupSuggestionMarkers(pickupSuggestions: List<PickupSuggestion>) {
        pickupSuggestionManager.removePickupSuggestionMarkers(pickupSuggestions)
    }

    /**
     * Splits the points into two parallel lists, where index i of each list comes from the same
     * point. For example, [(1.0, 2.0), (3.0, 4.0)] becomes lats [1.0, 3.0] and lngs [2.0, 4.0].
     */
    fun zoomToBoundingBox(coordinates: List<TallanoLatLng>, padding: ZoomPadding) {
        MapModule.getInstance()
            .zoomToBoundingBox(
                R.id.view_main_map_fragment,
                coordinates.map { it.lat },
                coordinates.map { it.lng },
                padding
            )
    }

    fun updateMapRideMarkers(mapRideMarkersState: MapRideMarkersState) {
        mapRideMarkerManager.updateMapRideMarkers(mapRideMarkersState)
    }

    fun updateMapRideWaitingState(state: MapRideWaitingState) {
        mapRideWaitingManager.updateMapRideWaitingState(state)
    }

    fun updateSearchResultHighlighterState(state: SearchResultState) {
        searchResultHighlighter.updateState(state)
    }

    /**
     * Returns null when unbound and Unit otherwise. The strip's visibility and the content's top
     * margin follow the same ongoing check, so content is pushed down only while the strip shows.
     * For IN_CALL, the duration goes through DateUtils.formatElapsedTime, which takes seconds, so
     * 75 gives 01:15. States other than the four listed get empty text.
     */
    fun updateInAppCallStrip(info: InAppCallInfo): Unit? {
        return binding?.let { binding ->
            binding.inAppCallStrip.visibility = if (InAppCallUtils.ongoing(info.state)) VISIBLE else GONE
            binding.inAppCallStrip.text = when (info.state) {
                InAppCallInfo.State.CONNECTING -> getString(R.string.in_app_call_connecting_title, "")
                InAppCallInfo.State.RINGING -> getString(R.string.in_app_call_ringing_title)
                InAppCallInfo.State.CALLING -> getString(R.string.in_app_call_calling_title)
                InAppCallInfo.State.IN_CALL -> getString(
                    R.string.in_app_call_in_call_title,
                    DateUtils.formatElapsedTime(info.duration),
                    ""
                )
                else -> ""
            }
            // Push the content below the call strip while a call is ongoing.
            val topMargin = if (InAppCallUtils.ongoing(info.state)) resources.getDimensionPixelSize(R.dimen._24rdp) else 0
            // The cast assumes rlContent sits directly in a CoordinatorLayout. The params are
            // assigned back so that the new margin triggers a layout request.
            val params = binding.rlContent.layoutParams as CoordinatorLayout.LayoutParams
            params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
            binding.rlContent.layoutParams = params
        }
    }

    /**
     * The cancel action reaches the presenter through ?., and the snackbar is stored so it can be
     * dismissed later.
     */
    fun showVoucherAppliedSuccessSnackBar() {
        voucherAppliedSnackBar = SnappSnackbar.make(this, R.string.cab_applied_voucher_submitted, 5000)
            .setType(SnappSnackbar.TYPE_SUCCESS)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.cab_cancel_applied_voucher) {
                presenter?.onCancelVoucherClicked()
            }
        voucherAppliedSnackBar?.show()
    }

    fun dismissVoucherAppliedSnackBar() {
        // Does nothing if no voucher snackbar was shown or it is no longer on screen.
        voucherAppliedSnackBar?.takeIf { it.isShown }?.dismiss()
    }

    fun startFadeInOutVehicles() {
        vehiclesMarkerManager.startFadeInOutVehicles()
    }

    /**
     * Pairs with bind. It removes both footer listeners using the instances bind added, disposes
     * the keyboard and address-dialog subscriptions, resets the pin states and pin offset, and
     * drops the binding. The selector and button fields keep their views until the next bind
     * assigns them again.
     */
    override fun unBind() {
        footerContainerView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        footerContainerView?.viewTreeObserver?.removeOnGlobalLayoutListener(mapGuideLayoutListener)
        softKeyboardCallback?.dispose()
        selectAddressDisposable?.dispose()
        selectAddressRadioDisposable?.dispose()
        firstPinState = -1
        secondPinState = -1
        pinContainerView?.translationY = 0f
        binding = null
    }

    fun showMyLocation() {
        myLocationButton?.visibility = VISIBLE
    }

    fun hideMyLocation() {
        myLocationButton?.visibility = GONE
    }

    fun showLocationSelectorShadow() {
        locationSelectorShadowIv?.visibility = VISIBLE
    }

    fun hideLocationSelectorShadow() {
        locationSelectorShadowIv?.visibility = GONE
    }

    fun showLocationSelectorDot() {
        locationSelectorDot?.visibility = VISIBLE
    }

    fun hideLocationSelectorDot() {
        locationSelectorDot?.visibility = GONE
    }

    fun setOriginLocationSelectorContentDescription(resId: Int) {
        originSelector?.contentDescription = getString(resId, "")
    }

    fun setDestinationLocationSelectorContentDescription(resId: Int) {
        destinationSelector?.contentDescription = getString(resId, "")
    }

    /** The map paddings the footer leaves free, dropped while paused (MapMoveFilter). */
    fun mapPaddingsSignal(): Observable<MapPaddings> =
        mapPaddingsSubject.concatMap { MapMoveFilter(this).apply(it) as Observable<MapPaddings> }

    fun showUpdateBannerAtTop() {
        updateBanner?.visibility = VISIBLE
    }

    fun hideUpdateBanner() {
        updateBanner?.visibility = GONE
    }

    /**
     * The buttons are built with null listeners, and the real ones are set on the button views
     * after show, because AlertDialog creates its buttons only when shown. A listener set on the
     * view replaces the default handling, so a click does not close the dialog by itself and the
     * given listeners decide. A null changes list shows no items.
     */
    fun showUpdateDialog(icon: Int, title: String, changes: List<String>?, positiveText: Int, positive: OnClickListener,
                         negativeText: Int, negative: OnClickListener) {
        updateDialog = AlertDialog.Builder(context).setIcon(icon).setTitle(title)
            .setItems(changes.orEmpty().toTypedArray(), null)
            .setPositiveButton(positiveText, null).setNegativeButton(negativeText, null).create().also { dialog ->
                dialog.show()
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(positive)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(negative)
            }
    }

    fun cancelUpdateDialog() {
        updateDialog?.cancel()
    }

    /**
     * Uses the same button handling as showUpdateDialog; dismiss runs whenever the dialog is
     * dismissed, by any route.
     */
    fun showWhatsNewDialog(icon: Int, title: String, changes: List<String>, buttonText: Int, click: OnClickListener,
                           dismiss: DialogInterface.OnDismissListener) {
        whatsNewDialog = AlertDialog.Builder(context).setIcon(icon).setTitle(title)
            .setItems(changes.toTypedArray(), null).setPositiveButton(buttonText, null)
            .setOnDismissListener(dismiss).create().also { dialog ->
                dialog.show()
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(click)
            }
    }

    fun cancelWhatsNewDialog() {
        whatsNewDialog?.cancel()
    }

    /**
     * The okay button gets an InaccurateOriginClickListener for this view after show, set the same
     * way as in the update dialog, so a click does not close the dialog on its own.
     */
    fun showInaccurateOriginLocationDialog() {
        inaccurateOriginDialog = AlertDialog.Builder(context)
            .setMessage(R.string.cab_main_location_accuracy_dialog_message)
            .setPositiveButton(R.string.okay, null).create().also { dialog ->
                dialog.show()
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(InaccurateOriginClickListener(this))
            }
    }

    fun cancelInaccurateOriginLocationDialog() {
        inaccurateOriginDialog?.cancel()
    }

    /**
     * Only toggles visibility. loadingView is assigned in bind, so before bind these calls do
     * nothing.
     */
    fun showLoading() {
        loadingView?.visibility = VISIBLE
    }

    fun hideLoading() {
        loadingView?.visibility = GONE
    }

    /**
     * Shows the non-null addresses as radio items. On the positive button, it asks the presenter
     * for a cab at the chosen address's coordinates. A positive click does nothing until a radio
     * item has been checked.
     */
    fun showSelectAddressDialog(coordinates: Array<Address>) {

        // Create a list of strings (addresses)
        val addresses = ArrayList<String>()
        // Addresses with null text are skipped, so list positions no longer match the indices in
        // coordinates.
        for (coordinate in coordinates) {
            coordinate.address?.let { addresses.add(it) }
        }

        // Initialize the TallanoDialog with the Builder pattern
        selectAddressDialog = TallanoDialog2.Builder(context)
            .title(R.string.select_address)
            .cancelable(true)
            .showCancel(true)
            .withRadioItemList()
            .hasSecondaryStyle(true)
            .setData(addresses)
            .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
            .positiveBtnText(R.string.select_this_address)
            .build()

        // Use a local variable inside the method
        val selectedIndex = intArrayOf(-1)

        // Listen for radio action clicks
        selectAddressDisposable?.dispose()
        // Subscriptions from an earlier dialog are disposed before new ones are made, so old
        // handlers cannot fire against this call's coordinates.
        selectAddressRadioDisposable?.dispose()
        if (selectAddressDialog?.radioItemCheck() != null) {
            // Each checked position is written into the one-element array, which the positive
            // handler below reads; -1 means nothing has been checked yet.
            selectAddressRadioDisposable = selectAddressDialog?.radioItemCheck()
                ?.subscribe { position -> selectedIndex[0] = position }
        }

        if (selectAddressDialog?.positiveClick() != null) {
            selectAddressDisposable = selectAddressDialog?.positiveClick()
                ?.subscribe {
                    if (selectedIndex[0] != -1) {
                        // Applying the same null filter as the list restores the match. For
                        // coordinates [A, B with a null address, C], the list is [A, C], and
                        // position 1 picks C, not B.
                        val selectedAddress = coordinates.filter { it.address != null }[selectedIndex[0]]
                        val latitude = selectedAddress.latitude
                        val longitude = selectedAddress.longitude
                        presenter?.getCab(TallanoLatLng(latitude, longitude))
                    }
                }
        }

        // Shown after both subscriptions are in place, so the handlers are already attached when
        // the user can interact.
        selectAddressDialog?.show()
    }
}
