/*
 * Renders the home screen: a recycler list fed through HomeAdapter, a floating bottom bar of up to
 * four service shortcuts, a "more" button that scrolls down the list, plus dialogs and toasts.
 * Taps from the adapter and from the bottom bar reach handleServiceClick or the presenter; group
 * services of type 9 open a bottom sheet instead. The more button is driven by moreButtonHidden
 * and scrollOffset, which onScrolled, hideMoreButton and showMoreButton share. Views are bound in
 * onFinishInflate, so the other methods rely on that having run; position lookups stay empty until
 * onHomeContentProvided creates the adapter.
 */
package cab.snapp.superapp.units.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cab.snapp.arch.protocol.BaseView
import app.ui.animation.getColor
import extensions.getString
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import cab.tallano.passenger.data.cab.ride.model.RideSummaryEntity
import cab.snapp.passenger.data_access_layer.network.requests.CreditRequest
import app.deeplink.NoInternetDialog
import app.coachmark.CoachMarkCategory
import app.coachmark.CoachMarkManager
import app.coachmark.CoachMarkOptions
import app.di.cabprofile.TopUpBottomSheet
import cab.snapp.snappdialog.TallanoDialog
import app.mqtt.dialog.content.model.DialogContent
import app.ui.handlers.TallanoToast
import app.superapp.badge.BadgeUtils
import app.syribex.model.BaseServicePresentation
import app.syribex.model.SyriBex
import app.syribex.model.SyriBexItem
import app.syribex.model.PresentationBase
import app.syribex.model.ServiceBanner
import app.syribex.model.ServicePresentation
import app.superapp.home.view.HomeAdapter
import cab.tallano.superapp.units.home.SuperAppServicesBottomSheet
import app.superapp.home.ui.HomePresenter
import app.superapp.home.ui.DismissDialogClickListener
import app.superapp.home.ui.ServiceItemClickListener
import app.superapp.home.ui.SmoothScrollToItem
import com.squareup.picasso.Picasso

class HomeView : ConstraintLayout, BaseView<HomePresenter>, HomeAdapter.HomeAdapterListener {

    /**
     * These views are null until ButterKnife.bind runs in onFinishInflate; most uses go through ?.
     * and skip the step while unbound.
     */
    @BindView(R.id.recycler_view_home) @JvmField var homeRecyclerView: RecyclerView? = null
    @BindView(R.id.home_more_btn) @JvmField var homeMoreButton: AppCompatTextView? = null
    @BindView(R.id.floating_bottom_bar_cardview) @JvmField var bottomBarCardView: CardView? = null
    @BindView(R.id.bottom_bar_gradient_background) @JvmField var bottomBarGradientBackgroundView: View? = null
    @BindView(R.id.bottom_bar_layout) @JvmField var bottomBarLayout: ConstraintLayout? = null

    //region Bottom bar service views
    @BindView(R.id.service_item_one) @JvmField var serviceOneView: ConstraintLayout? = null
    /**
     * Together with serviceOneView, these slots are matched by index to the services list in
     * setupBottomBar.
     */
    @BindView(R.id.service_item_two) @JvmField var serviceTwoView: ConstraintLayout? = null
    @BindView(R.id.service_item_three) @JvmField var serviceThreeView: ConstraintLayout? = null
    @BindView(R.id.service_item_four) @JvmField var serviceFourView: ConstraintLayout? = null
    //endregion

    private var servicesBottomSheet: SuperAppServicesBottomSheet? = null
    private var moreButtonHidden = false
    private var presenter: HomePresenter? = null
    private var dialogManager: NoInternetDialog? = null
    private var homeAdapter: HomeAdapter? = null
    /**
     * Sum of every dy passed to onScrolled, in pixels; it is never reset here. With a 2000 px
     * screen, scrolls of 600 and 500 give 1100, which passes 1000 and hides the more button.
     */
    private var scrollOffset = 0
    @JvmField var freeRideDialog: TallanoDialog? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The coach mark points at the bottom bar card, so nothing is added while that card is GONE;
     * setupBottomBar is what makes it visible.
     */
    fun addCoachMark(coachMarkManager: CoachMarkManager) {
        if (bottomBarCardView?.visibility == GONE) return
        val coachMarkBuilder = CoachMarkOptions.Builder(SUPER_APP_BOTTOM_BAR_COACHMARK_ID, CoachMarkCategory.SUPER_APP)
            .setDescription(context.getString(R.string.super_app_bottom_bar_coach_mark))
            .setTextGravity(Gravity.CENTER)
            .setHorizontalMargin(R.dimen.super_app_home_bottom_bar_coachmark_margin)
            .setDelay(COACH_MARK_DELAY)
        coachMarkManager.add(coachMarkBuilder.setView(bottomBarCardView as View).build())
    }

    fun cancelNoLocationDialog() {
        if (context != null) dialogManager?.dismissNoLocationDialog()
    }

    fun closeServicesBottomSheet() {
        if (servicesBottomSheet != null) servicesBottomSheet!!.cancel()
    }

    /**
     * The dialog is built with showOnBuild(false) and then shown by the explicit show call. Its
     * reference stays in freeRideDialog, and the positive button gets a DismissDialogClickListener
     * built from this view.
     */
    fun displayRideIsFreeDialog() {
        if (context == null) return
        freeRideDialog = TallanoDialog.Builder(context).setIconFont(R.string.ic_font_free_ride)
            .setTheme(0)
            .setDialogTitle(R.string.free_ride_new)
            .setDialogViewType(
                DialogContent.Builder()
                    .setMessage(getString(R.string.enjoy_free_ride))
                    .build()
            )
            .setPositiveButton(R.string.ok, DismissDialogClickListener(this))
            .setCancelable(true)
            .showOnBuild(false)
            .build()
        freeRideDialog?.show()
    }

    @Synchronized
    fun findVisibleDynamicCards(vararg states: Int) {
        val linearLayoutManager = homeRecyclerView?.layoutManager as? LinearLayoutManager
        val firstVisible = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisible = linearLayoutManager?.findLastVisibleItemPosition() ?: 0
        if (!isValidPosition(firstVisible) || !isValidPosition(lastVisible)) return
        for (i in firstVisible..lastVisible) {
            if (isSyriBexInStates(i, listOf(*states.toTypedArray()))) {
                // A missing presenter ends the whole scan, not just this item.
                if (presenter == null) return
                presenter!!.onFindVisibleSyriBex(homeAdapter!!.items!![i] as SyriBexItem)
            }
        }
    }

    fun hideMoreButton() {
        // The flag makes the slide-out and the presenter callback run once. showMoreButton moves
        // the button back and clears the flag.
        if (moreButtonHidden) return
        moreButtonHidden = true
        // Slides the button down by the bottom bar size instead of changing its visibility;
        // showMoreButton slides it back to 0.
        homeMoreButton?.animate()
            ?.translationY(resources.getDimension(R.dimen.super_app_bottom_bar_size))
            ?.setStartDelay(0)
            ?.start()
        presenter?.onMoreButtonHided()
    }

    fun handleSuperAppNewDesign() {
        // The top padding and bottom padding come from two different dimensions.
        val paddingSize = resources.getDimensionPixelSize(R.dimen.padding_medium_low)
        val nestedScrollViewPadding = resources.getDimensionPixelSize(R.dimen.super_app_home_bottom_bar_apr_height)
        homeRecyclerView?.setPadding(0, paddingSize, 0, nestedScrollViewPadding)
        homeRecyclerView?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    fun hideAddCreditLayout() {
        homeAdapter?.hideAddCreditLayout()
    }

    @Synchronized
    fun isSyriBexInStates(position: Int, states: List<Int>): Boolean {
        // 4 is the view type of dynamic card items
        val isSyriBex = homeAdapter != null && homeAdapter!!.getItemViewType(position) == 4 && homeAdapter?.items?.get(position) is SyriBexItem
        if (isSyriBex) {
            val syriBexItem = homeAdapter!!.items!![position] as SyriBexItem
            return states.contains(syriBexItem.state)
        }
        return false
    }

    @Synchronized
    fun isValidPosition(position: Int): Boolean {
        // The range is empty when there is no adapter, so every position, including -1, is
        // rejected.
        return position in 0 until if (homeAdapter != null) homeAdapter!!.itemCount else 0
    }

    private fun handleServiceClick(servicePresentation: ServicePresentation) {
        // type 9 is a group of services, shown in a bottom sheet
        if (servicePresentation.getType() == 9) {
            // A group service must carry a non-null services list; the !! throws otherwise.
            val services = servicePresentation.getServices()!!
            val title = servicePresentation.getTitle()
            // Any open sheet is cancelled first, so at most one group sheet is tracked. The new
            // sheet also receives this view.
            closeServicesBottomSheet()
            servicesBottomSheet = SuperAppServicesBottomSheet.getInstance(context, title, services, this)
            servicesBottomSheet?.show()
        } else {
            closeServicesBottomSheet()
            presenter?.serviceSelected(servicePresentation)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no item animator, adapter updates such as updateSyriBexItem or updateRideItem
        // redraw without change animations.
        homeRecyclerView?.itemAnimator = null
        // The !! needs the more button to be bound already; for an inflated layout,
        // onFinishInflate has run before the view is attached.
        ViewCompat.setElevation(homeMoreButton!!, resources.getDimension(R.dimen.super_app_more_button_elevation))
    }

    override fun onClickAddCredit() {
        presenter?.addCreditClicked()
    }

    override fun onClickBannerItem(banner: ServiceBanner) {
        presenter?.bannerSelected(banner)
    }

    override fun onClickBannerSeeMoreItem(service: BaseServicePresentation) {
        presenter?.bannerSeeMoreItemSelected(service)
    }

    override fun onClickSyriBexItem(syriBex: SyriBex) {
        presenter?.syriBexSelected(syriBex)
    }

    @OnClick(R.id.home_more_btn)
    fun onClickMoreButton() {
        // The button is hidden first, so a tap also fires the presenter's onMoreButtonHided
        // callback once.
        hideMoreButton()
        val layoutManager = homeRecyclerView?.layoutManager as? LinearLayoutManager
        val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: 0
        var position = 0
        // scroll to the first item of view type 3 or 4 from the last visible one
        if (isValidPosition(lastVisible)) for (i in lastVisible until (homeAdapter?.itemCount ?: 0)) {
            when (homeAdapter?.getItemViewType(i)) {
                3, 4 -> {
                    position = i
                    break
                }
            }
        }
        // The smooth scroller only runs with a LinearLayoutManager; otherwise only the hide and
        // the report happen.
        if (homeRecyclerView?.layoutManager is LinearLayoutManager) {
            val smoothScroller: RecyclerView.SmoothScroller = SmoothScrollToItem(context)
            smoothScroller.targetPosition = position
            homeRecyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
        }
        presenter?.reportTapOnMoreOnTallanoToAppmetrica()
    }

    override fun onClickPointItem() {
        presenter?.onClickPoint()
    }

    override fun onClickPromotionItem(promotion: ServicePresentation) {
        handleServiceClick(promotion)
        presenter?.reportTapOnPromotionToAppMetrica(promotion.getTrackId())
    }

    override fun onClickServiceItem(service: ServicePresentation) {
        handleServiceClick(service)
        presenter?.reportTapOnServicesToAppMetrica(service.getTrackId())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)
        // The NoInternetDialog helper is made here, so the location and permission dialog methods
        // do nothing before inflation finishes.
        dialogManager = NoInternetDialog(context)
    }

    /**
     * The adapter is created on the first call and reused; later content is appended to its items
     * instead of replacing them.
     */
    fun onHomeContentProvided(homeContent: List<PresentationBase>) {
        if (homeAdapter == null) homeAdapter = HomeAdapter(this)
        homeAdapter?.items?.addAll(homeContent)
        homeRecyclerView?.adapter = homeAdapter
        homeRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy
                // More than half the screen height of net downward scroll hides the button. Every
                // scroll event then re-reports the visible dynamic cards in state 1.
                if (scrollOffset > resources.displayMetrics.heightPixels / 2) hideMoreButton()
                findVisibleDynamicCards(1)
            }
        })
    }

    override fun onRideStateActionButtonClicked() {
        presenter?.onRideStateActionButtonClicked()
    }

    override fun onRideStateCardClicked() {
        presenter?.onRideStateCardClicked()
    }

    fun openCreditBottomSheet() {
        val bottomSheet = TopUpBottomSheet.newInstance(CreditRequest.PLACE.JEK_TOPUP)
        // The cast requires the view's context to be a FragmentActivity; the sheet is shown
        // through its support fragment manager under this tag.
        if (!bottomSheet.isAdded) bottomSheet.show((context as FragmentActivity).supportFragmentManager, "top_up_bottom_sheet")
    }

    fun setCreditText(text: String?) {
        homeAdapter?.setCreditText(text)
    }

    fun setPointText(point: Long) {
        homeAdapter?.setPointText(point.toString())
    }

    /**
     * Service i goes into bottom bar slot i, and a slot whose view is not bound is skipped. Slots
     * with no matching service keep their earlier visibility.
     */
    fun setupBottomBar(services: List<ServicePresentation>) {
        bottomBarCardView?.visibility = VISIBLE
        bottomBarGradientBackgroundView?.visibility = VISIBLE

        val bottomBarServicesViews = arrayOf(serviceOneView, serviceTwoView, serviceThreeView, serviceFourView)
        for ((i, service) in services.withIndex()) {
            val serviceItemView = bottomBarServicesViews[i] ?: continue
            serviceItemView.visibility = VISIBLE
            serviceItemView.setOnClickListener(ServiceItemClickListener(this, service))
            val serviceIv = serviceItemView.findViewById<ImageView>(R.id.service_iv)
            val serviceTv = serviceItemView.findViewById<TextView>(R.id.service_tv)
            Picasso.get().load(service.getIcon())
                .placeholder(R.drawable.super_app_home_service_placeholder)
                .fit()
                .into(serviceIv)
            serviceTv.text = service.getTitle()
            val badge = service.getBadge()
            if (badge != null) {
                val backgroundDrawable = BadgeUtils.getBadgeBackground(serviceItemView.context, badge.backgroundColor)
                val badgeIv = serviceItemView.findViewById<View>(R.id.badge_tv) as TextView
                val badgeView = serviceItemView.findViewById<View>(R.id.badge_view)
                // Badge type 2 shows only the coloured badge_view. Any other type fills badge_tv
                // with text and colours and hides badge_view. Color.parseColor throws
                // IllegalArgumentException on a text colour it cannot parse.
                if (badge.type == 2) {
                    badgeView.background = backgroundDrawable
                    badgeView.visibility = VISIBLE
                } else {
                    badgeIv.visibility = VISIBLE
                    badgeIv.background = backgroundDrawable
                    badgeIv.setTextColor(Color.parseColor(badge.textColor))
                    badgeIv.text = badge.text
                    badgeView.visibility = GONE
                }
            }
            updateGroupServiceBottomBadge(service, serviceItemView)
        }
    }

    /**
     * Shows a tinted bottom badge only for a group service (type 9) that has a tint colour.
     * Otherwise the badge is set to GONE, which clears it when a slot is filled again.
     */
    private fun updateGroupServiceBottomBadge(service: ServicePresentation, serviceItemView: View) {
        val type = service.type
        val tintColor = service.tintColor
        val bottomBadgeView = serviceItemView.findViewById<View>(R.id.service_group_bottom_badge)
        // type 9 is a group of services
        if (type == 9 && tintColor != null) {
            bottomBadgeView.visibility = VISIBLE
            bottomBadgeView.background = BadgeUtils.getBadgeBackground(serviceItemView.context, tintColor)
        } else {
            bottomBadgeView.visibility = GONE
        }
    }

    fun showAddCreditLayout() {
        homeAdapter?.showAddCreditLayout()
    }

    fun showMoreButton() {
        // Clearing the flag lets the next hideMoreButton animate and notify the presenter again.
        // The slide back starts after a 500 ms delay.
        moreButtonHidden = false
        homeMoreButton?.visibility = VISIBLE
        homeMoreButton?.animate()
            ?.translationY(0f)
            ?.setStartDelay(500)
            ?.start()
    }

    fun showNoLocationDialog(onDismissClickListener: View.OnClickListener?, onPositiveClickListener: View.OnClickListener?) {
        if (context != null) dialogManager?.showNoLocationDialog(onDismissClickListener, onPositiveClickListener)
    }

    fun showNoPermissionDialog(onDismissClickListener: View.OnClickListener?, onPositiveClickListener: View.OnClickListener?) {
        if (context != null) dialogManager?.showNoPermissionDialog(onDismissClickListener, onPositiveClickListener)
    }

    /**
     * The colour comes from the cherry resource and is applied as the text colour. If getColor
     * yields null, no toast is shown.
     */
    fun showToast(message: String) {
        if (context != null) {
            val backgroundColor = getColor(R.color.cherry)
            if (backgroundColor != null) {
                TallanoToast.makeText(context, message).textColor(backgroundColor).show()
            }
        }
    }

    fun updateSyriBexView(sectionName: String, position: Int, payloads: List<SyriBex>?) {
        homeAdapter?.updateSyriBexItem(sectionName, position, payloads)
    }

    fun updateRideView(rideState: RideSummaryEntity?, position: Int) {
        homeAdapter?.updateRideItem(rideState, position)
    }

    fun updateStatusBarColor(statusBarColor: Int) {
        // Only a SuperAppActivity context is updated; any other context makes this a no-op.
        val activity = context as? SuperAppActivity
        activity?.updateStatusBarColor(statusBarColor)
    }

    /**
     * Every presenter call in this view goes through ?., so with a null presenter, taps and scroll
     * reports do nothing.
     */
    override fun setPresenter(presenter: HomePresenter?) {
        this.presenter = presenter
    }

    /**
     * Same as the other showToast, but both the message and the colour are resource ids; the
     * colour is applied as the text colour.
     */
    fun showToast(message: Int, color: Int) {
        if (context != null) {
            val backgroundColor = getColor(color)
            if (backgroundColor != null) {
                TallanoToast.makeText(context, getString(message)).textColor(backgroundColor).show()
            }
        }
    }

    companion object {
        /**
         * Identifier under which the bottom bar coach mark is registered with the
         * CoachMarkManager.
         */
        private const val SUPER_APP_BOTTOM_BAR_COACHMARK_ID = "show_case_super_app_bottom_bar"
        private const val COACH_MARK_DELAY: Long = 1000
    }
}
