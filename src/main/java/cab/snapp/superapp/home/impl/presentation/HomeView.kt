/*
 * Renders presenter-pushed HomeState values on the home screen. It fills a RecyclerView through
 * HomeAdapter, builds the bottom bar of service icons, opens service bottom sheets through
 * BottomSheetNavigator, queues a bottom-bar coach mark, and shows a full-screen retry dialog when
 * a web view request fails. Adapter events (this class is the HomeAdapter.Listener) and bottom
 * sheet events go to the nullable presenter, so they are dropped while no presenter is set. bind
 * must run before anything touches binding, and unBind ends that window. Each scroll rescans the
 * visible rows and reports SyriBex cards and ride recommender items to the presenter.
 */
package cab.snapp.superapp.home.impl.presentation

import adapter.HomeAdapter
import bottomsheet.BottomSheetNavigator
import branding.applyBranding
import coachmark.CoachMark
import databinding.ErrorPageBinding
import databinding.HomeViewBinding
import databinding.ServiceIconBinding
import io.reactivex.disposables.CompositeDisposable
import syribex.SyriBex
import extensions.getString
import extensions.gone
import extensions.visible
import model.BannerInIconData
import model.BottomBarData
import model.BottomBarService
import model.HomeItem
import model.HomeService
import model.HomeState
import model.IconInIconData
import model.RideRecommenderItem
import presenter.HomePresenter
import resources.R
import riderecommender.RideRecommenderV2
import theme.ThemeUtils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.passenger.coachmark.CoachMarkCategory
import cab.tallano.snappuikit.dialog.TallanoDialog2
import cab.snapp.superapp.home.impl.presentation.adapter.sections.service.ServiceIconView

/**
 * A ConstraintLayout that acts as the view side of HomePresenter. The JvmOverloads constructor
 * lets it be inflated from XML with or without attrs and a default style.
 */
@Suppress("TooManyFunctions", "EmptyFunctionBlock")
internal class HomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<HomePresenter, HomeViewBinding>, HomeAdapter.Listener {

    /**
     * Set by bind and cleared by unBind. Null outside that window.
     */
    private var viewBinding: HomeViewBinding? = null
    /**
     * Force-unwraps viewBinding, so any use before bind or after unBind throws
     * NullPointerException. This includes updateState, onAttachedToWindow and
     * findVisibleLazyCards.
     */
    private val binding: HomeViewBinding get() = viewBinding!!
    private var presenter: HomePresenter? = null
    /**
     * Created once per view with this as its listener, so its items outlive bind and unBind
     * cycles.
     */
    private val adapter = HomeAdapter(this)
    /**
     * The opened callback passes the current recommender V2 scroll state to the presenter before
     * it reports the opened sheet. That captures the list position while the sheet covers it.
     */
    private val bottomSheetNavigator = BottomSheetNavigator(
        context = context,
        onServicesBottomSheetOpenedBlock = { services ->
            presenter?.saveRideRecommenderV2ScrollState(rideRecommenderV2State)
            presenter?.onServicesBottomSheetOpened(services)
        },
        onServicesBottomSheetClosedBlock = {
            presenter?.onServicesBottomSheetClosed()
        },
        onServiceIconClickedBlock = { service ->
            presenter?.onServiceIconInServiceIconBottomSheetClicked(service)
        },
        onServiceBannerClickedBlock = { serviceBanner ->
            presenter?.onServiceBannerInServiceIconBottomSheetClicked(serviceBanner)
        },
    )

    /**
     * Rescans the whole item list on every read. Returns the first RideRecommenderItem, or null
     * when the list has none.
     */
    private val rideRecommenderItem: RideRecommenderItem?
        get() = adapter.items.filterIsInstance<RideRecommenderItem>().firstOrNull()

    /**
     * Read from the adapter at the moment of access, not cached.
     */
    private val rideRecommenderV2State: Parcelable?
        get() = adapter.recommenderV2State

    val homeItems: List<HomeItem>
        get() = adapter.items

    /**
     * Entry point for presenter output, and it must run after bind. The when covers each HomeState
     * case, and Empty and Idle are deliberate no-ops.
     */
    fun updateState(state: HomeState) {
        // DataUpdate is dispatched again by its payload type. For UpdateData, the adapter gets a
        // callback that ignores its argument and asks the presenter to reload home data.
        when (state) {
            is HomeState.DataUpdate -> when (val data = state.data) {
                is BottomBarData -> setupBottomBar(data.services)
                is HomeAdapter.UpdateData -> adapter.update(data) { _ -> presenter?.loadHomeData() }
                is BannerInIconData -> bottomSheetNavigator.openBannerInIconBottomSheet(data)
                is IconInIconData -> bottomSheetNavigator.openIconInIconBottomSheet(data)
            }

            is HomeState.ShowCoachMark -> {
                val coachMarkManager = state.coachMarkManager
                // A coach mark is queued only while the bottom bar is showing, which means the
                // last setupBottomBar call had at least one service. Otherwise nothing is added to
                // the manager.
                if (binding.bottomBar.root.visibility != View.GONE) {
                    // The string key and the SUPER_APP category identify this coach mark to the
                    // manager. The builder sets a 1000 ms delay before it appears.
                    val coachMarkBuilder = CoachMark.CoachMarkBuilder("show_case_super_app_bottom_bar", CoachMarkCategory.SUPER_APP)
                        .setDescription(applyBranding(context, getString(R.string.super_app_bottom_bar_coach_mark)))
                        .setTextGravity(Gravity.CENTER)
                        .setDelay(1000L)
                    // Anchored to the icon row rather than the gradient root. Adding it only
                    // queues it, because the manager decides when to show it.
                    coachMarkManager.add(coachMarkBuilder.setView(binding.bottomBar.bottomBarLayout).build())
                }
            }

            is HomeState.WebViewError -> {
                // The dialog and its inflated content use the activity carried by the state, not
                // this view's context. This is what lets the dialog finish or recreate that
                // activity.
                val activity = state.activity
                val errorDialogBinding = ErrorPageBinding.inflate(LayoutInflater.from(activity))
                errorDialogBinding.tvErrorPageDescription.text =
                    applyBranding(activity, getString(R.string.super_app_web_view_request_failed_description))
                val dialog = TallanoDialog2.Builder(activity)
                    .positiveBtnText(R.string.super_app_try_again)
                    .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
                    .negativeBtnText(R.string.super_app_back)
                    .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL)
                    .withCustomView()
                    .view(errorDialogBinding.root)
                    .fullScreen(true)
                    .cancelable(false)
                    .showCancel(false)
                    .build()
                // Holds both button subscriptions so that the dismiss listener can dispose them
                // together.
                val disposable = CompositeDisposable()
                // Lets the dismiss listener tell the retry path apart from every other way the
                // dialog closes.
                var retrying = false
                // positiveClick may return null. The safe calls then skip both the subscription
                // and adding it to the disposable.
                dialog.positiveClick()?.subscribe(
                    {
                        // Dismissing runs the dismiss listener below, which disposes the
                        // subscriptions; the activity is then recreated instead of finished.
                        retrying = true
                        dialog.dismiss()
                        activity.recreate()
                    },
                )?.also(disposable::add)
                // The negative button only dismisses. Because retrying stays false, the dismiss
                // listener then finishes the activity.
                dialog.negativeClick()?.subscribe(
                    { dialog.dismiss() },
                )?.also(disposable::add)
                // The dialog is not cancelable, so this listener alone handles Back: it dismisses
                // the dialog, whose listener finishes the activity, and consumes the key, and every
                // other key falls through.
                dialog.setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss()
                        return@setOnKeyListener true
                    } else {
                        return@setOnKeyListener false
                    }
                }
                // Every dismissal path ends here: retry, back button, or the Back key.
                dialog.setOnDismissListener {
                    disposable.dispose()
                    if (!retrying) {
                        activity.finish()
                    }
                }
                dialog.show()
            }

            // Clears the adapter's stored recommender scroll state first, then flags the item to
            // refresh. If the list holds no recommender item, only the scroll state is cleared.
            HomeState.RefreshRideRecommender -> {
                adapter.removeRideRecommenderScrollState()
                rideRecommenderItem?.shouldRefresh = true
            }

            // Closes the sheet, then passes the current recommender V2 scroll state to the
            // presenter, the same as the opened callback does.
            HomeState.ServicesBottomSheetClosed -> {
                bottomSheetNavigator.closeServicesBottomSheet()
                presenter?.saveRideRecommenderV2ScrollState(rideRecommenderV2State)
            }

            HomeState.Empty -> {}
            HomeState.Idle -> {}
        }
    }

    /**
     * Reuses existing icon views by position, inflates any that are missing and trims the rest.
     * Example: with 5 children and 3 services, children 0 to 2 are rebound and index 3 is removed
     * twice. With 2 children and 4 services, 2 are rebound and 2 are inflated.
     */
    private fun setupBottomBar(services: List<BottomBarService>) {
        // An empty list clears every icon and hides both the root and the row, which also blocks
        // the coach mark branch.
        if (services.isEmpty()) {
            binding.bottomBar.bottomBarLayout.removeAllViews()
            binding.bottomBar.root.gone()
            binding.bottomBar.bottomBarLayout.gone()
            return
        }

        // Styling runs only when the bar goes from hidden to shown. The gradient and the card
        // background are therefore set once per appearance, not on every update.
        if (binding.bottomBar.root.visibility == View.GONE) {
            binding.bottomBar.root.visible()
            binding.bottomBar.root.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ThemeUtils.getColorFromAttribute(context, R.attr.colorTransparent),
                    ThemeUtils.getColorFromAttribute(context, R.attr.colorOnSurfaceVariantWeak),
                    ThemeUtils.getColorFromAttribute(context, R.attr.colorSurface),
                ),
            )

            binding.bottomBar.bottomBarLayout.visible()
            ThemeUtils.applyCardBackground(
                view = binding.bottomBar.bottomBarLayout,
                cornerRadius = ThemeUtils.getDimenFromAttribute(context, R.attr.cornerRadiusLarge),
                backgroundColor = ThemeUtils.getColorFromAttribute(context, R.attr.colorSurface),
                elevation = ThemeUtils.getDimenFromAttribute(context, R.attr.elevationLarge),
                isMaterialOS = false,
            )
        }

        // Inflate new services or update existing ones
        services.forEachIndexed { index, service ->
            val serviceIconView = if (index < binding.bottomBar.bottomBarLayout.childCount) {
                // Relies on every child of bottomBarLayout being a ServiceIconView. Only this
                // method adds children, and only ServiceIconBinding roots, so the cast holds. Any
                // other child would throw ClassCastException.
                binding.bottomBar.bottomBarLayout.getChildAt(index) as ServiceIconView
            } else {
                // Inflated without a parent and then attached by addView.
                val newServiceIconView = ServiceIconBinding.inflate(LayoutInflater.from(context)).root
                binding.bottomBar.bottomBarLayout.addView(newServiceIconView)
                newServiceIconView
            }
            // Every service is rebound on each call, including the reused views, so click and
            // appearance callbacks always point to the current service.
            serviceIconView.bind(
                services = service,
                onServiceIconClicked = { service ->
                    presenter?.onServiceIconInBottomBarClicked(service)
                },
                onServiceAppeared = { service ->
                    presenter?.onServiceAppeared(service)
                },
            )
        }

        // Remove extra views if the services list shrinks
        if (binding.bottomBar.bottomBarLayout.childCount > services.size) {
            // Removing at index services.size each time shifts the next extra child into that
            // slot, until the count equals services.size.
            while (services.size < binding.bottomBar.bottomBarLayout.childCount) {
                binding.bottomBar.bottomBarLayout.removeViewAt(services.size)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Turning off the item animator means list updates redraw without change animations. This
        // needs binding, so bind must come before attachment.
        binding.recyclerViewHome.itemAnimator = null
    }

    /**
     * Stores the binding, connects the shared adapter and adds a scroll listener. Each call adds
     * one more listener to the RecyclerView it is given.
     */
    override fun bind(binding: HomeViewBinding?) {
        viewBinding = binding
        binding?.recyclerViewHome?.adapter = adapter

        binding?.recyclerViewHome?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Passes 1 as the only SyriBex state to match, so scrolling reports only SyriBex
                // items whose state equals 1.
                findVisibleLazyCards(1)
            }
        })
    }

    override fun unBind() {
        // Leaves the adapter and scroll listener on the RecyclerView. Only this view's reference
        // is dropped.
        viewBinding = null
    }

    override fun setPresenter(presenter: HomePresenter?) {
        this.presenter = presenter
    }

    override fun onGoToTopClicked() {
        // Starts a smooth scroll to the first row, then notifies the presenter. The presenter is
        // not told when the scroll ends.
        binding.recyclerViewHome.smoothScrollToPosition(0)
        presenter?.onGoToTopClicked()
    }

    /**
     * This and the callbacks below forward adapter events to the presenter unchanged, and do
     * nothing while the presenter is null.
     */
    override fun onHomeServiceClicked(service: HomeService) {
        presenter?.onHomeServiceClicked(service)
    }

    override fun onClickIconInsideIconItem(service: HomeService) {
        presenter?.onClickIconInsideIconItem(service)
    }

    override fun onClickBannerInsideIconItem(service: HomeService) {
        presenter?.onClickBannerInsideIconItem(service)
    }

    override fun onClickBannerSeeMoreItem(service: HomeService) {
        presenter?.bannerSeeMoreItemSelected(service)
    }

    override fun onRideStateCardClicked() {
        presenter?.onRideStateCardClicked()
    }

    override fun onRideStateActionButtonClicked() {
        presenter?.onRideStateActionButtonClicked()
    }

    override fun onSyriBexVisible(trackId: String) {
        presenter?.onSyriBexVisible(trackId)
    }

    override fun onExpireSection(headerItemId: String) {
        presenter?.onExpireSection(headerItemId)
    }

    override fun onRideRecommendSeeFareClicked(data: RideRecommenderV2.Destination) {
        presenter?.onRideRecommenderSeeFareClicked(data)
    }

    override fun onRideRecommendCloseClicked(data: RideRecommenderV2.Destination) {
        presenter?.onRideRecommendCloseClicked(data)
    }

    override fun onRideDestinationClicked(index: Int, data: RideRecommenderV2.Destination) {
        presenter?.onRideRecommendV2DestinationClicked(index, data)
    }

    override fun onRideRecommendConfirmClicked(data: RideRecommenderV2.Ride) {
        presenter?.onRideRecommendConfirmClicked(data)
    }

    override fun onRideRecommendNotConfirmClicked(data: RideRecommenderV2.Ride) {
        presenter?.onRideRecommendNotConfirmClicked(data)
    }

    override fun onRideRecommendSeeDetailClicked(data: RideRecommenderV2.Ride) {
        presenter?.onRideRecommendSeeDetailClicked(data)
    }

    /**
     * The image-failure callbacks pass id and url through as they are, null included, together
     * with the exception text.
     */
    override fun onServiceIconSectionImageLoadFailed(id: String?, url: String?, exception: String) {
        presenter?.reportServiceIconSectionImageLoadFailed(id, url, exception)
    }

    override fun onSyriBexImageLoadFailed(id: String?, url: String?, exception: String) {
        presenter?.reportSyriBexImageLoadFailed(id, url, exception)
    }

    override fun onBannerListImageLoadFailed(id: String?, url: String?, exception: String) {
        presenter?.reportBannerListImageLoadFailed(id, url, exception)
    }

    override fun onSingleBannerImageLoadFailed(id: String?, url: String?, exception: String) {
        presenter?.reportSingleBannerImageLoadFailed(id, url, exception)
    }

    override fun onSliderImageLoadFailed(id: String?, url: String?, exception: String) {
        presenter?.reportSliderImageLoadFailed(id, url, exception)
    }

    override fun onSmallSyriBexImageLoadFailed(id: String?, url: String?, exception: String) {
        presenter?.reportSmallSyriBexImageLoadFailed(id, url, exception)
    }

    /**
     * Reports the visible SyriBex items whose state is in syriBexStates, and every visible
     * RideRecommenderItem. It synchronizes on this view. A layout manager that is not a
     * LinearLayoutManager falls back to positions 0 and 0, so with a non-empty list only row 0 is
     * scanned.
     */
    fun findVisibleLazyCards(vararg syriBexStates: Int) {
        synchronized(this) {
            val layoutManager = binding.recyclerViewHome.layoutManager as? LinearLayoutManager
            val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0
            val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: 0
            val itemCount = adapter.itemCount

            // Returns early when the list is empty, when a position is NO_POSITION (-1), or when
            // the range is inverted. Example: itemCount 10 with positions 3 and 6 scans rows 3 to
            // 6, and a first position of -1 scans nothing.
            if (firstVisibleItem !in 0..<itemCount || lastVisibleItem !in 0..<itemCount || firstVisibleItem > lastVisibleItem) {
                return@synchronized
            }

            (firstVisibleItem..lastVisibleItem).forEach { index ->
                when (val item = adapter.items.getOrNull(index)) {
                    is SyriBex -> {
                        // Checks membership against the vararg values. With no values passed, no
                        // SyriBex item is reported.
                        if (item.state in syriBexStates.asList()) {
                            presenter?.onFindVisibleSyriBex(item)
                        }
                    }

                    is RideRecommenderItem -> {
                        // Recommender items are reported on every scan while visible, with no
                        // state filter, so one scroll gesture can report the same item many times.
                        presenter?.onVisibleRideRecommend(item)
                    }

                    else -> {}
                }
            }
        }
    }
}
