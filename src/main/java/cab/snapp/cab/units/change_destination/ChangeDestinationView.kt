/*
 * Runs the change-destination screen: `setPresenter` stores the presenter, `bind` caches views
 * from the binding and wires clicks and touches to presenter callbacks, and the presenter then
 * drives the screen through the show, update and dismiss methods. Touches on the search field's
 * edit text and on the frequent points view pass through `onTouch`, which feeds the bottom motion
 * layout and a gesture detector. The gesture listener reports only single tap up as handled, so a
 * tap on the edit text becomes `onSearchClick`. `isStartState` is written by the transition
 * listener and read by `hideFrequentPoints`. Dialogs are kept in fields so later calls can update
 * or dismiss them while they are showing.
 */
package cab.snapp.cab.units.change_destination

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ChangeDestinationBinding
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.cab.R
import cab.snapp.map.latlng.TallanoLatLng
import cab.snapp.map.recurring.api.data.FrequentPointModel
import cab.snapp.map.recurring.api.frequent.FrequentPointsView
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.snappuikit.pinAnimation.PinAnimationView
import cab.snapp.snappuikit.searchfield.SearchField
import com.google.android.material.textview.MaterialTextView
import dialog.ChangeDestinationDialog
import dialog.NewPriceDialog
import extensions.getString
import extensions.gone
import extensions.visible
import geo.MapPoint
import gesture.GestureHandler
import highlighter.SearchResultHighlighter
import locationdialog.DialogManager
import map.MapModule
import mapmarker.MarkerGroup
import mapmarker.MarkerIcon
import marker.MapMarkerController
import pin.MarkerStyle
import pin.PinIcon
import pin.PinLabel
import pin.PinMarkerOptions
import pin.PinText
import presenter.ChangeDestinationPresenter
import savedplaces.SavedPlacesAdapter
import searchresult.SearchResultState
import snackbar.SnappSnackbar
import theme.getColorFromAttribute
import theme.resolve
import theme.setTextAppearance

/**
 * Serves as the touch listener for the search edit text and the frequent points view. Every
 * presenter call goes through a safe call, so events that arrive before `setPresenter` are
 * dropped.
 */
class ChangeDestinationView : ConstraintLayout, BaseViewWithBinding<ChangeDestinationPresenter, ChangeDestinationBinding>, View.OnTouchListener {
    private var frequentPointsView: FrequentPointsView? = null
    private var pinView: PinAnimationView? = null
    var inputBarAddress: SearchField? = null
    private var myLocationButton: TallanoButton? = null
    private var mapboxCopyrightView: MaterialTextView? = null
    var anchor: View? = null
    private var presenter: ChangeDestinationPresenter? = null
    private var binding: ChangeDestinationBinding? = null
    private var dialogManager: DialogManager? = null
    private var newPriceDialog: NewPriceDialog? = null
    private var informDriverDialog: ChangeDestinationDialog? = null
    private var bottomContainer: ChangeDestinationMotionLayout? = null
    private var pendingDialog: ChangeDestinationDialog? = null
    /**
     * Starts true and is rewritten each time a bottom container transition completes;
     * `hideFrequentPoints` only animates while it is true.
     */
    private var isStartState = true
    private val mapModule by lazy { MapModule() }
    /**
     * Created with the view, so `onTouch` and the anchor listener share one detector and its tap
     * state.
     */
    private val gestureDetector = GestureHandler(context, ChangeDestinationGestureListener())
    private val transitionListener = ChangeDestinationTransitionListener()
    /**
     * Stays null until `bind` resolves the subtitle appearance attribute, and it is also null when
     * the theme does not define that attribute.
     */
    private var textAppearanceRes: Int? = null
    /**
     * The marker controller and the highlighter both target the same map view id that
     * `addOriginMarker` uses.
     */
    private val mapMarkerController = MapMarkerController(R.id.view_change_destination_map)
    private val searchResultHighlighter = SearchResultHighlighter(R.id.view_change_destination_map)

    /**
     * Each listener looks up `presenter` at click time, so one instance handed over in `bind`
     * keeps working after the presenter is replaced.
     */
    private val firstItemClickListener = View.OnClickListener { presenter?.onFirstItemClick() }
    private val secondItemClickListener = View.OnClickListener { presenter?.onSecondItemClick() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * `gone` rather than hidden, so the bottom container gives its space back while the area
     * gateway is shown.
     */
    fun onHideAreaGateway() {
        binding?.viewChangeDestinationBottomContainer?.visible()
    }

    fun onShowAreaGateway() {
        binding?.viewChangeDestinationBottomContainer?.gone()
    }

    /**
     * Locks on this view instance.
     */
    @Synchronized
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every event goes to the bottom container first, so drags that start on the edit text or
        // on the frequent points can move the motion layout whether or not they end as taps.
        bottomContainer?.onTouchEvent(event)
        if (gestureDetector.onTouchEvent(event)) {
            // Only the edit text turns a detected tap into a search; a tap on the frequent points
            // view updates the detector and nothing more here.
            if (v === inputBarAddress?.editText) presenter?.onSearchClick()
        }
        // Always returns false, so the touched view still gets its own handling of the event, such
        // as focus and item clicks.
        return false
    }

    override fun setPresenter(presenter: ChangeDestinationPresenter?) {
        this.presenter = presenter
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(binding: ChangeDestinationBinding?) {
        this.binding = binding
        binding?.viewChangeDesinationMapboxCopyright?.text = getString(R.string.tallano_map_copyright)

        frequentPointsView = binding?.viewChangeDestinationFrequentPointContainer
        pinView = binding?.viewChangeDestinationPinMarker
        inputBarAddress = binding?.viewChangeDestinationInput
        myLocationButton = binding?.viewChangeDestinationMyLocationFab
        mapboxCopyrightView = binding?.viewChangeDesinationMapboxCopyright
        anchor = binding?.viewChangeDestinationAnchor
        bottomContainer = binding?.viewChangeDestinationBottomContainer
        // `resourceId` is read only when `resolve` returns a value; otherwise the field stays
        // null.
        textAppearanceRes = context.resolve(R.attr.textAppearanceSubtitle1)?.resourceId

        pinView?.setOnClickListener { presenter?.onPinClick() }

        binding?.viewChangeDestinationCloseButton?.setOnClickListener { presenter?.onCloseButtonClick() }
        myLocationButton?.setOnClickListener { presenter?.onMyLocationButtonClick() }
        binding?.searchChip?.setOnCloseIconClickListener { presenter?.onSearchChipCloseClick() }
        binding?.viewChangeDestinationSubmitButton?.setOnClickListener { presenter?.onSubmitButtonClick() }
        // Touch and the accessibility click both lead to `onSearchClick`, so the search opens for
        // screen reader users as well.
        inputBarAddress?.editText?.setOnTouchListener(this)
        inputBarAddress?.setOnEditTextAccessibilityClickListener { presenter?.onSearchClick() }

        frequentPointsView?.let {
            it.setOnTouchListener(this)
        }

        // Move events return false without reaching the detector. Every other action is passed to
        // the detector, and its result becomes the anchor's consumed flag.
        anchor?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE) false
            else gestureDetector.onTouchEvent(event)
        }

        bottomContainer?.setTransitionListener(transitionListener)
        frequentPointsView?.setFirstItemClickListener(firstItemClickListener)
        frequentPointsView?.setSecondItemClickListener(secondItemClickListener)
        // A new manager is created on each `bind`, and `onDetachedFromWindow` clears it, so the
        // permission and location dialog calls do nothing after detaching.
        dialogManager = DialogManager()
    }

    fun makePinNormal() {
        // A pin that is hidden or gone is left alone; only a visible pin is dropped or dragged.
        pinView?.takeIf { it.visibility == View.VISIBLE }?.drop()
    }

    fun makePinSmall() {
        pinView?.takeIf { it.visibility == View.VISIBLE }?.drag()
    }

    fun moveMapMarker(point: MapPoint) {
        mapMarkerController.moveMapMarker(point)
    }

    fun addOriginMarker(latLng: TallanoLatLng) {
        // Origin label, pin icon and line icon are drawn into one bitmap, which `addMarker` then
        // uses as the marker icon.
        val markerOptions = PinMarkerOptions.Builder(
            context,
            PinLabel.Text(PinText.Resource(R.string.pin_origin)),
            PinIcon.Resource(R.drawable.ic_pin_origin),
            PinIcon.Resource(R.drawable.ic_pin_line),
            MarkerStyle.Default
        ).build()

        // Fixed tag in the "pins" group, so every call uses the same tag.
        mapModule.addMarker(
            R.id.view_change_destination_map,
            "MARKER_TAG_ORIGIN",
            MarkerGroup("pins"),
            latLng,
            MarkerIcon.FromBitmap(markerOptions.bitmap)
        )
    }

    fun showPendingDialog(dialogListener: ChangeDestinationDialog.DialogListener?) {
        context?.let {
            // Each call builds a new dialog and replaces the reference, so `dismissPendingDialog`
            // reaches only the latest one.
            pendingDialog = ChangeDestinationDialog(it).setDialogListener(dialogListener).setType(100)
            pendingDialog?.show()
        }
    }

    fun startPriceLoadingNewPriceDialog() {
        // Every new price dialog operation checks `isShowing`, so calls made before the dialog is
        // shown or after it is dismissed are ignored.
        newPriceDialog?.takeIf { it.isShowing }?.startPriceLoading()
    }

    fun showNewPriceDialog(oldPrice: Double?, dialogListener: NewPriceDialog.NewPriceDialogListener?) {
        context?.let {
            // A null `oldPrice` sets `newPriceDialog` to null, so nothing is shown and the later
            // update, loading and dismiss calls do nothing.
            newPriceDialog = oldPrice?.let { it1 ->
                NewPriceDialog(it).setOldPrice(it1).setDialogListener(dialogListener)
            }
            newPriceDialog?.show()
        }
    }

    fun showInformDriverDialog(dialogListener: ChangeDestinationDialog.DialogListener?) {
        context?.let {
            informDriverDialog =
                ChangeDestinationDialog(it).setDialogListener(dialogListener).setType(103)
            informDriverDialog?.show()
        }
    }

    fun showNoPermissionDialog(positiveClickListener: View.OnClickListener?, negativeClickListener: View.OnClickListener?) {
        dialogManager?.showNoPermissionDialog(context, positiveClickListener, negativeClickListener)
    }

    fun showNoLocationDialog(positiveClickListener: View.OnClickListener?, negativeClickListener: View.OnClickListener?) {
        if (context != null) {
            dialogManager?.showNoLocationDialog(context, positiveClickListener, negativeClickListener)
        }
    }

    fun showSavedRecyclerView(adapter: SavedPlacesAdapter?) {
        binding?.let {
            // The adapter, separator and recycler are always shown, but the saved places header
            // appears only when `hasData()` returns false. A null `frequentPointsView` gives `null
            // == false`, which is false, so the header stays hidden.
            it.viewChangeDestinationSavedRecycler.adapter = adapter
            it.viewChangeDestinationSavedSuggestedSeparator.visible()
            it.viewChangeDestinationSavedRecycler.visible()
            if (frequentPointsView?.hasData() == false) {
                it.viewChangeDestinationSavedPlaces.visible()
            }
        }
    }

    fun showFrequentPoints(frequentPoints: List<FrequentPointModel>?) {
        // A null list and an empty list both hide the frequent points and the separator.
        // `notifyDataChanged` receives the list in either case, including null.
        if (!frequentPoints.isNullOrEmpty()) {
            frequentPointsView?.visible()
            binding?.viewChangeDestinationSearchSeparator?.visible()
        } else {
            binding?.viewChangeDestinationSearchSeparator?.gone()
            frequentPointsView?.gone()
        }
        frequentPointsView?.notifyDataChanged(frequentPoints)
    }

    fun startSubmitLoadingNewPriceDialog() {
        newPriceDialog?.takeIf { it.isShowing }?.startSubmitLoading()
    }

    fun stopSubmitLoadingNewPriceDialog() {
        newPriceDialog?.takeIf { it.isShowing }?.stopSubmitLoading()
    }

    fun updateNewPriceDialog(newPrice: Double, expirationTimeInMilliseconds: Int) {
        newPriceDialog?.takeIf { it.isShowing }?.updatePrice(newPrice, expirationTimeInMilliseconds)
    }

    fun dismissPendingDialog() {
        // A dialog that is no longer showing is neither dismissed nor destroyed here.
        pendingDialog?.takeIf { it.isShowing }?.let {
            it.dismiss()
            it.onDestroy()
        }
    }

    fun dismissNewPriceDialog() {
        newPriceDialog?.takeIf { it.isShowing }?.let {
            it.dismiss()
            // `cancel` follows `dismiss` on the same dialog before `onDestroy` releases it.
            it.cancel()
            it.onDestroy()
        }
    }

    fun dismissInformDriverDialog() {
        informDriverDialog?.takeIf { it.isShowing }?.let {
            it.dismiss()
            it.onDestroy()
        }
    }

    fun cancelNoLocationDialog() {
        if (context != null) {
            // Goes through `dismissAll`, and does nothing after `onDetachedFromWindow` has cleared
            // the manager.
            dialogManager?.dismissAll()
        }
    }

    fun showMapBoxCopyright() {
        mapboxCopyrightView?.visible()
    }

    fun hideFrequentPoints() {
        // Runs only while the container rests in its start state. Once a transition completes on
        // any other state, `isStartState` turns false and repeated calls do nothing.
        if (isStartState) {
            bottomContainer?.transitionToEnd()
        }
    }

    fun hideMapBoxCopyright() {
        mapboxCopyrightView?.gone()
    }

    fun setAddressInputBarText(value: String?, withFavIcon: Boolean) {
        // A null or empty value leaves the text, icons, appearance and color unchanged.
        value?.takeIf { it.isNotEmpty() }?.let {
            // The start icon is a star for favorites or a destination icon otherwise, and the end
            // icon is always search.
            if (withFavIcon) {
                inputBarAddress?.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.uikit_ic_star_filled_24,
                    0,
                    R.drawable.uikit_ic_search,
                    0
                )
            } else {
                inputBarAddress?.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.uikit_ic_destination_tallano_24,
                    0,
                    R.drawable.uikit_ic_search,
                    0
                )
            }
            // Called on a nullable edit text with a possibly null appearance id, so the extension
            // receives both nullable values.
            inputBarAddress?.editText.setTextAppearance(textAppearanceRes)
            val colorFromAttribute = context.getColorFromAttribute(R.attr.colorOnSurfaceMedium)
            inputBarAddress?.editText?.setTextColor(colorFromAttribute)
            inputBarAddress?.editText?.setText(value)
        }
    }

    /**
     * Removes the transition listener so `isStartState` stops changing once the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bottomContainer?.setTransitionListener(null)
        dialogManager = null
    }

    fun revertPinAnimation() {
        pinView?.reset(false)
    }

    /**
     * Destroys the price dialog without checking `isShowing`. Only `binding` is cleared, so
     * methods that use the cached view fields still reach those views.
     */
    override fun unBind() {
        newPriceDialog?.onDestroy()
        binding = null
    }

    fun updateSearchResultHighlighterState(state: SearchResultState) {
        // The highlighter receives every state before the chip is updated.
        searchResultHighlighter.updateState(state)

        when (state) {
            // Idle and Loading both hide the chip; only a Place result shows it.
            SearchResultState.Idle, is SearchResultState.Loading -> {
                binding?.searchChip?.visibility = View.GONE
            }

            is SearchResultState.Place -> {
                binding?.searchChip?.let { chip ->
                    chip.text = SearchResultHighlighter.getTrimmedLabel(state.placeName)
                    chip.visibility = View.VISIBLE
                }
            }
        }
    }

    // Remembers whether the bottom container rests in its start state
    inner class ChangeDestinationTransitionListener : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout, i: Int, i2: Int) {}

        override fun onTransitionChange(motionLayout: MotionLayout, i: Int, i2: Int, v: Float) {}

        override fun onTransitionCompleted(motionLayout: MotionLayout, id: Int) {
            // Any completed state other than `R.id.start` sets false; for example, finishing on
            // the end state makes `hideFrequentPoints` a no-op.
            isStartState = (id == R.id.start)
        }

        override fun onTransitionTrigger(motionLayout: MotionLayout, i: Int, b: Boolean, v: Float) {}
    }

    fun showErrorMessage(stringRes: Int) {
        // Resolves the resource with an empty string as its format argument, then uses the String
        // overload.
        showErrorMessage(getString(stringRes, ""))
    }

    fun showErrorMessage(stringRes: String) {
        // Error type snackbar with an okay action whose lambda is empty.
        SnappSnackbar.make(this, stringRes, 5000)
            .setType(SnappSnackbar.TYPE_ERROR).setPrimaryAction(R.string.okay) {}.show()
    }

    /**
     * Only `onSingleTapUp` returns true, so down, scroll and fling events are never reported as
     * handled.
     */
    class ChangeDestinationGestureListener : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {}
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {}
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }
    }
}
