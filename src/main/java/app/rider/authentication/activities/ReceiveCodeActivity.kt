/*
 * Short-lived activity that injects its fields, hands its launching intent to a new
 * OtpCodeProcessor with a callback bound to this activity and a result handler, then finishes
 * within the same onCreate.
 */
package app.rider.authentication.activities

import phoneverification.PhoneVerificationHostLifecycle
import signup.DeepLinkHandler
import receivecode.ReceiveCodeCallback
import results.ResultHandler
import otp.OtpCodeProcessor
import providers.AuthenticationComponentProvider
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject

class ReceiveCodeActivity: AppCompatActivity() {

    @Inject
    lateinit var phoneVerificationHostTracker: PhoneVerificationHostLifecycle

    @Inject
    lateinit var signUpDeepLinkHelper: DeepLinkHandler

    companion object
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? AuthenticationComponentProvider)?.authenticationComponent()
            ?.let {
                it.inject(this)
            }
        OtpCodeProcessor().processOtpCode(intent, ReceiveCodeCallback(this, 9), ResultHandler(2))
        // Finishing here keeps the activity from staying on the back stack once the intent has
        // been handed off.
        finish()
    }
}
