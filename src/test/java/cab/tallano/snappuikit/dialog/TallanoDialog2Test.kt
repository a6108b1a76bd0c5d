/*
 * Builds TallanoDialog2 instances with their Builder and checks that clicks on their views reach
 * the positiveClick, negativeClick and radioItemCheck streams. Buttons and radio buttons are found
 * by walking dialogView depth first. Their order in the view tree therefore decides which button
 * counts as positive and which as negative.
 */
package cab.tallano.snappuikit.dialog

import android.app.Application
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import cab.tallano.snappuikit.TallanoButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TallanoDialog2Test {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Collects TallanoButtons in depth-first view order. The first test destructures the first two
     * found as positive and negative.
     */
    private fun buttons(dialog: TallanoDialog2): List<TallanoButton> {
        val found = mutableListOf<TallanoButton>()
        fun walk(v: android.view.View) {
            if (v is TallanoButton) found += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.dialogView!!)
        return found
    }

    @Test
    fun buttonClicksReachTheCaller() {
        val dialog = TallanoDialog2.Builder(activity)
            .title("Cancel ride?")
            .positiveBtnText("Yes")
            .positiveBtnMode(TallanoDialog2.ButtonMode.ERROR_OUTLINED)
            .negativeBtnText("No")
            .showOnBuild(true)
            .build()
        assertTrue(dialog.isShowing)
        val events = mutableListOf<String>()
        dialog.positiveClick().subscribe { events += "positive" }
        dialog.negativeClick().subscribe { events += "negative" }

        // Clicking negative first and positive second checks the order of delivery as well as
        // delivery itself.
        val (positive, negative) = buttons(dialog)
        negative.performClick()
        positive.performClick()

        assertEquals(listOf("negative", "positive"), events)
    }

    @Test
    fun radioChoiceReachesTheCaller() {
        val dialog = TallanoDialog2.Builder(activity)
            .title("Ride for")
            .withRadioItemList()
            .selectedPosition(0)
            .setData(listOf("Myself", "Others"))
            .positiveBtnText("OK")
            .build()
        dialog.show()
        val checked = mutableListOf<Int>()
        // radioItemCheck has a nullable return, so it is asserted non-null for this radio-list
        // dialog.
        dialog.radioItemCheck()!!.subscribe { checked += it }

        val radios = mutableListOf<RadioButton>()
        fun walk(v: android.view.View) {
            if (v is RadioButton) radios += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.dialogView!!)
        radios[1].performClick()
        // Drains the main looper before checking. The expected list holds the preselected 0 before
        // the 1 from the click.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(0, 1), checked)
    }
}
