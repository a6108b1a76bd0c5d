package auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.galdeto.passenger.R
import app.rider.app_starter.LauncherActivity
import app.rider.authentication.activities.SignUpActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.AuthEndpoints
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
fun startSignUp(): SignUpActivity = startSignUpHosts().second.get()

/** The same start, giving both hosts' controllers (the launcher stays below the sign-up host). */
fun startSignUpHosts(): Pair<ActivityController<LauncherActivity>, ActivityController<SignUpActivity>> {
    setOnline(true)
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    val intent = awaitStarted(launcher.get())
    assertEquals(SignUpActivity::class.java.name, intent.component?.className)
    return launcher to Robolectric.buildActivity(SignUpActivity::class.java, intent).setup()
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

/** Clicks the view as the passenger would, then lets the main looper run (the click debouncer re-arms there). */
fun FragmentActivity.click(id: Int) {
    findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The number typed on the phone screen (07712345678, i.e. +9647712345678), then the code the stand-in sent. */
fun enterCode(signUp: SignUpActivity, codes: AuthEndpoints): SignUpActivity {
    signUp.type(R.id.view_signup_revamp_input_phone_number_clearable_edit_text, "07712345678")
    signUp.click(R.id.view_signup_revamp_next_step_btn)
    signUp.awaitDestination(R.id.signupOtpController)
    signUp.type(R.id.view_signup_revamp_input_otp_edit_text, codes.lastCode("+9647712345678")!!)
    return signUp
}

/** Whether a text view on the activity's window (a screen or a snackbar) shows [text]. */
fun Activity.showsText(text: String): Boolean {
    fun View.has(): Boolean = (this is android.widget.TextView && this.text.toString() == text) ||
        (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).has() })
    return window.decorView.has()
}

/** Clicks the view under [root] that shows [text] (a dialog's button). */
fun clickText(root: View, text: String) {
    fun View.find(): View? = if (this is android.widget.TextView && this.text.toString() == text) this
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find() } }
    root.find()!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
