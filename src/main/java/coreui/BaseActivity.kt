package coreui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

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
        // After a restore the fragment manager brings the NavHostFragment back by itself.
        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(navigationGraph())
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }
        (this as? CoreActivityCallbacks)?.onCoreActivityCreateCallBack(savedInstanceState)
    }
}
