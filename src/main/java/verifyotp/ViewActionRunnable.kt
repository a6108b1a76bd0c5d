/*
 * A Runnable that shows or hides the soft keyboard for the view's code field; any index other than
 * 1 hides it.
 */
package verifyotp

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.galdeto.passenger.R
import cab.snapp.authentication.units.verifyOtp.VerifyOtpView

/** The code screen's keyboard: 1 shows it for the code field, 0 hides it. */
internal class ViewActionRunnable(private val view: VerifyOtpView, private val index: Int) : Runnable {
    override fun run() {
        // Returns with no effect if the field or the input service is missing.
        val input = view.findViewById<android.view.View>(R.id.view_signup_revamp_input_otp_edit_text) ?: return
        val keyboard = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        if (index == 1) {
            // The field takes focus before the keyboard is asked to show for it.
            input.requestFocus()
            keyboard.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        } else {
            keyboard.hideSoftInputFromWindow(input.windowToken, 0)
        }
    }
}
