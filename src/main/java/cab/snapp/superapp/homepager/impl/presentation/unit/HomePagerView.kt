package cab.snapp.superapp.homepager.impl.presentation.unit

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import appupdate.AppUpdateBuilder
import appupdate.AppUpdateView
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2
import cab.snapp.snappuikit.tab.SnappTabLayout
import cab.snapp.superapp.homepager.SuperAppTab
import colorutil.parseHexColorOrNull
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.snackbar.Snackbar
import errordatabinding.ErrorViewBinding
import homeadapter.HomePagerAdapter
import homedatabinding.HomeViewBinding
import homemodel.BadgeData
import homemodel.HeaderDisplayMode
import homemodel.HomeData
import homemodel.HomePagerIntent
import homemodel.SearchBarContentState
import homemodel.SearchBarData
import homemodel.SearchResultState
import homemodel.TabSelectData
import homemodel.TabUpdateData
import homemodel.VpnSnackbarData
import homeunit.HomePagerPresenter
import homeunit.SearchBarHandler
import cab.snapp.common.helper.glide.glideLoad
import locationdialog.DialogHelper
import resources.R
import searchbar.SearchHint
import searchbar.SnappSuperAppSearchBar
import snackbar.SnappSnackbar
import theme.AppTheme
import themeext.getColorFromAttribute
import themeext.getDimenFromAttribute
import extensions.getString
import extensions.gone
import extensions.visible

/**
 * Custom view for the Home Pager screen.
 *
 * This view manages the rendering of home tabs, the header logo or story, the search bar (Compose),
 * and implements [BaseViewWithBinding].
 *
 * Presentation of tab content (ViewPager2, adapter, tab selection sync) is handled internally.
 */
class HomePagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<HomePagerPresenter, HomeViewBinding> {

    private var homePresenter: HomePagerPresenter? = null
    private var binding: HomeViewBinding? = null
    private var viewPagerAdapter: HomePagerAdapter? = null
    private var dialogHelper: DialogHelper? = null
    private var appUpdateView: AppUpdateView? = null
    private var snackBar: SnappSnackbar? = null
    /**
     * Throws if used before bind or after unBind.
     */
    private val requireBinding: HomeViewBinding get() = binding!!

    // Tab selection listener — instance property for add/remove stability
    private val tabSelectionListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // handleTabSelected runs before the tap is reported; a null tab does neither.
            tab?.let {
                handleTabSelected(it)
                (tab.tag as? String)?.let { tabTag ->
                    homePresenter?.reportTapOnTabItemEvent(tabTag)
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // No action needed for tab reselection
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // No action needed for tab unselection
        }
    }

    /**
     * Clears the badge of the selected tab and reports the tab change,
     * identified by the tab's tag, to the presenter.
     */
    private fun handleTabSelected(tab: TabLayout.Tab) {
        // Tabs without a String tag are ignored: their badge is not removed and the presenter is
        // not told.
        val tag = tab.tag as? String ?: return
        requireBinding.homeTabLayout.removeBadge(tag)
        homePresenter?.handleTabChange(tag)
    }

    /**
     * @see BaseViewWithBinding.setPresenter
     */
    override fun setPresenter(presenter: HomePagerPresenter?) {
        homePresenter = presenter
    }

    /**
     * Updates the header area of the home screen based on the given [HeaderDisplayMode].
     *
     * Determines whether the UI should display the default logo, an image loaded from a URL,
     * a story view, or keep the area unchanged for placeholder purposes.
     *
     * @param displayMode Specifies the header display strategy.
     *
     * @see [HeaderDisplayMode]
     */
    fun updateHeaderState(displayMode: HeaderDisplayMode) {
        when (displayMode) {
            is HeaderDisplayMode.Default -> {
                showDefaultLogo()
            }

            is HeaderDisplayMode.Url -> {
                setLogoImageByUrl(displayMode.imageUrl)
            }

            is HeaderDisplayMode.Story -> {
                val storyImageIcon = displayMode.storyImageIcon
                val placeholderImageIcon = displayMode.placeholderImageIcon
                val fallbackImageIcon = displayMode.fallbackImageIcon

                // The story content is already shown; composing it again is not needed.
                if (requireBinding.storyComposeView.isVisible) {
                    // While the story is visible, a later Story mode with different icons is
                    // ignored; the existing composition keeps its original icons.
                    return
                }
                setLogoVisible(false)
                setStoryVisible(true)
                requireBinding.storyComposeView.apply {
                    isVisible = true
                    // The composition is disposed when the view tree's lifecycle is destroyed, not
                    // when the view detaches, so it survives detach and reattach.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                    )
                    setContent {
                        StoryComposable(
                            storyImageIcon,
                            placeholderImageIcon,
                            fallbackImageIcon,
                        )
                    }
                }
            }

            is HeaderDisplayMode.Placeholder -> {
                // No-op: the header area is left unchanged.
            }
        }
    }

    private fun showDefaultLogo() {
        setStoryVisible(false)
        setLogoVisible(true)
        requireBinding.tallanoLogoIv.apply {
            setImageResource(R.drawable.common_ic_tallano_logo)
            setColorFilter(
                this@HomePagerView.context.getColorFromAttribute(R.attr.colorPrimary),
            )
        }
    }

    /**
     * Loads and displays an image from the specified [url] into the logo area.
     *
     * If the load fails, the view falls back to [showDefaultLogo] to maintain a valid UI state.
     *
     * @param url The image URL to fetch and render.
     */
    private fun setLogoImageByUrl(url: String) {
        // Show the default logo only while nothing is displayed yet.
        if (requireBinding.tallanoLogoIv.drawable == null) {
            showDefaultLogo()
        }
        context.glideLoad(
            url,
            onFailure = {
                if (binding != null) {
                    showDefaultLogo()
                }
            },
            onLoaded = {
                if (binding != null) {
                    applyLogoDrawable(it)
                }
            },
        )
        // Visibility is switched right away, before the image load finishes.
        setStoryVisible(false)
        setLogoVisible(true)
    }

    private fun applyLogoDrawable(
        drawable: Drawable,
    ) {
        requireBinding.tallanoLogoIv.apply {
            // The drawable is applied on the view's message queue. The tint is cleared because
            // showDefaultLogo tints the logo with colorPrimary, which would recolour the loaded
            // image.
            post {
                setImageDrawable(drawable)
                clearColorFilter()
            }
        }
    }

    private fun setLogoVisible(visible: Boolean) {
        // The logo never shows while the search bar is visible. visible = true gives VISIBLE only
        // if the search bar is hidden; visible = false always gives GONE.
        val shouldHideLogo =
            visible && requireBinding.searchBarComposeView.isVisible

        with(requireBinding.tallanoLogoIv) {
            visibility = if (shouldHideLogo) {
                View.GONE
            } else {
                if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setStoryVisible(visible: Boolean) {
        requireBinding.storyComposeView.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Updates the visibility and content of the search bar area based on the current [SearchBarContentState].
     *
     * If the state indicates content should be shown, it renders the provided [SearchBarData];
     * otherwise, it hides the search bar and shows the logo again unless the story is displayed.
     *
     * @param searchBarContentState The current search bar state, either [SearchBarContentState.Hidden]
     * or [SearchBarContentState.Content].
     *
     * @see [SearchBarContentState]
     */
    fun updateSearchBarState(searchBarContentState: SearchBarContentState) {
        when (searchBarContentState) {
            is SearchBarContentState.Content -> {
                setLogoVisible(false)
                setupSearchBar(searchBarContentState.data)
                requireBinding.searchBarComposeView.isVisible = true
            }

            SearchBarContentState.Hidden -> {
                if (!requireBinding.storyComposeView.isVisible) {
                    setLogoVisible(true)
                }
                requireBinding.searchBarComposeView.isVisible = false
            }
        }
    }

    /**
     * Manages the main content area based on the current [SearchResultState].
     *
     * This function updates the visibility of the loading shimmer, ViewPager, and TabLayout,
     * and configures their adapters accordingly.
     *
     * @param state The current state of the home pager.
     */

    @Suppress("NestedBlockDepth")
    fun updateState(state: SearchResultState) {
        when (state) {
            SearchResultState.Hidden -> {
                // No-op: UI remains hidden or unchanged.
            }

            is SearchResultState.Loading -> {
                // Every Loading state inflates and shows a new retry dialog. The retry button runs
                // onRetry and then dismisses that dialog.
                state.onRetry.let { onRetry ->
                    context?.let {
                        val binding = ErrorViewBinding.inflate(LayoutInflater.from(context))
                        val dialog = TallanoDialog2.Builder(context)
                            .withCustomView()
                            .view(binding.root)
                            .fullScreen(false)
                            .showCancel(true)
                            .build()
                        binding.retry.setOnClickListener {
                            onRetry.invoke()
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }

            SearchResultState.Place -> {
                // The shimmer keeps animating until Idle state with HomeData stops it.
                requireBinding.superAppViewHomePagerShimmer.root.visibility = View.VISIBLE
                requireBinding.superAppViewHomePagerShimmer.root.startAnimation()
            }

            is SearchResultState.Idle -> {
                val currentData = state.data

                when (currentData) {
                    is HomeData -> {
                        // Returning here skips initComplete and leaves the shimmer running, so the
                        // presenter is not told that loading finished.
                        if (!isAttachedToWindow) {
                            return
                        }
                        requireBinding.superAppViewHomePagerShimmer.root.stopAnimation()
                        requireBinding.superAppViewHomePagerShimmer.root.visibility = View.GONE

                        // --- ViewPager vs. Custom Tab Logic ---
                        val existingAdapter = requireBinding.homeViewPager.adapter as? HomePagerAdapter
                        // The pager setup below runs only while the pager has no adapter or its
                        // adapter has no tabs. Later HomeData only refreshes tabs through the
                        // branch further down.
                        val hasTabs = existingAdapter != null && !existingAdapter.getTabs().isNullOrEmpty()

                        if (!hasTabs) {
                            // If there are no tabs in the existing adapter, initialize or update the ViewPager and tab listeners.
                            if (viewPagerAdapter == null) {
                                // Created once and reused afterwards. The !! throws if the view
                                // tree has no lifecycle owner.
                                viewPagerAdapter = HomePagerAdapter(
                                    currentData.fragmentManager,
                                    findViewTreeLifecycleOwner()!!.lifecycle,
                                )
                            }

                            // Keeps up to 5 pages on each side of the current one alive.
                            requireBinding.homeViewPager.setOffscreenPageLimit(5)
                            // Swiping is off, so pages change only through tab selection.
                            requireBinding.homeViewPager.isUserInputEnabled =
                                false
                            // Tabs are set before the adapter is attached, so the pager has items
                            // as soon as it is bound.
                            viewPagerAdapter?.setTabs(currentData.tabs)

                            requireBinding.homeViewPager.setAdapter(viewPagerAdapter)

                            // Remove the listener before adding it to avoid registering it twice.
                            requireBinding.homeTabLayout.removeOnTabSelectedListener(tabSelectionListener)

                            // Attach the tab layout to the pager.
                            requireBinding.homeTabLayout.addOnTabSelectedListener(tabSelectionListener)
                            // Arguments are autoRefresh = true and smoothScroll = false, so tab
                            // taps jump straight to the page. The empty configuration block leaves
                            // generated tabs bare, because the visible tabs come from addItems.
                            TabLayoutMediator(
                                requireBinding.homeTabLayout,
                                requireBinding.homeViewPager,
                                true,
                                false,
                            ) { _, _ -> }.attach()
                            // Removes any page transform, so page changes show no transition
                            // effect.
                            requireBinding.homeViewPager.setPageTransformer(null)
                        }

                        // --- Tab Visibility and State Management ---
                        val existingTabs = currentData.tabLayouts
                        val tabs = currentData.tabs
                        val tabLayouts = existingTabs

                        // Both lists must be non-empty for tabs to show. Otherwise the layout is
                        // cleared and hidden, and no tab is selected.
                        if (tabLayouts.isEmpty() || tabs.isEmpty()) {
                            // If no tabs should be displayed, hide the layout.
                            requireBinding.homeTabLayout.removeAllTabs()
                            requireBinding.homeTabLayout.gone()
                        } else {
                            // If tabs should be displayed, update the adapter and UI.
                            viewPagerAdapter?.setTabs(tabs)
                            // With autoRefresh on, the mediator repopulates the tab layout when
                            // the adapter changes, so this notification must come before
                            // removeAllTabs below, which clears those generated tabs before the
                            // custom ones are added.
                            viewPagerAdapter?.notifyDataSetChanged()

                            // Remove old custom tabs and set up the new ones.
                            requireBinding.homeTabLayout.removeAllTabs()
                            requireBinding.homeTabLayout.gone()

                            requireBinding.homeTabLayout.visible()

                            with(requireBinding.homeTabLayout) {
                                // Removed while tabs are rebuilt, because adding the first tab to
                                // an empty layout and calling selectTab both fire the listener,
                                // which would report a tap event and a tab change for a selection
                                // the user never made.
                                removeOnTabSelectedListener(tabSelectionListener)

                                addItems(tabLayouts)

                                // Sync the selected tab after adding items.
                                val selectedTab = findTab(requireBinding.homeTabLayout, currentData.currentTab)
                                // Skipped when the tab is already selected, since reselecting has
                                // no effect.
                                if (selectedTab != null && !selectedTab.isSelected) {
                                    selectTab(selectedTab)
                                }
                                // Re-attach the listener after the state has been set.
                                addOnTabSelectedListener(tabSelectionListener)
                            }

                            val tabLayout = requireBinding.homeTabLayout
                            if (tabLayout.tabCount > 0) {
                                val displayWidth = tabLayout.context.resources.displayMetrics.widthPixels
                                // Splits the full display width evenly. For example, 1080 px over
                                // 4 tabs gives 270 px each. Integer division drops any remainder:
                                // 1080 / 7 gives 154 px, leaving 2 px unused.
                                val tabWidth = displayWidth / tabLayout.tabCount

                                for (index in 0 until tabLayout.tabCount) {
                                    // Only tabs that have a custom view with layout params are
                                    // resized.
                                    tabLayout.getTabAt(index)?.customView?.layoutParams?.width = tabWidth
                                }
                            }

                            // Runs after the listener is back, so the badge is cleared and the
                            // presenter gets handleTabChange for the current tab.
                            setCurrentTab(currentData.currentTab)
                        }

                        // Signal to the presenter that the initial loading is complete.
                        homePresenter?.initComplete()
                    }

                    is BadgeData -> {
                        val moreButton = requireBinding.icMenu
                        if (currentData.visible) {
                            moreButton.isBadgeVisible = true
                            moreButton.setBadge(200)
                            moreButton.setBadgePadding(
                                moreButton.context.getDimenFromAttribute(R.attr.spaceMedium),
                                moreButton.context.getDimenFromAttribute(R.attr.spaceMedium),
                            )
                        } else {
                            moreButton.isBadgeVisible = false
                        }
                    }

                    is TabUpdateData -> {
                        val tabModel = currentData.tabItemModel
                        requireBinding.homeTabLayout.updateTab(
                            tabModel.tag,
                            tabModel,
                        )
                    }

                    is TabSelectData -> {
                        setCurrentTab(currentData.tab)
                    }

                    is VpnSnackbarData -> {
                        val callback = currentData.callback
                        // Kept in a field so dismissVpnSnackbarForGotoService can dismiss it. Each
                        // new VPN snackbar replaces the previous reference.
                        snackBar = SnappSnackbar.make(
                            requireBinding.snackBarCoordinatorLayout,
                            R.string.super_app_home_vpn_snackbar_title,
                            5000,
                        ).setType(SnappSnackbar.TYPE_NORMAL)
                            .setPrimaryAction(R.string.okay)
                            .setGravity(Gravity.TOP)
                            .addCallback(callback)
                        snackBar?.show()
                    }

                    else -> {
                        // No-op: remaining data types are intentionally ignored.
                    }
                }
            }
        }
    }

    /**
     * Configures and displays the Compose-based search bar using the provided [data].
     *
     * The method builds a list of [SearchHint] items from the given [SearchBarData], applies theme
     * integration through [AppTheme], and attaches a click action that notifies the presenter
     * when the bar is tapped.
     *
     * This function should be invoked whenever the search bar UI needs to be initialized or refreshed.
     *
     * @param data The [SearchBarData] containing the hint configuration and the location-fetching state.
     */

    private fun setupSearchBar(
        data: SearchBarData,
    ) {
        requireBinding.searchBarComposeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                AppTheme {
                    // Each dynamic hint becomes one SearchHint that repeats the static text and
                    // colour. A missing hintModel or dynamic list gives an empty list.
                    val componentsHint = data.hintModel
                        ?.dynamicHintModel
                        ?.map {
                            SearchHint(
                                data.hintModel.staticHintModel?.text.orEmpty(),
                                data.hintModel.staticHintModel?.color.parseHexColorOrNull(),
                                it.text,
                                it.icon,
                                it.textColor.parseHexColorOrNull(),
                            )
                        }.orEmpty()

                    SnappSuperAppSearchBar(
                        modifier = Modifier.height(40.dp),
                        hints = componentsHint,
                        isLoading = data.isFetchingLocation,
                        onSearchBarClick = {
                            homePresenter?.onSearchBarClicked()
                        },
                    )
                }
            }
            // Sent each time a Content state arrives. It runs when this method runs, not when the
            // content composes.
            homePresenter?.processIntent(HomePagerIntent.Init)
        }
    }

    /**
     * Binds the provided [HomeViewBinding] to this view and initializes all UI elements.
     *
     * This method sets up click listeners for the logo and the more menu button.
     * It also initializes the [DialogHelper] used for displaying dialogs within this view.
     *
     * @param binding The view binding instance containing references to all views inside [HomePagerView].
     */
    override fun bind(binding: HomeViewBinding?) {
        this.binding = binding
        // A new DialogHelper replaces any earlier one on each bind, so dialogs shown by the old
        // helper are no longer dismissed by cancelNoLocationDialog.
        dialogHelper = DialogHelper()

        // The presenter is read at click time, so a presenter set after bind still gets the
        // clicks.
        requireBinding.tallanoLogoIv.setOnClickListener {
            homePresenter?.onTallanoLogoClick()
        }
        requireBinding.icMenu.setOnClickListener {
            homePresenter?.onIcMoreClick()
        }
    }

    /**
     * Unbinds the view and releases listeners and active UI references.
     *
     * This method removes the tab selection listener, unbinds and clears the AppUpdateView reference,
     * and nullifies the binding instance.
     */
    override fun unBind() {
        // Goes through requireBinding, so calling unBind before bind or twice throws. The listener
        // is removed before the binding is cleared because the tab layout is only reachable
        // through it.
        requireBinding.homeTabLayout.removeOnTabSelectedListener(
            tabSelectionListener,
        )
        appUpdateView?.unBind()
        appUpdateView = null
        binding = null
    }

    /**
     * Displays a dialog requesting user to grant location permission for the app.
     *
     * @param noPermissionPositiveClickListener Callback triggered when the user confirms the request.
     * @param noPermissionNegativeClickListener Callback triggered when the user cancels the dialog.
     * @param onDismiss Callback triggered when the dialog is dismissed.
     */
    fun showNoLocationPermissionDialog(
        noPermissionPositiveClickListener: View.OnClickListener?,
        noPermissionNegativeClickListener: View.OnClickListener?,
        onDismiss: () -> Unit,
    ) {
        context?.let {
            dialogHelper?.showNoPermissionDialog(
                it,
                noPermissionPositiveClickListener,
                noPermissionNegativeClickListener,
                onDismiss,
            )
        }
    }

    /**
     * Displays a dialog prompting the user to enable location services.
     *
     * @param noLocationPositiveClickListener Callback triggered when the user chooses to open location settings.
     * @param noLocationNegativeClickListener Callback triggered when the user cancels the dialog.
     * @param onDismiss Callback triggered when the dialog is dismissed.
     */
    fun showNoLocationProviderDialog(
        noLocationPositiveClickListener: View.OnClickListener?,
        noLocationNegativeClickListener: View.OnClickListener?,
        onDismiss: () -> Unit,
    ) {
        context?.let {
            dialogHelper?.showNoProviderDialog(
                it,
                noLocationPositiveClickListener,
                noLocationNegativeClickListener,
                onDismiss,
            )
        }
    }

    /**
     * Dismisses the VPN snackbar if it is shown.
     *
     * If the snackbar is visible, it first invokes [report] and then
     * proceeds with dismissing the snackbar.
     *
     * @param report A function that logs the relevant analytics event before the snackbar is dismissed.
     */
    fun dismissVpnSnackbarForGotoService(report: () -> Unit) {
        // report runs only when the VPN snackbar is on screen; otherwise nothing happens.
        if (snackBar?.isShown == true) {
            report.invoke()
            snackBar?.dismiss()
        }
    }

    /**
     * Cancels any active "No Location" dialog that is currently visible on the screen.
     *
     * This function checks if a `DialogHelper` instance exists and, if so, commands it to dismiss
     * all managed dialogs associated with this view.
     */
    fun cancelNoLocationDialog() {
        if (context != null) {
            dialogHelper?.dismissAll()
        }
    }

    /** Displays a Snackbar message on the search bar layout.
     *
     * @param resId The string resource ID of the message to be displayed.
     */
    fun showSearchBarSnackBar(resId: Int) {
        // This snackbar is not stored, so dismissVpnSnackbarForGotoService cannot dismiss it.
        SnappSnackbar.make(
            requireBinding.snackBarCoordinatorLayout,
            getString(resId),
            Snackbar.LENGTH_LONG,
        ).setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(R.string.okay, callback = {})
            .setGravity(Gravity.TOP)
            .show()
    }

    /**
     * Programmatically selects the specified [SuperAppTab].
     *
     * Updates the tab UI, triggers tab selection handling, and reinstalls
     * the tab selection listener after updating the selected tab.
     *
     * @param selectedTab The [SuperAppTab] to be set as the currently selected tab.
     */
    private fun setCurrentTab(selectedTab: SuperAppTab) {
        requireBinding.homeTabLayout.apply {
            // Does nothing when no tab carries the tag of selectedTab.
            findTab(this, selectedTab)?.let { selectedTab ->
                removeOnTabSelectedListener(
                    tabSelectionListener,
                )
                selectTab(selectedTab)
                // Called directly because the listener is detached. The badge is cleared and the
                // presenter told of the change even when the tab was already selected, but no tap
                // event is reported.
                handleTabSelected(selectedTab)
                // Re-attach the listener after updating the selected tab.
                addOnTabSelectedListener(
                    tabSelectionListener,
                )
            }
        }
    }

    /**
     * Builds the [AppUpdateView] from [appUpdateBuilder] and forwards its UI events
     * to [HomePagerPresenter.onAppUpdateUiEvent].
     */
    fun onAppUpdateInteractorCreated(appUpdateBuilder: AppUpdateBuilder) {
        setupAndBindAppUpdate(appUpdateBuilder)
    }

    /**
     * Forwards window focus changes to the presenter.
     *
     * @param hasWindowFocus `true` when the window gained focus, `false` otherwise.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // The superclass is notified before the presenter.
        super.onWindowFocusChanged(hasWindowFocus)
        homePresenter?.onWindowFocusChanged(hasWindowFocus)
    }

    fun runAppUpdateOp(op: AppUpdateView.AppUpdateOp) {
        // No-op before an AppUpdateView is built or after unBind.
        appUpdateView?.runOp(op, this)
    }

    private fun setupAndBindAppUpdate(appUpdateBuilder: AppUpdateBuilder) {
        // buildView may return null, in which case appUpdateView stays null and runAppUpdateOp
        // does nothing.
        appUpdateView = appUpdateBuilder.buildView()?.apply {
            setup(
                object : AppUpdateView.AppUpdateViewListener {
                    override fun onUiEvent(event: AppUpdateView.AppUpdateEvent) {
                        homePresenter?.onAppUpdateUiEvent(event)
                    }
                },
            )
        }
    }

    /**
     * Binds the search bar handler's lifecycle observer to this view's lifecycle owner, if there is one.
     *
     * @param searchBarHandler The handler responsible for managing search bar state.
     */
    fun setupSearchBarLifecycleObserver(searchBarHandler: SearchBarHandler) {
        // Without a lifecycle owner, for example before the view is attached, the observer is
        // never set up.
        findViewTreeLifecycleOwner()?.let { lifecycle ->
            searchBarHandler.setupLifecycleObserver(lifecycle)
        }
    }

    companion object {
        /** Finds a tab in the tab layout by its tag. **/
        private fun findTab(
            tabLayout: SnappTabLayout,
            selectedTab: SuperAppTab,
        ) = (0 until tabLayout.tabCount)
            .mapNotNull { index -> tabLayout.getTabAt(index) }
            .find { tab ->
                tab.tag == selectedTab.tag
            }
    }
}
