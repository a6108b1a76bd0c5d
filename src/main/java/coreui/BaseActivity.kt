package coreui

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import app.galdeto.passenger.R

/**
 * Base of the app's activities: injects first, then hosts the activity's navigation graph in a
 * NavHostFragment that fills the screen and handles back.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The navigation graph resource this activity shows. */
    abstract fun navigationGraph(): Int

    /** Fills the activity's @Inject fields; runs before anything else in onCreate. */
    abstract fun onCreateInject()

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateInject()
        super.onCreate(savedInstanceState)
        // The host sits in a container of its own, so that the window's content frame stays a plain parent
        // (a snackbar looks for it to attach to).
        setContentView(FrameLayout(this).apply { id = R.id.nav_host_container })
        // After a restore the fragment manager brings the NavHostFragment back by itself.
        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(navigationGraph())
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_container, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }
        (this as? CoreActivityCallbacks)?.onCoreActivityCreateCallBack(savedInstanceState)
    }

    companion object {
        /**
         * Sets the app's night mode (0 automatic, 1 day, 2 night) and recreates the activity to show
         * it; a finishing activity is left as it is.
         */
        @JvmStatic
        fun applyDayNightMode(activity: Activity, mode: Int) {
            if (!activity.isFinishing) {
                AppCompatDelegate.setDefaultNightMode(mode)
                activity.recreate()
            }
        }
    }
}
