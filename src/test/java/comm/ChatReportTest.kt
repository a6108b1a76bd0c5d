/*
 * The first test reports a driver's chat twice. It sends a listed reason first, which must then
 * show disabled in the list. It then sends the other reason, whose submit button stays disabled
 * until a description is typed; the backend must hold both reports in that order. The second test
 * binds and at once unbinds the submit screen's root view, then runs the main looper past the
 * keyboard delay. A keyboard task left pending after unBind would fail during that run.
 */
package comm

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import chatbinding.ReportSubmitBinding
import stubs.backend.CommEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** Reporting the driver's chat from the in-ride chat (opened by the driver-assigned footer): a listed reason, then the other reason with a description. */
@RunWith(RobolectricTestRunner::class)
class ChatReportTest {
    @get:Rule val standIn = StandInBackend()
    /**
     * A getter, so each use reads the backend from the rule of the running test.
     */
    private val backend get() = standIn.backend

    @After
    fun tearDown() = stopRideEvents()

    @Test
    fun aReasonAndTheOtherReasonWithItsDescriptionAreReported() {
        val (footer, ride) = acceptedRide(backend)
        // A driver message exists before the chat opens, and the report fab is then awaited until
        // it is both shown and enabled.
        backend.driverChatMessage(PHONE, ride, "Pay me more")
        val activity = openChatFromFooter(footer)
        val fab = activity.findViewById<View>(R.id.chat_report_fab)
        awaitMainLooper { fab.isShown && fab.isEnabled }
        fab.performClick()

        awaitMainLooper { activity.findViewById<RecyclerView>(R.id.report_reasons_list)?.childCount == 2 }
        // Child 1 is the second listed reason, which the backend later records with reason_index
        // 1.
        activity.findViewById<RecyclerView>(R.id.report_reasons_list).getChildAt(1).performClick()
        awaitMainLooper { activity.findViewById<TextView>(R.id.report_detail_title)?.text == "Asked for extra money" }
        activity.findViewById<View>(R.id.report_detail_submit).performClick()
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.reportReasonsController }
        // After a report the list comes back with the reported reason disabled, so the same reason
        // cannot be sent twice.
        awaitMainLooper { activity.findViewById<RecyclerView>(R.id.report_reasons_list).let { it.childCount == 2 && !it.getChildAt(1).isEnabled } }

        (activity.findViewById<View>(R.id.report_other_reason_field) as cab.tallano.snappuikit_old.TextFieldLayout).editText.performClick()
        awaitMainLooper { activity.findViewById<View>(R.id.report_submit_button) != null }
        // Idling 150 ms lets the screen's delayed keyboard request run before any text is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)) // the screen raises the keyboard
        val submit = activity.findViewById<View>(R.id.report_submit_button)
        assertFalse(submit.isEnabled)
        activity.findViewById<EditText>(R.id.report_submit_input).setText("He drove off with my bag")
        // Typing a description is what enables submit for the other reason.
        assertTrue(submit.isEnabled)
        submit.performClick()
        awaitMainLooper { activity.findViewById<View>(R.id.report_other_reason_reported)?.isShown == true }

        // The listed reason goes with an empty description, and reason_index 2 carries the typed
        // text of the other reason.
        assertEquals(listOf(1 to "", 2 to "He drove off with my bag"),
            CommEndpoints.of(backend).reports(ride).map { it.get("reason_index").asInt to it.get("description").asString })
    }

    @Test
    fun theSubmitScreenLeftAtOnceRaisesNoKeyboardLater() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val binding = ReportSubmitBinding.inflate(LayoutInflater.from(activity), null, false)
        activity.setContentView(binding.root)

        binding.root.bind(binding)
        // Unbinding right after binding leaves the delayed keyboard call with no screen to act on.
        binding.root.unBind()

        // The test passes when nothing throws while the delayed work would have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)) // past the keyboard's delay
    }
}
