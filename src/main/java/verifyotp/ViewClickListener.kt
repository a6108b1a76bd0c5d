package verifyotp

import android.view.View
import cab.snapp.authentication.units.verifyOtp.VerifyOtpView

/** The code screen's clicks: 2 back, 3 a new code by SMS, 4 by voice call, 5 another number, 6 a new code. */
internal class ViewClickListener(private val view: VerifyOtpView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = view.presenter ?: return
        when (index) {
            2 -> presenter.onBackClicked()
            3, 6 -> presenter.onResendClicked(VerifyOtpInteractor.METHOD_SMS)
            4 -> presenter.onResendClicked(VerifyOtpInteractor.METHOD_VOICE)
            5 -> presenter.onEditPhoneClicked()
        }
    }
}
