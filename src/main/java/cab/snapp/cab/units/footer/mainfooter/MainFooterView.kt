/*
 * A custom ConstraintLayout that serves as the main-screen footer where the user picks a ride's
 * origin and destination, and passes every user action on to a MainFooterPresenter. bind() stores
 * the generated binding and wires click, touch and accessibility listeners to presenter calls. It
 * attaches a MotionLayout transition listener and starts the footer in its collapsed end state.
 * After that, the presenter drives the view through public methods that update the search field,
 * submit button, campaign banner, saved and frequent places, the search-result chip and a
 * snackbar. Two flags, frequentPointsExpanded and canSendSwipeEvents, are shared between the
 * transition listener and the code-started transitions, so that swipe analytics fire only for user
 * drags. After unBind() the binding is null, and every method that reaches views through it
 * silently does nothing.
 */
package cab.snapp.cab.units.footer.mainfooter

import Bc.BoxOptionsPresenter
import D7.MainFooterPresenter
import F6.R
import K6.MainFooterBinding
import Le.SavedPlacesAdapter
import Ne.SearchResultState
import Oe.SearchResultHighlighter
import androidx.constraintlayout.motion.widget.MotionLayout
import S7.updateVisibilityInAllConstraints
import snackbar.TallanoSnackbar
import snackbar.SnappSnackbar
import extensions.getDrawable
import extensions.getString
import extensions.gone
import extensions.visible
import Vm.getColorFromAttribute
import Vm.getDimensionPixelSizeFromThemeAttribute
import Vm.resolve
import Vm.setTextAppearance
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.common.helper.glide.glideLoad
import cab.snapp.passenger.data.models.FavoriteModel
import cab.snapp.map.recurring.api.data.FrequentPointModel
import cab.snapp.map.recurring.api.frequent.FrequentPointsView
import cab.snapp.snappuikit.cell.IconCell
import cab.snapp.snappuikit.searchfield.SearchField
import androidx.core.view.GestureDetectorCompat

/**
 * This View is used for selecting the Origin and the Destination of a ride.
 * It contains a [SearchField] which is used to select Destination and Origin of ride.
 * It also contains a button to Submit the data the user provides on Address input bar.
 */
class MainFooterView : ConstraintLayout, BaseViewWithBinding<MainFooterPresenter, MainFooterBinding>, View.OnTouchListener {

    /**
     * Adapter for the saved-places list, created once with the view and reused across binds. Both
     * callbacks only forward to the presenter, which may still be null before setPresenter is
     * called.
     */
    private val favoriteAdapter = SavedPlacesAdapter(object : SavedPlacesAdapter.Listener {
        override fun onAddFavoriteClicked() {
            presenter?.navigateToAddAlriVio()
        }

        override fun onFavoriteItemClicked(position: Int, item: FavoriteModel) {
            presenter?.onFavoriteItemSelected(item, position)
        }
    })
    /**
     * Cached reference to the binding's motion container. It is kept after unBind, so that method
     * can remove the listener from it.
     */
    private var motionLayout: MainFooterMotionLayout? = null
    /**
     * True when the motion layout rests in its start state (handle bar pointing down, frequent
     * points shown), and false in the end state.
     */
    private var frequentPointsExpanded = false

    // Swipe events are only reported for transitions that were not started from code.
    private var canSendSwipeEvents = true
    /**
     * Style resource ids resolved from theme attributes by getTextAppearanceResources(). Each
     * stays null if its attribute does not resolve.
     */
    private var subtitleTextAppearance: Int? = null
    private var headlineTextAppearance: Int? = null
    private var campaignBannerCell: IconCell? = null
    /**
     * The last snackbar created by showVoucherAppliedSuccessSnackBar(), kept so dismissSnackBar()
     * can close it later.
     */
    private var snackBar: TallanoSnackbar? = null

    /**
     * Feeds touches from the search field and the frequent-points container. With GestureListener,
     * it returns true only when a single tap is released.
     */
    private val gestureDetector = GestureDetectorCompat(context, GestureListener())
    /**
     * Reacts only to completed transitions. It swaps the handle-bar icon, may send a swipe event,
     * and records the new expanded state.
     */
    private val transitionListener: MotionLayout.TransitionListener = object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
            // Nothing to do
        }

        override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
            // Nothing to do
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
            // After unBind, the binding is null, so a late completion returns here before reaching
            // the reset of canSendSwipeEvents below.
            if (binding == null) {
                return
            }
            binding?.let {
                when (currentId) {
                    // The start state counts as expanded. A swipe-up event is sent only when the
                    // footer was collapsed before, the transition was not started from code, and
                    // the frequent-points container is visible.
                    R.id.start -> {
                        it.viewMainFooterExpandLine?.setBackgroundResource(R.drawable.common_ic_handle_bar_down)
                        if (canSendSwipeEvents && frequentPointsExpanded.not() && it.viewMainFooterFrequentPointContainer != null && it.viewMainFooterFrequentPointContainer.visibility == View.VISIBLE) {
                            presenter?.sendSwipeUpEvent()
                        }
                        // Set unconditionally, so the next completion of the same state sees it as
                        // already expanded and sends no second event.
                        frequentPointsExpanded = true
                    }

                    R.id.end -> {
                        it.viewMainFooterExpandLine?.setBackgroundResource(R.drawable.common_ic_handle_bar_up)
                        // Mirror of the start case. For example, bind() calls transitionToEnd()
                        // while frequentPointsExpanded is still false, so that first collapse
                        // sends no swipe-down event even though canSendSwipeEvents is true.
                        if (canSendSwipeEvents && frequentPointsExpanded && it.viewMainFooterFrequentPointContainer != null && it.viewMainFooterFrequentPointContainer.visibility == View.VISIBLE) {
                            presenter?.sendSwipeDownEvents()
                        }
                        frequentPointsExpanded = false
                    }
                }
            }
            // Re-armed after every completed transition, so only the transition that directly
            // follows a code-started one is muted.
            canSendSwipeEvents = true
        }

        override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
            // Nothing to do
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Must run after binding, because clearAddressInputBar and setSubtitleTextAppearance read
     * these ids.
     */
    private fun getTextAppearanceResources() {
        val subtitle = context.resolve(R.attr.textAppearanceSubtitle1)
        if (subtitle != null) subtitleTextAppearance = subtitle.resourceId
        val headline = context.resolve(R.attr.textAppearanceHeadline6)
        if (headline != null) headlineTextAppearance = headline.resourceId
    }

    /**
     * Wiring happens here rather than in the constructors, because the views exist only once a
     * binding is supplied.
     */
    override fun bind(binding: MainFooterBinding) {
        this.binding = binding
        binding.viewMainMapboxCopyrightTv.text = getString(R.string.tallano_map_copyright)
        motionLayout = this.binding?.viewMainFooterMotionContainer
        campaignBannerCell = this.binding?.viewMainFooterCampaignBannerCell
        // Returning true consumes the touch, so onAnchorSelected is called for every event of a
        // gesture on the anchor, not just once per tap.
        this.binding?.viewMainFooterAnchor?.setOnTouchListener { _, _ ->
            presenter?.onAnchorSelected()
            true
        }
        binding.viewMainFooterSubmitBtn?.setOnClickListener { presenter?.onSubmitAddressClicked(false) }
        binding.viewMainFooterMyLocationBtn?.setOnClickListener { presenter?.onMyCurrentLocationClicked() }
        binding.viewMainFooterFrequentPointContainer?.setFirstItemClickListener {
            presenter?.frequentItemClicked(FrequentPointModel.FREQUENT_PICKUP)
        }
        binding.viewMainFooterFrequentPointContainer?.setSecondItemClickListener {
            presenter?.frequentItemClicked(FrequentPointModel.FREQUENT_DEST)
        }
        binding.viewMainFooterExpandLine?.setOnClickListener { presenter?.headerClicked() }
        campaignBannerCell?.setOnClickListener { presenter?.onCampaignBannerClicked() }
        campaignBannerCell?.setSecondaryIconClickListener { presenter?.onCampaignBannerCloseButtonClicked() }
        binding.searchChip?.setOnCloseIconClickListener { presenter?.onRemoveSearchResult() }
        // The search field's edit text and the frequent-points container share onTouch. This lets
        // drags on them move the motion layout as well as report taps.
        binding.viewMainFooterSearchField?.editText?.setOnTouchListener(this)
        binding.viewMainFooterFrequentPointContainer?.setOnTouchListener(this)
        binding.viewMainFooterSearchField?.setOnEditTextAccessibilityClickListener { presenter?.onInputBarSelected() }
        // The listener is attached before transitionToEnd(), so that completion is observed and
        // the handle bar gets its up icon.
        motionLayout?.setTransitionListener(transitionListener)
        motionLayout?.transitionToEnd()
        getTextAppearanceResources()
        binding.viewMainFooterSavedRecycler.adapter = favoriteAdapter
    }

    private var presenter: MainFooterPresenter? = null
    private var binding: MainFooterBinding? = null

    override fun setPresenter(presenter: MainFooterPresenter?) {
        this.presenter = presenter
    }

    private fun setMapCampaignBannerIcon(drawable: Drawable?) {
        campaignBannerCell?.setMainIconDrawable(drawable)
    }

    /**
     * Only the first component of asWithInfo() is used. The icon is loaded only when its URL is
     * non-empty; otherwise the cell keeps whatever icon it had before.
     */
    fun showCampaignBanner(suggestedCampaign: BoxOptionsPresenter.SuggestedCampaign) {
        val (campaignData, _) = suggestedCampaign.mapCampaign.preRideInfo.asWithInfo()
        val iconUrl = campaignData.iconUrl
        if (iconUrl.isNotEmpty()) {
            // The icon size is taken from the spaceLarge theme attribute, with 24 as the fallback.
            // If the load fails, the fixed hotel drawable is shown instead.
            val size = context.getDimensionPixelSizeFromThemeAttribute(R.attr.spaceLarge, 24)
            context.glideLoad(
                iconUrl,
                size,
                false,
                { setMapCampaignBannerIcon(getDrawable(R.drawable.uikit_ic_venture_hotel_24)) }
            ) { setMapCampaignBannerIcon(it) }
        }
        campaignBannerCell?.setCaptionText(campaignData.bannerDescription)
        // A missing metaData or bannerData adds an empty string, so the title is then just the
        // place name.
        campaignBannerCell?.setTitleText(campaignData.placeName + (campaignData.metaData?.bannerData ?: ""))
        campaignBannerCell?.setCaptionVisibility(VISIBLE)
        campaignBannerCell?.visibility = VISIBLE
    }

    fun hideCampaignBanner() {
        // INVISIBLE, unlike gone(), keeps the banner's space in the layout.
        campaignBannerCell?.visibility = INVISIBLE
    }

    /**
     * The listener is removed before the binding is dropped, so no completion callback runs
     * against an unbound view afterwards.
     */
    override fun unBind() {
        motionLayout?.removeTransitionListener(transitionListener)
        binding = null
    }

    /**
     * This Method Will hide the whole view.
     */
    fun hideFooterView() {
        visibility = INVISIBLE
    }

    /** This Method Will show the whole view. */
    fun showFooterView() {
        visibility = VISIBLE
    }

    /**
     * The flags are set before the transition starts. When it completes, the start branch sees
     * frequentPointsExpanded already true and canSendSwipeEvents false, so no swipe-up event is
     * sent.
     */
    fun showFrequentPointPickups() {
        frequentPointsExpanded = true
        canSendSwipeEvents = false
        motionLayout?.transitionToStart()
    }

    fun updateFavoriteListColor(color: Int) {
        favoriteAdapter.updateIconColor(color)
    }

    /**
     * A null list is passed on as null. Otherwise the adapter receives a new mutable copy, not the
     * caller's list.
     */
    fun loadSavedItems(favoriteModelList: List<FavoriteModel>?) {
        favoriteAdapter.updateItems(favoriteModelList?.toMutableList())
    }

    /**
     * Does nothing unless the footer is expanded. The close event depends on what is visible. With
     * the submit button and the container both visible, the origin event is sent. With the submit
     * button hidden but the container visible, the destination event is sent. With the container
     * hidden, no event is sent.
     */
    fun hideFrequentPointContainer() {
        if (frequentPointsExpanded) {
            binding?.let {
                if (it.viewMainFooterSubmitBtn != null && it.viewMainFooterSubmitBtn.visibility == VISIBLE && it.viewMainFooterFrequentPointContainer != null && it.viewMainFooterFrequentPointContainer.visibility == VISIBLE) {
                    presenter?.sendCloseEventByMapOnOrigin()
                } else if (binding?.viewMainFooterFrequentPointContainer != null && binding?.viewMainFooterFrequentPointContainer?.visibility == VISIBLE) {
                    binding?.viewMainFooterFrequentPointContainer?.let {
                        if (binding?.viewMainFooterFrequentPointContainer?.visibility == VISIBLE) {
                            presenter?.sendCloseEventByMapOnDestination()
                        }
                    }
                }
            }
            // Same pattern as showFrequentPointPickups: the state is recorded and swipe events
            // muted before transitionToEnd(), so the end branch sends no swipe-down event.
            frequentPointsExpanded = false
            canSendSwipeEvents = false
            motionLayout?.transitionToEnd()
        }
    }

    /**
     * This Method Will set the given text and start icon to the [SearchField] in this view.
     */
    fun setInputBarData(text: Int, startIcon: Int, withFavIcon: Boolean, iconColor: Int) {
        // Resolves the string resource and delegates, so both overloads behave the same.
        val string = resources.getString(text)
        setInputBarData(string, startIcon, withFavIcon, iconColor)
    }

    /**
     * This Method Will set the given value and start icon to the [SearchField] in this view.
     */
    fun setInputBarData(value: String, startIcon: Int, withFavIcon: Boolean, iconColor: Int) {
        // An empty value leaves the icons, style and text of the field unchanged.
        if (value.isEmpty()) {
            return
        }

        val startCompoundDrawable = ContextCompat.getDrawable(context, startIcon)

        // mutate() gives this drawable its own state, so tinting it does not recolour other users
        // of the same resource. iconColor is a theme attribute resolved to a colour, not a colour
        // value.
        startCompoundDrawable?.let { iconStart ->
            iconStart.mutate()?.let { mutatedIconStart ->
                DrawableCompat.setTintList(
                    mutatedIconStart,
                    ColorStateList.valueOf(context.getColorFromAttribute(iconColor))
                )
                // SRC_IN replaces the icon's colours with the tint while keeping its shape. The
                // search icon stays at the end side, untinted.
                DrawableCompat.setTintMode(mutatedIconStart, PorterDuff.Mode.SRC_IN)
                val endCompoundDrawable = ContextCompat.getDrawable(context, R.drawable.uikit_ic_search)
                binding?.viewMainFooterSearchField?.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    mutatedIconStart,
                    null,
                    endCompoundDrawable,
                    null
                )
            }
        }

        // The subtitle style and colour are applied before the text is set, replacing the headline
        // style that clearAddressInputBar applies.
        setSubtitleTextAppearance()
        binding?.viewMainFooterSearchField?.editText?.setText(value)
    }

    fun setInputBarHintText(value: String, startIcon: Int) {
        // An empty hint is ignored. Otherwise the start icon is a drawable resource id, and the
        // search icon is always placed at the end.
        if (value.isEmpty()) {
            return
        }
        binding?.viewMainFooterSearchField?.editText?.apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(startIcon, 0, R.drawable.uikit_ic_search, 0)
            hint = value
        }
    }

    /**
     * This method will clear the address text of the [SearchField] and reset its start icon
     * and hint for origin or destination selection.
     */
    fun clearAddressInputBar(isForFriend: Boolean, isOriginSelected: Boolean) {
        binding?.viewMainFooterSearchField?.editText?.apply {
            // The icon and hint show the next step. Once an origin is selected, the bar asks for
            // the destination; otherwise it asks for the origin. isForFriend switches between the
            // two hint texts.
            if (isOriginSelected) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.uikit_ic_destination_tallano_24,
                    0,
                    R.drawable.uikit_ic_search,
                    0
                )
                setHint(if (isForFriend) R.string.search_where_is_the_other_going else R.string.main_footer_destination_selection_hint)
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.uikit_ic_origin_tallano_24,
                    0,
                    R.drawable.uikit_ic_search,
                    0
                )
                setHint(if (isForFriend) R.string.search_where_is_the_other else R.string.cab_main_footer_where_are_you)
            }
            // Resets the field to the headline style, then clears the text so only the hint shows.
            setTextAppearance(headlineTextAppearance)
            setHintTextColor(context.getColorFromAttribute(R.attr.colorOnSurface))
            setText("")
        }
    }

    /**
     * This method will change the text of the submit button
     * into the origin submit text.
     */
    fun prepareViewForOriginSelection() {
        binding?.viewMainFooterSubmitBtn?.apply {
            setText(R.string.cab_main_footer_submit_origin)
            contentDescription = context.getString(R.string.cab_main_footer_submit_origin)
        }
    }

    /**
     * This method should be called when we want to select destination.
     *
     * This method will change the text of the submit button
     * into the destination submit text.
     */
    fun prepareViewForDestinationSelection() {
        binding?.viewMainFooterSubmitBtn?.apply {
            setText(R.string.cab_main_footer_submit_destination)
            contentDescription = context.getString(R.string.cab_main_footer_submit_destination)
        }
    }

    /**
     * This method will change the text style of the search field
     * into "Subtitle Text Style"
     */
    fun setSubtitleTextAppearance() {
        // Applies the style first and the colour afterwards, so the colorOnSurfaceMedium text
        // colour is the one that remains.
        binding?.viewMainFooterSearchField?.editText.setTextAppearance(subtitleTextAppearance)
        val defaultTextColor = context.getColorFromAttribute(R.attr.colorOnSurfaceMedium)
        binding?.viewMainFooterSearchField?.editText?.setTextColor(defaultTextColor)
    }

    @Synchronized
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every touch is forwarded to the motion layout first. This lets drags on the search field
        // or frequent points expand or collapse the footer.
        motionLayout?.onTouchEvent(event)
        // Only a completed single tap on the search field's edit text notifies the presenter. A
        // tap on the frequent-points container does not.
        if (gestureDetector.onTouchEvent(event) && v == binding?.viewMainFooterSearchField?.editText) {
            presenter?.onInputBarSelected()
            // Returning false in both paths leaves the event unconsumed, so the view's own touch
            // handling still runs.
            return false
        }
        return false
    }

    /**
     * [GestureDetector.OnGestureListener] that only reports single taps.
     */
    class GestureListener : GestureDetector.OnGestureListener {
        /**
         * onDown returns false and only onSingleTapUp returns true, so the detector reports true
         * only on the release of a tap. Scrolls, flings and long presses yield false.
         */
        override fun onDown(e: MotionEvent): Boolean = false
        override fun onShowPress(e: MotionEvent) {}
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false
        override fun onLongPress(e: MotionEvent) {}
    }

    /**
     * Both accessors return null once the view is unbound.
     */
    fun getAnchor() = binding?.viewMainFooterAnchor

    fun getCopyRightView() = binding?.viewMainMapboxCopyrightTv

    /**
     * If the list is not empty, this method shows the [FrequentPointsView] and its separator,
     * hides the saved places title and binds the list to the [FrequentPointsView];
     * otherwise it hides the [FrequentPointsView] and its separator and shows the saved places title.
     */
    fun updateFrequentPoints(frequentPoints: List<FrequentPointModel>?) {
        binding?.let {
            // A null list is handled like an empty one: the container and separator are removed
            // from layout, and the saved-places title takes their place.
            if (frequentPoints.isNullOrEmpty()) {
                it.viewMainFooterSavedSuggestedSeparator.gone()
                it.viewMainFooterFrequentPointContainer.gone()
                it.viewMainFooterSavedPlacesTitle.visible()
            } else {
                it.viewMainFooterFrequentPointContainer.visible()
                it.viewMainFooterSavedSuggestedSeparator.visible()
                it.viewMainFooterSavedPlacesTitle.gone()
                it.viewMainFooterFrequentPointContainer.notifyDataChanged(frequentPoints)
            }
        }
    }

    fun updateSearchResultHighlighterState(state: SearchResultState) {
        when (state) {
            SearchResultState.SearchResultStateIdle, is SearchResultState.SearchResultStateLoading -> {
                // The visibility is written into every constraint set of the motion layout, so the
                // chip stays hidden in each state instead of being reset by a transition.
                motionLayout?.updateVisibilityInAllConstraints(R.id.searchChip, View.GONE)
            }

            is SearchResultState.SearchResultStatePlace -> {
                motionLayout?.updateVisibilityInAllConstraints(R.id.searchChip, View.VISIBLE)
                // The label is trimmed by SearchResultHighlighter before it is shown on the chip.
                binding?.searchChip?.text = SearchResultHighlighter.getTrimmedLabel(state.placeName)
            }
        }
    }

    fun showVoucherAppliedSuccessSnackBar() {
        // 5000 is passed as the duration. The snackbar is anchored to the top of this view, and
        // its action lets the user cancel the voucher through the presenter. Each call replaces
        // the stored reference.
        snackBar =
            TallanoSnackbar.make(this, R.string.cab_applied_voucher_submitted, 5000)
                .setType(SnappSnackbar.TYPE_SUCCESS)
                .setGravity(Gravity.TOP)
                .setPrimaryAction(R.string.cab_cancel_applied_voucher) {
                    presenter?.cancelVoucherClicked()
                }
        snackBar?.show()
    }

    fun dismissSnackBar() {
        // Only a snackbar that is currently shown is dismissed. A null reference or an already
        // hidden one is ignored.
        if (snackBar?.isShown == true) {
            snackBar?.dismiss()
        }
    }
}
