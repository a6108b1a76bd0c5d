package fin

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.galdeto.passenger.R
import app.link.DeepLinkParser
import app.superapp.home.ui.AppRouter
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStub
import testsupport.awaitMainLooper
import testsupport.signIn
import testsupport.skipHomeTour
import testsupport.startSuperApp

/** The super-app host started as the program starts it (splash, then the home), signed in. */
class FinScreens(private val backend: BackendStub, phone: String, vararg serviceIds: Long) {
    val activity: SuperAppActivity
    val overTheMap: NavController get() = activity.overTheMapNavController

    init {
        // The home offers the services whose ids are named; the stand-in numbers them in order.
        val last = serviceIds.maxOrNull() ?: 0
        for (id in 1..last) backend.putHomeService("Service $id", "https://cdn.example/$id.png", "https://s$id.example")
        signIn(backend, phone)
        val app = RuntimeEnvironment.getApplication()
        // Normal permissions of the manifest are granted at install, as on a device.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE)
        // The device is online: its network offers internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        skipHomeTour()
        activity = startSuperApp()
    }

    /** Hands a link to the app's deep-link manager, as an incoming link is, with the home's router. */
    fun open(link: String) {
        val manager = AppComponentFactory.getAppComponent()!!.deepLinkManager
        manager.setDeepLink(DeepLinkParser.parse(link))
        manager.handleDeepLink(AppRouter().apply { navigationController = overTheMap })
        idle()
    }

    /** The view of the screen shown over the home. */
    @Suppress("UNCHECKED_CAST")
    fun <V : View> screen(): V {
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_super_app_controller_container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!.requireView() as V
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The texts that the screens shown from now on put into their text view [id] (error banners
     * show a message and clear it again once they have slid away).
     */
    fun textsShown(id: Int): List<String> {
        val shown = mutableListOf<String>()
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_super_app_controller_container) as NavHostFragment
        fun watch(root: View) {
            root.findViewById<TextView>(id)?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) shown += s.toString()
                }
            })
        }
        host.childFragmentManager.primaryNavigationFragment?.view?.let(::watch)
        host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) = watch(v)
        }, false)
        return shown
    }
}
