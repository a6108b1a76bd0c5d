package callbacks

import cab.snapp.authentication.units.verifyOtp.VerifyOtpView

/** The code field's changes (10: the code screen's field), handed to the presenter. */
internal class OtpTextChangeListener(private val view: VerifyOtpView, private val index: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        view.presenter?.onOtpChanged(text)
    }
}
