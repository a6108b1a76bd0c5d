/*
 * Hosts the super-app home and stops early when it cannot: after injection it checks that home
 * content and config are loaded, and if either is missing it reopens the splash screen and
 * finishes. Otherwise it picks one of two start destinations for the home navigation graph. Two
 * NavHostFragments work together: the home container holds the tabbed home, and the controller
 * container drives screens over the map. Back presses move through the over-the-map stack, fall
 * back to the home tab, and only then close. The window background is white while the activity
 * lives and is reset when it is destroyed.
 */
package cab.snapp.passenger.activities.super_app

import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.galdeto.passenger.R
import app.core.passenger.data.ConfigDataManager
import app.data.managers.HomeContentManager
import app.injection.base.PassengerBaseActivity
import app.deeplink.DeepLinkOpener
import app.superapp.home.TabSelector
import app.core.ui.handlers.WindowBackgroundHandler
import app.ui.animation.setStatusBarColorRes
import cab.snapp.arch.protocol.BaseController
import app.rider.passenger.BaseApplication
import javax.inject.Inject

class SuperAppActivity : PassengerBaseActivity() {

    @Inject
    lateinit var configDataManager: ConfigDataManager

    @Inject
    lateinit var superAppDataManager: HomeContentManager

    var shouldHandleBack = true

    override fun initialize(savedInstanceState: Bundle?) {
        // Injection must run before the lateinit managers are read below, or reading them throws.
        BaseApplication.get().getDataManagerComponent().inject(this)

        if (superAppDataManager.getHomeContent() == null || configDataManager.getConfig() == null) {
            DeepLinkOpener("app.galdeto.passenger").openSplash().apply {
                // CLEAR_TOP brings an existing splash in the task to the front and clears the
                // activities above it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(this)
            }
            // Finishing and returning keeps the home graph from being built without content or
            // config.
            finish()
            return
        } else {
            // With config and home content at hand the passenger is in the super-app: its deep
            // links and services may open (HomeContentManager.isSuperAppEnabled).
            superAppDataManager.setSuperAppEnabled(true)
        }

        // The start destination must be chosen here because assigning the graph in
        // setHomeDestination navigates to it straight away.
        if (superAppDataManager.isSuperAppNewDesignEnabled()) setHomeDestination(R.id.homePager2) else setHomeDestination(R.id.homePager)

        WindowBackgroundHandler.setWindowBackgroundColor(this, R.color.white)
    }

    fun setHomeDestination(destination: Int) {
        // A fresh graph is inflated on each call, and its start destination is set before it goes
        // to the controller.
        with(supportFragmentManager.findFragmentById(R.id.activity_super_app_home_container) as NavHostFragment) {
            val navInflater = navController.navInflater
            val navGraph = navInflater.inflate(R.navigation.super_app_home_navigation)
            navGraph.startDestination = destination
            navController.graph = navGraph
        }
    }

    /**
     * Every exit fades, including the splash redirect and exits by back press.
     */
    override fun finish() {
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun getOverTheMapNavController(): NavController {
        return (supportFragmentManager.findFragmentById(R.id.activity_super_app_controller_container) as NavHostFragment).navController
    }

    /**
     * When shouldHandleBack is false the platform default runs; otherwise the order is close with
     * no controller, then home tab, then navigate up.
     */
    @Synchronized
    override fun onBackPressed() {
        if (shouldHandleBack) {
            if (navigationController == null) {
                finish()
            } else if (overTheMapNavController.currentDestination?.id == R.id.homeNavHost) {
                if (!setTab("TAB_HOME")) {
                    finish()
                }
            } else {
                overTheMapNavController.navigateUp()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun getLayoutResId(): Int = R.layout.super_app_activity_super_app

    override fun getContainerId(): Int = R.id.activity_super_app_home_container

    override fun onDestroy() {
        // The background is restored to colorAccent before the base teardown runs.
        WindowBackgroundHandler.setWindowBackgroundColor(this, R.color.colorAccent)
        super.onDestroy()
    }

    // Returns false only when the given tab is already the current one.
    fun setTab(tabName: String): Boolean {
        // The selector is the first child fragment's interactor. If either cast fails it is null,
        // so the comparison below is against null and true is returned with no tab changed.
        val tabSelector = (supportFragmentManager.findFragmentById(R.id.activity_super_app_home_container)
            ?.childFragmentManager?.fragments?.get(0) as? BaseController<*, *, *, *>)?.controllerInteractor as? TabSelector
        return if (tabName != tabSelector?.getCurrentTabName()) {
            tabSelector?.setCurrentTab(tabName)
            true
        } else {
            false
        }
    }

    fun updateStatusBarColor(@ColorRes colorRes: Int) {
        setStatusBarColorRes(colorRes)
    }
}
