package ride

import android.content.Intent
import android.view.View
import app.deeplink.DeepLinkOpener
import app.galdeto.passenger.R
import app.rider.app_starter.LauncherActivity
import app.superapp.home.ui.HomeInteractor
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.root.RootActivity
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import cab.snapp.passenger.data.models.ServiceTypeModel
import com.google.android.gms.maps.model.LatLng
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import testsupport.awaitMainLooper
import testsupport.signIn
import testsupport.startManifestProviders

/**
 * From the program's start to the cab: signed in, the launcher opens the super-app home, whose cab
 * service opens the cab host. The route and the home's chosen service type are handed to the ride
 * data manager as the cab's main screen and footer (not built) would.
 */
fun openCabFromHome(backend: BackendStub, phone: String): RootActivity {
    startManifestProviders()
    val app = RuntimeEnvironment.getApplication()
    backend.putHomeService("Cab", "https://cdn.example/cab.png", "https://services.example/cab")
    signIn(backend, phone)
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    awaitMainLooper { shadowOf(launcher).peekNextStartedActivity() != null }
    val home = Robolectric.buildActivity(SuperAppActivity::class.java,
        DeepLinkOpener(app.packageName).openSuperApp().setClassName(app, SuperAppActivity::class.java.name)).setup().get()
    awaitMainLooper { home.findViewById<View>(R.id.service_item_one)?.visibility == View.VISIBLE }
    home.findViewById<View>(R.id.service_item_one).performClick()
    val cab: Intent = shadowOf(home).nextStartedActivity
    AppComponentFactory.getAppComponent()!!.rideDataManager.apply {
        serviceTypeModel = ServiceTypeModel().apply { serviceType = cab.getIntExtra(HomeInteractor.SUPER_APP_SELECTED_CAB_SERVICE_TYPE_KEY, 0) }
        originLatLng = LatLng(33.3152, 44.3661)
        destinationLatLng = LatLng(33.3400, 44.4000)
    }
    return Robolectric.buildActivity(RootActivity::class.java, cab.setClassName(app, RootActivity::class.java.name)).setup().get()
}
