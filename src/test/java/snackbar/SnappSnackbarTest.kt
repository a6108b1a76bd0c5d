/*
 * Robolectric test of SnappSnackbar inside a plain AppCompatActivity, configured with the plain
 * Application so that the app's own application class is not created. A success snackbar with a
 * primary action is shown, and findButton locates its visible button. After a click, the listener
 * must have received that same snackbar, and the bar must be neither shown nor queued.
 */
package snackbar

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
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
class SnappSnackbarTest {

    @Test
    fun primaryActionReachesTheCallerAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = FrameLayout(activity)
        activity.setContentView(screen)
        var clicked: SnappSnackbar? = null
        val bar = SnappSnackbar.make(screen, "Voucher applied", 5000)
            .setType(SnappSnackbar.TYPE_SUCCESS)
            .setPrimaryAction("OK") { clicked = it }
        bar.show()
        // Idling runs the queued show, so the button exists before it is searched for.
        ShadowLooper.idleMainLooper()

        val button = findButton(bar.view)!!
        assertEquals("OK", button.text.toString())
        button.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(bar, clicked)
        assertFalse(bar.isShownOrQueued)
    }

    /**
     * Depth-first; returns the first visible MaterialButton and skips hidden ones.
     */
    private fun findButton(view: View): MaterialButton? {
        if (view is MaterialButton && view.visibility == View.VISIBLE) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findButton(view.getChildAt(i))?.let { return it }
        return null
    }
}
