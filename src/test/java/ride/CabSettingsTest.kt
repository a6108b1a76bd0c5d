/*
 * Each test opens the cab settings through openSettings: side menu, settings row, the settings
 * destination, then the passkey cell becoming visible as the sign that the settings were fetched.
 * One test checks the passkey cell's activity-for-result and feeds a result back. One checks that
 * a switch's change reaches the backend's stored setting. One checks that a value in KeyValueStore
 * sets a switch and that a tap writes the new value back.
 */
package ride

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import app.galdeto.passenger.R
import app.rider.passkey.impl.activities.PasskeyLoginActivity
import app.utils.KeyValueStore
import cab.snapp.passenger.activities.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.setting
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** The cab settings, from the side menu: the passkey cell opens passkey management; a switch's change is stored. */
@RunWith(RobolectricTestRunner::class)
class CabSettingsTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun passkeyCellOpensPasskeyManagementWhoseResultIsShown() {
        val cab = openSettings(standIn, PHONE)
        cab.findViewById<View>(R.id.passkey_cell).performClick()

        val started = shadowOf(cab).nextStartedActivityForResult
        val app = RuntimeEnvironment.getApplication()
        // Resolving through the package manager checks where the intent lands, whether it names
        // its class or is matched by its data URI.
        assertEquals(PasskeyLoginActivity::class.java.name, app.packageManager.resolveActivity(started.intent, 0)?.activityInfo?.name)
        assertEquals("baly://passkey/manage", started.intent.dataString)

        // Hands the started request an OK result with passkey_deactivated = true, as if passkey
        // management had returned; the success text must then appear.
        shadowOf(cab).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("passkey_deactivated", true))
        awaitMainLooper { cab.showsText(cab.getString(R.string.deactivate_passkey_successfully)) }
    }

    @Test
    fun aSwitchSendsItsNewStateToTheServer() {
        val cab = openSettings(standIn, PHONE)
        val newsletter = cab.findViewById<CompoundButton>(R.id.newsletter_switch_cell)
        // The backend's setting starts on, so the switch is checked before the tap.
        assertEquals(true, newsletter.isChecked)

        newsletter.performClick()

        // The change is sent off the click, so the test polls until the backend stores 0 for the
        // newsletter setting.
        awaitMainLooper { standIn.backend.setting(PHONE, "passenger_newsletter_emails") == 0 }
    }

    @Test
    fun theStoredSnapToRoadSettingShowsOnItsSwitchAndATapTurnsItOff() {
        val store = KeyValueStore(RuntimeEnvironment.getApplication())
        // Stored before the screen opens, so the switch reads "1" and starts checked.
        store.put("passenger_snap_to_road", "1")
        val cab = openSettings(standIn, PHONE)
        val snapToRoad = cab.findViewById<CompoundButton>(R.id.snap_to_road_switch_cell)
        assertEquals(true, snapToRoad.isChecked)

        snapToRoad.performClick()

        // Asserted right after the click with no polling: the store already holds "0" when
        // performClick returns.
        assertEquals("0", store.get<String>("passenger_snap_to_road"))
    }

    private companion object {
        const val PHONE = "07701112277"
    }
}

/** The cab settings from the program's start: the side menu's settings row, once they are fetched. */
fun openSettings(standIn: StandInBackend, phone: String): RootActivity {
    val cab = openSideMenu(standIn, phone)
    cab.clickRow(cab.getString(R.string.side_menu_settings))
    cab.awaitDestination(R.id.settingController)
    // Waits for the passkey cell to become visible; the tests use this as the sign the settings
    // have been fetched.
    awaitMainLooper { cab.findViewById<View>(R.id.passkey_cell)?.visibility == View.VISIBLE }
    return cab
}

/**
 * findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the string,
 * ignoring case. Only this activity's window is searched, so text in a dialog's separate window is
 * not found.
 */
fun Activity.showsText(text: String): Boolean {
    val found = ArrayList<View>()
    window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.isNotEmpty()
}
