/*
 * Checks how TallanoAlertDialog reacts to a click on its dialog_root_layout view, which stands for
 * a tap outside the content. A dialog with setCancelable(false) or
 * setCanceledOnTouchOutside(false) must stay showing. A dialog with default settings must close
 * and call its cancel listener.
 */
package cab.tallano.snappuikit.dialog

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import resources.ViewIds

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TallanoAlertDialogTest {

    /**
     * Created per test instance; JUnit makes a new instance for each test method, so each test
     * gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Builds a fresh two-button alert on each call, so the kept and closed dialogs in one test
     * never share state.
     */
    private fun alert() = TallanoAlertDialog.Builder()
        .title("Log out?")
        .description("You can log in again with your number.")
        .button1("Log out", TallanoAlertDialog.ButtonStyle.PRIMARY)
        .button2("Stay", TallanoAlertDialog.ButtonStyle.TEXT_SECONDARY)
        .build(activity)

    @Test
    fun tapOutsideClosesOnlyACancelableAlert() {
        val kept = alert()
        kept.setCancelable(false)
        kept.show()
        kept.findViewById<android.view.View>(ViewIds.dialog_root_layout)!!.performClick()
        assertTrue(kept.isShowing)

        val closed = alert()
        closed.show()
        closed.findViewById<android.view.View>(ViewIds.dialog_root_layout)!!.performClick()
        assertFalse(closed.isShowing)
    }

    @Test
    fun tapOutsideCancelsUnlessOutsideTouchIsOff() {
        val kept = alert()
        kept.setCanceledOnTouchOutside(false)
        kept.show()
        kept.findViewById<android.view.View>(ViewIds.dialog_root_layout)!!.performClick()
        assertTrue(kept.isShowing)

        var cancelled = false
        val closed = alert()
        closed.setOnCancelListener { cancelled = true }
        closed.show()
        closed.findViewById<android.view.View>(ViewIds.dialog_root_layout)!!.performClick()
        // Dialog delivers the cancel listener through a posted message, so the looper is drained
        // before the flag is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(cancelled)
    }
}
