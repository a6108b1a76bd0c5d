/*
 * Shows an EndpointDialog with two region entries written as text|host and a starting entity whose
 * number is 12. Submitting with no region picked must show the message text and hand nothing on.
 * After the second radio button is checked, submit must pass one DynamicEndpointEntity that keeps
 * number 12 and carries the part after the bar, bina.example.
 */
package app.dynamicendpoint

import android.app.Application
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.galdeto.passenger.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EndpointDialogTest {

    @Test
    fun submitNeedsARegionThenHandsOnNumberAndRegionValue() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight)
        val picked = mutableListOf<DynamicEndpointEntity>()
        val dialog = EndpointDialog(activity, arrayOf("Afra|afra.example", "Bina|bina.example"),
            DynamicEndpointEntity("12", "none")) { picked += it }
        dialog.show()
        val sheet = dialog.tallanoDialog
        val submit = sheet.findViewById<TextView>(R.id.qeDialogButton)!!

        // No radio button is checked yet, so this submit must be refused.
        submit.performClick()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.qeDialogMsgText)!!.visibility)
        assertTrue(picked.isEmpty())

        val group = sheet.findViewById<RadioGroup>(R.id.qeDialogRadioGroups)!!
        // The second child is checked by its view id; it stands for the second entry,
        // "Bina|bina.example".
        group.check(group.getChildAt(1).id)
        submit.performClick()
        // The number comes from the starting entity unchanged; only the region value moves from
        // none to the picked host.
        assertEquals(listOf(DynamicEndpointEntity("12", "bina.example")), picked)
    }
}
