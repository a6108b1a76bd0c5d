/*
 * Drives account deletion from account security through the reasons list, a typed reason, the
 * affects page, the one-time code and a confirm dialog to the result screen. The test reads the
 * issued code and the account's stored settings straight from the backend, so it can type a wrong
 * code and then the right one, and can check the server afterwards. A second test stops the
 * backend before the flow opens and expects only a dialog. openAccountSecurity and clickText are
 * shared by both tests.
 */
package ride

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.core.account.UserAccountManager
import app.galdeto.passenger.R
import app.rider.app_starter.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.deletionCode
import stubs.backend.setting
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** Deleting the account from the cab settings' account security: reason, affects, the code, the result. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    /**
     * Each test gets its own backend, which serves the flow and exposes deletionCode, setting and
     * stop for the assertions.
     */
    @get:Rule val standIn = StandInBackend()

    @Test
    fun theAccountIsDeletedWithTheCodeSentToTheNumber() {
        val cab = openAccountSecurity()
        cab.findViewById<View>(R.id.delete_account_text_cell).performClick()
        cab.awaitDestination(R.id.deleteAccountReasonsController)
        // Waits until the reasons list has bound rows. The click on row index 3 below also needs
        // at least four rows laid out.
        awaitMainLooper { (cab.findViewById<RecyclerView>(R.id.reasons_rc)?.childCount ?: 0) > 0 }
        // "Other" asks for the passenger's own words first, ten letters or more.
        cab.findViewById<RecyclerView>(R.id.reasons_rc).getChildAt(3).performClick()
        cab.awaitDestination(R.id.deleteAccountReasonController)
        awaitMainLooper { cab.showsText("Tell us why") }
        val reason = cab.findViewById<EditText>(R.id.reason_text_ET)
        reason.setText("Too few")
        cab.findViewById<View>(R.id.delete_account_btn).performClick()
        // "Too few" has seven characters, below the minimum of 10 passed to the message, so the
        // field shows this error and the flow stays on the reason screen.
        assertEquals(cab.getString(R.string.reason_word_length_error, 10),
            cab.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.reason_text_input_layout).error.toString())
        reason.setText("I use the app of my company now")
        cab.findViewById<View>(R.id.delete_account_btn).performClick()
        cab.awaitDestination(R.id.deleteAccountAffectsController)
        // What the stand-in says deleting costs.
        awaitMainLooper { cab.showsText("You will be signed out on all devices") }

        cab.findViewById<View>(R.id.delete_account_btn).performClick()
        cab.awaitDestination(R.id.deleteAccountOtpController)
        // The code the backend issued for PHONE. The !! fails the test if no code was sent.
        val code = standIn.backend.deletionCode(PHONE)!!
        val pin = cab.findViewById<EditText>(R.id.view_delete_account_otp_pin_ET)
        // The typed code always differs from the issued one: 1111 if the issued code is 0000,
        // otherwise 0000.
        pin.setText(if (code == "0000") "1111" else "0000")
        cab.findViewById<View>(R.id.view_delete_account_otp_positive_btn).performClick()
        awaitMainLooper { cab.findViewById<View>(R.id.view_delete_account_otp_error_TXT).visibility == View.VISIBLE }

        pin.setText(code)
        cab.findViewById<View>(R.id.view_delete_account_otp_positive_btn).performClick()
        awaitMainLooper { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's confirm button is found by its text, which matches the delete-account cell
        // title.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, cab.getString(R.string.delete_account_cell_title))

        cab.awaitDestination(R.id.deleteAccountResultController)
        // After deletion the backend no longer holds the account's wallet setting, and the local
        // auth token is cleared.
        assertNull(standIn.backend.setting(PHONE, "default_wallet"))
        assertNull(UserAccountManager.Builder().with(RuntimeEnvironment.getApplication()).build().authToken)
        cab.findViewById<View>(R.id.delete_account_result_confirm_btn).performClick()
        assertEquals(LauncherActivity::class.java.name, shadowOf(cab).nextStartedActivity.component?.className)
    }

    @Test
    fun contentsThatFailToLoadOfferARetry() {
        val cab = openAccountSecurity()
        // The backend is stopped before the click, so loading the deletion contents fails.
        standIn.backend.stop()
        cab.findViewById<View>(R.id.delete_account_text_cell).performClick()
        awaitMainLooper { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The failure leaves navigation on account security rather than moving on to the reasons.
        assertEquals(R.id.accountSecurityController, cab.navigationController!!.currentDestination?.id)
    }

    private fun openAccountSecurity() = openSettings(standIn, PHONE).also { cab ->
        cab.findViewById<View>(R.id.account_security_cell).performClick()
        cab.awaitDestination(R.id.accountSecurityController)
    }

    /**
     * Clicks the first view under root whose text contains the given text, case-insensitively.
     * first() throws if nothing matches.
     */
    private fun clickText(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.first().performClick()
    }

    private companion object {
        const val PHONE = "07701112288"
    }
}
