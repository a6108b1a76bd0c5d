/*
 * Robolectric tests that drive the safety screens against a backend that the StandInBackend rule
 * starts fresh for each test. The first test turns call support on through the config's A/B object
 * and registers a dialer so the dial intents resolve. It then walks the onboarding pager to the
 * centre, follows call support to the dial intents and comes back. The second test leaves the
 * flags unset and checks that the centre hides call support and that confirming share-trip with no
 * ride starts nothing.
 */
package ridehistory

import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInBackend

/** Safety center: its onboarding, the centre and calling support, against the stand-in's config. */
@RunWith(RobolectricTestRunner::class)
class SafetyCenterTest {
    @get:Rule val standIn = StandInBackend()

    /** A dialer app that takes these numbers. */
    private fun dialer(vararg numbers: String) = numbers.forEach {
        // Each number gets its own ResolveInfo matched on the exact ACTION_DIAL intent with data
        // "tel:<number>", so resolving that intent in Robolectric's package manager finds an
        // activity; a number not listed here has no match.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:$it")),
            ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
    }

    @Test
    fun onboardingLeadsToTheCenterAndCallSupportDialsTheConfiguredNumbers() {
        val cab = CabStart(standIn.backend)
        // Read after CabStart is built; the !! fails the test if no app component exists at this
        // point.
        val abTest = AppComponentFactory.getAppComponent()!!.configDataManager.config.abTest
        abTest.setCallSupportAvailable(true)
        // These are the two numbers that the later clicks are expected to dial, in the order of
        // the assertions.
        dialer("104", "+9647000000000")
        cab.open(R.id.safetyCenterOnboardingController)
        val pager = cab.view<ViewPager>(R.id.viewPager)
        assertEquals(4, pager.adapter!!.count)
        // Four pages hold indexes 0 to 3, so three clicks on next move from 0 to the last page, 3;
        // the fourth click below leaves the pager for the centre.
        repeat(3) { cab.click(R.id.nextImageViewLayout) }
        assertEquals(3, pager.currentItem)
        cab.click(R.id.nextImageViewLayout)
        assertEquals(R.id.safetyCenterController, cab.nav.currentDestination!!.id)
        // Mode 0 is MODE_PRIVATE, and packageName plus "_preferences" names the app's default
        // shared preferences file, where the visited flag is expected.
        val prefs = cab.activity.getSharedPreferences(cab.activity.packageName + "_preferences", 0)
        assertEquals(true, prefs.getBoolean("is_safety_center_visited_before", false))

        // The centre shows call support (A/B flag on) and hides the EMS call (flag off).
        assertEquals(View.VISIBLE, cab.view<View>(R.id.callSupport).visibility)
        assertEquals(View.GONE, cab.view<View>(R.id.callEmsButton).visibility)
        cab.click(R.id.callSupport)
        assertEquals(R.id.safetyCallSupportController, cab.nav.currentDestination!!.id)
        cab.click(R.id.callSafetyTeamButton)
        // nextStartedActivity removes the intent it returns, so each click is checked against its
        // own intent.
        assertEquals("tel:104", shadowOf(cab.activity).nextStartedActivity.dataString)
        cab.click(R.id.callTallanoSupport)
        assertEquals("tel:+9647000000000", shadowOf(cab.activity).nextStartedActivity.dataString)
        // Without a ride going on there is no silent SOS: the "I can talk" switch stays hidden.
        assertEquals(View.GONE, cab.view<View>(R.id.callSupportTalkingSwitch).visibility)
        cab.view<cab.tallano.snappuikit.toolbar.TallanoToolbar>(R.id.toolbar).navigationIconButton!!.performClick()
        // Idling the main looper runs whatever the click queued before the destination is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(R.id.safetyCenterController, cab.nav.currentDestination!!.id)
    }

    @Test
    fun withoutTheAbFlagsTheCallsAreHiddenAndShareTripAsksFirst() {
        val cab = CabStart(standIn.backend).open(R.id.safetyCenterController)
        assertEquals(View.GONE, cab.view<View>(R.id.callSupport).visibility)
        cab.click(R.id.shareTrip)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals(true, dialog.isShowing)
        // With no ride going on, confirming shares nothing and closes the dialog.
        views(dialog.window!!.decorView).first { it is com.google.android.material.button.MaterialButton }.performClick()
        assertEquals(false, dialog.isShowing)
        // Null means the confirm started no activity, so nothing was shared.
        assertNull(shadowOf(cab.activity).nextStartedActivity)
        cab.click(R.id.safetyCancel)
        assertEquals(R.id.mainController, cab.nav.currentDestination!!.id)
    }
}
