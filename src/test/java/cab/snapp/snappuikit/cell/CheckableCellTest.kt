/*
 * Builds a CheckableCell in a bare Robolectric activity from an attribute set carrying a title and
 * a caption, registers a checked-change listener and clicks the inner SnappCheckableButton. The
 * asserts tie the title attribute to titleText, the caption attribute to a visible caption view,
 * and one click to one listener call with true and a checked cell.
 */
package cab.snapp.snappuikit.cell

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.galdeto.passenger.R
import cab.snapp.snappuikit.button.SnappCheckableButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckableCellTest {

    @Test
    fun tapOnTheCheckReachesTheCaller() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val cell = CheckableCell(
            activity,
            Robolectric.buildAttributeSet()
                .addAttribute(R.attr.checkableCellTitle, "Cash")
                .addAttribute(R.attr.checkableCellCaption, "Pay the driver")
                .build(),
        )
        // Collects every value the listener receives, so a doubled or missing callback shows up as
        // a list other than [true].
        val heard = mutableListOf<Boolean>()
        cell.setOnCheckedChangeListener { _, isChecked -> heard += isChecked }

        cell.findViewById<SnappCheckableButton>(R.id.cell_checkable_ib).performClick()

        assertEquals("Cash", cell.titleText.toString())
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.caption_tv).visibility)
        assertEquals(listOf(true), heard)
        assertTrue(cell.isChecked)
    }
}
