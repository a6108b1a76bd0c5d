/*
 * Hosts the super-app home screen on BaseActivity, with a main navigation graph plus an
 * over-the-map container and an overlay container on top of it. On create it drops saved state,
 * and if config is missing or the activity was recreated it reports a restart and relaunches the
 * splash screen. Back presses go through handleBackNavigation when the back-handler API asks for
 * it, choosing between the overlay nav host, the over-the-map controller and the default behavior.
 * Hodhod is paused or resumed on window focus, on resume and on back stack changes in the
 * over-the-map container, and onDestroy clears caches and unhooks the listener.
 */
package app.rider.superapp.app

import superappnav.SuperAppNavigator
import superappnav.SuperappBackHandlerApi
import homeres.HomeNavIds
import app.core.passenger.data.ConfigDataManager
import onboardingevents.OnBoardingEventApi
import coreactivity.BaseActivity
import theme.ThemeUtils
import windowutils.WindowUtils
import superappres.SuperAppNavigationIds
import superappres.SuperAppThemeAttrs
import superappres.SuperAppViewIds
import superappdi.SuperAppComponent
import navigator.SnappNavigator
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cab.snapp.snappuikit.snackbar.SnappSnackbarContentLayout
import cab.snapp.superapp.onboarding.impl.units.onboarding.OnboardingController
import overthemap.OverTheMapBackHandler
import overthemap.OverTheMapNavigationHost
import analytics.AnalyticsApi
import superappapi.SuperAppComponentProvider
import syribex.SyriBexApi
import syribex.LazyCardDataManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import hodhod.FragmentPassageHost
import hodhod.HodhodApi
import hodhod.HodhodCallbacks
import argus.ArgusApi

class NewSuperAppActivity :
    BaseActivity(),
    OverTheMapNavigationHost,
    HodhodCallbacks,
    OverTheMapBackHandler {

    @Inject lateinit var tallanoNavigator: SnappNavigator

    @Inject lateinit var analytic: AnalyticsApi

    @Inject lateinit var onBoardingEventApi: OnBoardingEventApi

    @Inject lateinit var configDataManager: ConfigDataManager

    @Inject lateinit var syriBexApi: SyriBexApi

    @Inject lateinit var lazyCardDataManger: LazyCardDataManager

    @Inject lateinit var argusApi: ArgusApi

    @Inject lateinit var hodhodApi: HodhodApi

    @Inject lateinit var superappBackHandlerApi: SuperappBackHandlerApi

    @Inject lateinit var superAppNavigator: SuperAppNavigator

    /**
     * Remembers whether a bundle was passed to onCreate, because the bundle itself is not given to
     * super.
     */
    private var restoredFromState: Boolean = false

    /**
     * If the application is not a SuperAppComponentProvider or its component has another type,
     * nothing is injected.
     */
    override fun onCreateInject() {
        (application as? SuperAppComponentProvider)
            ?.superAppComponent()
            ?.let { it as? SuperAppComponent }
            ?.inject(this)
    }

    override fun startForeGroundService(extras: Bundle?) {
    }

    override fun stopForeGroundService() {
    }

    override fun onCoreActivityCreateCallBack(savedInstanceState: Bundle?) {
        // Continues only when config is null or the activity was recreated. For example, config
        // present and a fresh launch returns here, while a recreation restarts even with config
        // loaded.
        if (configDataManager.config != null && !restoredFromState) return

        analytic.reportAppRestarted()
        // The splash intent's flags are replaced, not combined, so CLEAR_TASK is the only flag
        // set.
        tallanoNavigator.getSplashIntent("").apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.also {
            startActivity(it)
        }
        // Closes this activity and those below it in the task that share its affinity.
        finishAffinity()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the close uses a fade instead of the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun navigationGraph(): Int {
        return SuperAppNavigationIds.new_super_app_home_navigation
    }

    @Deprecated("")
    final override fun isHomeNavigationEnabled(): Boolean {
        return true
    }

    @Deprecated("")
    final override fun overTheMapNavigationGraph(): Int {
        return SuperAppNavigationIds.new_super_app_over_the_map_navigation
    }

    override fun getOverTheMapNaveController(): NavController? {
        return overTheMapNavController
    }

    /**
     * Recomputes the Hodhod state whenever the over-the-map container's child back stack changes.
     */
    private val backStackListener =
        FragmentManager.OnBackStackChangedListener {
            updateHodhodState()
        }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null skips restoring the saved state
        restoredFromState = savedInstanceState != null
        // The flag is set before this call so it is already valid if the create callback runs
        // during it.
        super.onCreate(null)

        argusApi.registerFragmentTracker(supportFragmentManager)

        // Set the window background to the surface color
        ThemeUtils.resolve(this, SuperAppThemeAttrs.colorSurface)?.let {
            WindowUtils.windowBackgroundColor(this, it.resourceId)
        }
        // The listener is only added if the container fragment exists now; otherwise Hodhod state
        // is updated only from onResume.
        supportFragmentManager
            .findFragmentById(overTheMapNavContainer)
            ?.childFragmentManager
            ?.addOnBackStackChangedListener(backStackListener)
    }

    @Synchronized
    override fun onBackPressed() {
        // When handleBack is false, the default back behavior of the base class runs.
        if (superappBackHandlerApi.handleBack) {
            handleBackNavigation()
        } else {
            super.onBackPressed()
        }
    }

    fun handleBackNavigation() {
        val overTheMapNaveController = getOverTheMapNaveController()
        // With no over-the-map controller, back closes the whole affinity stack.
        if (overTheMapNaveController == null) {
            finishAffinity()
            return
        }

        // When the over-the-map container hosts a nav host, the overlay container decides the back action.
        val childFragmentManager =
            supportFragmentManager.findFragmentById(overTheMapNavContainer)
                ?.childFragmentManager
        // Only when the container's first child is a NavHostFragment does the overlay container
        // decide the back action.
        if (childFragmentManager?.fragments?.firstOrNull() is NavHostFragment) {
            val onBoardingNavHost =
                supportFragmentManager.findFragmentById(overTheMapOverlayContainer) as? NavHostFragment?
            val navController = onBoardingNavHost?.navController
            val onboardingPauseResume =
                supportFragmentManager
                    .findFragmentById(overTheMapOverlayContainer)
                    ?.childFragmentManager
                    ?.fragments
                    ?.firstOrNull()
            // An onboarding screen in the overlay is closed by notifying its listeners and then
            // navigating the overlay nav host up.
            if (onboardingPauseResume is OnboardingController) {
                onBoardingEventApi.notifyClose()
                navController?.navigateUp()
            } else {
                // Otherwise back is passed to super only at the home nav host destination; at any
                // other destination it does nothing.
                getOverTheMapNaveController()?.let { navController ->
                    if (navController.currentDestination?.id == SuperAppViewIds.homeNavHost) {
                        super.onBackPressed()
                    }
                }
            }
        } else {
            // Without a nav host in the container, back simply navigates the over-the-map
            // controller up.
            overTheMapNaveController.navigateUp()
        }
    }

    fun updateHodhodState() {
        val navigator =
            supportFragmentManager
                .findFragmentById(overTheMapNavContainer)
                ?.childFragmentManager
                ?.fragments
                ?.firstOrNull()
        // With a plain fragment the container child itself is the focused one.
        val isNavHost = navigator is NavHostFragment
        // With a nav host the focused fragment is the first one of the overlay container
        val focusedFragment =
            if (isNavHost) {
                supportFragmentManager
                    .findFragmentById(overTheMapOverlayContainer)
                    ?.childFragmentManager
                    ?.fragments
                    ?.firstOrNull()
            } else {
                navigator
            } ?: return

        if (focusedFragment is FragmentPassageHost) {
            // Resume is only called without a nav host; with one, the current pause or resume
            // state is kept and only the passage is declared.
            if (!isNavHost) hodhodApi.resume()
            focusedFragment.declarePassage()
        } else {
            // Any focused fragment that is not a FragmentPassageHost pauses Hodhod.
            hodhodApi.pause()
        }
    }

    final override fun onResume() {
        super.onResume()
        updateHodhodState()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus changes can override the state set in onResume, for example pausing while a dialog
        // holds focus.
        if (hasFocus) hodhodApi.resume() else hodhodApi.pause()
    }

    final override fun onDestroy() {
        // Caches are cleared and the primary color set as the window background before
        // super.onDestroy runs.
        syriBexApi.clear()
        lazyCardDataManger.clearMemory()
        // Set the window background to the primary color
        ThemeUtils.resolve(this, SuperAppThemeAttrs.colorPrimary)?.let {
            WindowUtils.windowBackgroundColor(this, it.resourceId)
        }
        // Mirrors the addition in onCreate so the container's fragment manager no longer calls
        // this activity.
        supportFragmentManager
            .findFragmentById(overTheMapNavContainer)
            ?.childFragmentManager
            ?.removeOnBackStackChangedListener(backStackListener)
        super.onDestroy()
    }

    /**
     * Without window focus the screen is never clear. With focus, a breadth-first walk starts at
     * the decor view; only ViewGroup children are queued, so plain views are never checked. If the
     * walk empties the queue without finding a snackbar layout, the result is true.
     */
    override fun isClear(): Boolean {
        // Returns false while a snackbar layout is in the view tree
        if (hasWindowFocus()) {
            val queue =
                ArrayList<View>().apply { add(window.decorView) }

            do {
                val view = queue.removeAt(0)
                when (view) {
                    is ViewGroup -> {
                        for (i in 0 until view.childCount) {
                            val child = view.getChildAt(i)
                            if (child is ViewGroup) queue.add(child)
                        }
                    }
                }
                if (view is SnappSnackbarContentLayout) {
                    return false
                }
            } while (queue.isNotEmpty())
            return true
        } else {
            return false
        }
    }

    /**
     * A null controller gives a null destination, so the check is also true when there is no
     * over-the-map controller.
     */
    override fun isOverTheMapEmpty(): Boolean {
        return overTheMapNavController?.currentDestination?.id == HomeNavIds.homeNavHost ||
            overTheMapNavController?.currentDestination == null
    }
}
