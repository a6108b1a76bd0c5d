package auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.rider.app_starter.LauncherActivity
import app.rider.authentication.activities.SignUpActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import testsupport.awaitMainLooper

/** The device's network: with the internet capability or without. */
fun setOnline(online: Boolean) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE)
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
}

/** The program's start without a token, online: the launcher's splash opens the sign-up host, which is built here. */
fun startSignUp(): SignUpActivity {
    setOnline(true)
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    val intent = awaitStarted(launcher)
    assertEquals(SignUpActivity::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get()
}

/** The next activity that [activity] started, once it has. */
fun awaitStarted(activity: Activity): Intent {
    awaitMainLooper { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}

/** The navigation controller of the activity's host. */
fun FragmentActivity.nav(): NavController =
    (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

/** Waits until the activity's graph shows [destination]. */
fun FragmentActivity.awaitDestination(destination: Int) =
    awaitMainLooper { nav().currentDestination?.id == destination }

/** Types into the field as the passenger would. */
fun FragmentActivity.type(id: Int, text: String) {
    findViewById<EditText>(id).setText(text)
}
