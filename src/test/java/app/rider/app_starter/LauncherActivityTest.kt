package app.rider.app_starter

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.rider.passenger.BaseApplication
import appcomponent.AppComponentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.R
import testsupport.StandInBackend

/**
 * The start: the manifest's launcher activity, under the manifest's Application, is created,
 * injected from the application's component and shows the launcher graph's first screen, the
 * splash.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    /** The splash fetches the config at once: from the backend stand-in, never the real host. */
    @get:Rule val standIn = StandInBackend()

    @Test
    fun launcherIsCreatedAndInjectedUnderTheApplication() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is BaseApplication)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        val launcher = application.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        assertEquals(LauncherActivity::class.java.name, launcher)

        val activity = Robolectric.buildActivity(LauncherActivity::class.java, launch.setClassName(application, launcher))
            .setup().get()

        val appComponent = AppComponentFactory.getAppComponent()!!
        assertSame(appComponent.coreComponent.argusApi, activity.argusApi)
        assertSame(appComponent.coreComponent.argusApi, (application as BaseApplication).argusApi.get())
        val navHost = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertEquals(R.id.splashController, navHost.navController.currentDestination?.id)
    }
}
