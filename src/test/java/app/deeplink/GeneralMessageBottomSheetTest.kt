/*
 * Shows a GeneralMessageBottomSheet on a bare AppCompatActivity, configured with an icon, a title,
 * a message and only a yes button. The test then checks the texts, the yes button's white text,
 * the hidden no button, and that the sheet cannot be cancelled. It also checks that one tap on yes
 * reaches the callback exactly once.
 */
package app.deeplink

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.galdeto.passenger.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeneralMessageBottomSheetTest {

    @Test
    fun aSheetWithOneButtonShowsItsTextsAndHandsTheTapOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var taps = 0
        val sheet = GeneralMessageBottomSheet()
        sheet.config(android.R.drawable.ic_dialog_info, "Package", "Pick another package",
            GeneralMessageBottomSheet.ButtonConfig.defaultYes(activity, R.string.startrest_endpoint_submit) { taps++ })

        sheet.show(activity.supportFragmentManager, "message")
        // show only schedules the fragment transaction. Idling the main looper runs it, so the
        // sheet's views exist for the checks below.
        ShadowLooper.idleMainLooper()

        assertEquals("Package", sheet.titleView!!.text.toString())
        assertEquals("Pick another package", sheet.messageView!!.text.toString())
        assertEquals(activity.getColor(R.color.white), sheet.yesButton!!.currentTextColor)
        // With only a yes button configured, the no button must be gone from the layout, not
        // merely left blank.
        assertEquals(View.GONE, sheet.noButton!!.visibility)
        assertFalse(sheet.isCancelable)
        sheet.yesButton!!.performClick()
        assertEquals(1, taps)
    }
}
