package receivecode

import app.rider.authentication.activities.ReceiveCodeActivity

/**
 * The receive-code trampoline's callbacks, told apart by their number: 9 hands the code to the
 * sign-up flow, whose code screen takes it when it shows.
 */
class ReceiveCodeCallback(private val activity: ReceiveCodeActivity, private val index: Int) {
    fun onCodeReceived(code: String) {
        if (index == 9) activity.signUpDeepLinkHelper.setPendingCode(code)
    }
}
