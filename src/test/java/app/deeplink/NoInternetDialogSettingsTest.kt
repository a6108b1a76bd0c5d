/*
 * Opens NoInternetDialog twice on a bare AppCompatActivity that has a MaterialComponents theme.
 * The first time the test presses the negative button, the second time the neutral button. Each
 * press must close the dialog and start an activity whose action is the Wi-Fi settings or the
 * data-roaming settings, respectively. The Robolectric shadow records started activities, and
 * nextStartedActivity hands them back in order.
 */
package app.deeplink

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The no-internet dialog's settings buttons close it and open the Wi-Fi or data-roaming settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoInternetDialogSettingsTest {

    @Test
    fun settingsButtonsDismissAndOpenTheirSettingsScreens() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the dialog is created, so the dialog is built under it.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight)
        val host = NoInternetDialog(activity)

        host.showNoInternetDialog()
        // showNoInternetDialog returns nothing, so the shown dialog is taken from the shadow's
        // latest-dialog record.
        val wifi = ShadowDialog.getLatestDialog() as AlertDialog
        wifi.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Lets any work the click queued on the main looper run before the dismissal and the
        // started activity are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(wifi.isShowing)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // The dialog is shown again for the other button because the first press closed it.
        host.showNoInternetDialog()
        val roaming = ShadowDialog.getLatestDialog() as AlertDialog
        roaming.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(roaming.isShowing)
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
