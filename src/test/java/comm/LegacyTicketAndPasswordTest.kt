/*
 * Opens two legacy screens directly in the host and checks what they send to the support inbox
 * endpoints. The ticket test signs in and adds two finished rides. It then expects the form to
 * show the later ride, and the stored ticket to carry that ride's id and the typed description.
 * The password test seeds one email for the phone. It tries an unknown address first, then the
 * stored address with different capitalisation, sent through the keyboard action.
 */
package comm

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.galdeto.passenger.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.SupportInboxEndpoints
import stubs.backend.addFinishedRide
import stubs.backend.putEmail
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.signIn

/** The legacy screens no place opens: a ticket about the latest ride, and a new password by email. */
@RunWith(RobolectricTestRunner::class)
class LegacyTicketAndPasswordTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun aTicketIsWrittenAboutTheLatestRide() {
        signIn(standIn.backend, PHONE)
        // Two rides are added, and the one added last is the one the form must show, with its
        // destination read as 'To Airport'.
        standIn.backend.addFinishedRide(PHONE, "Mansour St", "Karrada", 9_000)
        val latest = standIn.backend.addFinishedRide(PHONE, "Karrada", "Airport", 15_000)
        val activity = openInHost(R.id.ticketController)
        awaitMainLooper { activity.findViewById<View>(R.id.view_ticket_ride_info)?.isShown == true }
        assertEquals("To Airport", activity.findViewById<TextView>(R.id.view_ticket_ride_destination).text.toString())
        assertEquals(latest, activity.findViewById<TextView>(R.id.view_ticket_ride_id).text.toString())

        activity.findViewById<EditText>(R.id.view_ticket_description_et).setText("I forgot my phone in the car")
        activity.findViewById<View>(R.id.view_ticket_send_btn).performClick()
        // Success is detected by the toast text; after that, exactly one legacy ticket must be
        // stored, or single() throws.
        awaitMainLooper { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.ticket_sent) }
        val ticket = SupportInboxEndpoints.of(standIn.backend).legacyTickets().single()
        assertEquals(latest, ticket.get("ride_id").asString)
        assertEquals("I forgot my phone in the car", ticket.get("description").asString)
    }

    @Test
    fun aNewPasswordIsMailedOnlyToAnAccountsEmail() {
        standIn.backend.putEmail(PHONE, "sara@example.com")
        val activity = openInHost(R.id.forgotPasswordController)
        val email = activity.findViewById<EditText>(R.id.view_forgot_password_email_et)
        val message = { activity.findViewById<TextView>(R.id.view_forgot_password_message) }

        email.setText("nobody@example.com")
        activity.findViewById<View>(R.id.view_forgot_password_send_btn).performClick()
        // An address with no account shows the failed message, and by the last assertion no reset
        // is recorded for it.
        awaitMainLooper { message().isShown && message().text == activity.getString(R.string.forgot_password_failed) }

        // Only the first letter's case differs from the stored address, yet the send must succeed
        // and the one recorded reset reads in lower case.
        email.setText("Sara@example.com")
        // Sends through the keyboard's send action rather than the button used above.
        email.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
        awaitMainLooper { message().text == activity.getString(R.string.forgot_password_sent) }
        assertEquals(listOf("sara@example.com"), SupportInboxEndpoints.of(standIn.backend).passwordResets())
    }
}
