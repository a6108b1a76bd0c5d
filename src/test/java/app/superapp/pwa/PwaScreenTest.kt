/*
 * Checks the PWA screen on three paths. openPwa navigates the over-the-map controller to
 * toSuperAppServicesPwa with the service in its arguments, idles the main looper and returns the
 * PwaView of the shown destination. The first test reads that view and
 * PwaInteractor.lastPwaInstance, then closes the screen; the second feeds a file through the
 * page's chooser; the third writes ServicePresentation and ServiceBanner to a Parcel and reads
 * them back. The activity's shouldHandleBack is false while the PWA is shown and true again after
 * it closes.
 */
package app.superapp.pwa

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.galdeto.passenger.R
import app.syribex.model.PWA
import app.syribex.model.ServiceBanner
import app.syribex.model.ServicePresentation
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import cab.tallano.superapp.units.pwa.PwaView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.signIn
import testsupport.StandInBackend
import testsupport.skipHomeTour
import testsupport.startSuperApp

/**
 * The PWA screen as the home's router opens it over the super-app home (action
 * toSuperAppServicesPwa with the service as SERVICE_ITEM_KEY): it loads the service's page under
 * the service's title, is the instance the services deep links look at, and its home button
 * closes it.
 */
@RunWith(RobolectricTestRunner::class)
class PwaScreenTest {
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend

    @Test
    fun routedFromTheHomeItLoadsTheServicePageAndItsHomeButtonClosesIt() {
        backend.putHomeService("Bill payment", "https://cdn.example/bill.png", "https://bill.example/pay")
        signIn(backend, "09120000002")
        skipHomeTour()
        val activity = startSuperApp()

        val service = ServicePresentation().apply {
            id = 18
            title = "Bill payment"
            referralLink = "https://bill.example/pay"
            pwa = PWA(tokenType = 2)
        }
        // Held before navigating, so both destination checks read the same controller.
        val overTheMap = activity.overTheMapNavController
        val pwaView = openPwa(activity, service)

        assertEquals(R.id.pwaController, overTheMap.currentDestination?.id)
        assertEquals("Bill payment", pwaView.toolbarTitleTextView.text.toString())
        assertEquals(View.VISIBLE, pwaView.homeImageButton.visibility)
        // The referral link is the URL the web view loads.
        assertEquals("https://bill.example/pay", shadowOf(pwaView.webView).lastLoadedUrl)
        // The screen registers itself as the last PWA instance, keeping the service and its PWA
        // token type.
        val shown = PwaInteractor.lastPwaInstance.get()!!
        assertEquals(18L, shown.service.id)
        assertEquals(2, shown.tokenType)
        assertFalse(activity.shouldHandleBack)

        pwaView.homeImageButton.performClick()
        // Lets the navigation the click starts run before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeNavHost, overTheMap.currentDestination?.id)
        assertTrue(activity.shouldHandleBack)
    }

    @Test
    fun aFileChosenForThePageIsHandedToItsUpload() {
        signIn(backend, "09120000002")
        skipHomeTour()
        val activity = startSuperApp()
        val service = ServicePresentation().apply {
            id = 18
            title = "Bill payment"
            referralLink = "https://bill.example/pay"
        }
        val pwaView = openPwa(activity, service)

        var chosen: Array<Uri>? = null
        // The lambda takes the chooser's URI array; null is passed for the chooser parameters, and
        // a true return means the client took the request and will answer the callback.
        assertTrue(shadowOf(pwaView.webView).webChromeClient!!.onShowFileChooser(pwaView.webView, { chosen = it }, null))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        val file = Uri.parse("content://media/external/file/7")
        // Hands the chooser a result that carries one content URI as its data.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(file))
        shadowOf(Looper.getMainLooper()).idle()

        assertArrayEquals(arrayOf(file), chosen)
    }

    @Test
    fun aServiceOrBannerReadBackFromAParcelKeepsItsBaseFields() {
        val service = ServicePresentation().apply {
            id = 18
            title = "Bill payment"
            referralLink = "https://bill.example/pay"
            pwa = PWA(tokenType = 2)
        }
        val parcel = Parcel.obtain()
        parcel.writeParcelable(service, 0)
        // Rewinds to the start before reading; reading from the write position would find no data.
        parcel.setDataPosition(0)
        // The class loader lets the read find the class written into the parcel.
        val read = parcel.readParcelable<ServicePresentation>(ServicePresentation::class.java.classLoader)!!
        parcel.recycle()

        assertEquals(18L, read.id)
        assertEquals("Bill payment", read.title)
        assertEquals("https://bill.example/pay", read.referralLink)
        assertEquals(2, read.pwa?.tokenType)

        // The banner's title is set after construction yet must still survive the round trip
        // beside its imageUrl.
        val banner = ServiceBanner(imageUrl = "https://cdn.example/bill.png").apply { title = "Bill payment" }
        val bannerParcel = Parcel.obtain()
        bannerParcel.writeParcelable(banner, 0)
        bannerParcel.setDataPosition(0)
        val readBanner = bannerParcel.readParcelable<ServiceBanner>(ServiceBanner::class.java.classLoader)!!
        bannerParcel.recycle()
        assertEquals("Bill payment", readBanner.title)
        assertEquals("https://cdn.example/bill.png", readBanner.imageUrl)
    }


    /** Opens the service's PWA screen over the map, as the home's router does, and gives its view. */
    private fun openPwa(activity: SuperAppActivity, service: ServicePresentation): PwaView {
        activity.overTheMapNavController.navigate(R.id.toSuperAppServicesPwa, Bundle().apply { putParcelable("SERVICE_ITEM_KEY", service) })
        // Idling runs the pending fragment transaction, so the host below already shows the PWA
        // destination.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_super_app_controller_container) as NavHostFragment
        // The primary navigation fragment is the current destination; requireView throws if it has
        // no view yet.
        return host.childFragmentManager.primaryNavigationFragment!!.requireView() as PwaView
    }
}
