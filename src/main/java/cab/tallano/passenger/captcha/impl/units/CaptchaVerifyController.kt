/*
 * Sets up the captcha check screen for the controller base class by naming its interactor, layout
 * and view binding, and by creating a new router and presenter. On creation it applies a passenger
 * bottom-sheet dialog theme with the normal style.
 */
package cab.tallano.passenger.captcha.impl.units

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import captcha.R
import captchabinding.CaptchaVerifyLayoutBinding
import captchaverify.CaptchaVerifyInteractor
import captchaverify.CaptchaVerifyPresenter
import captchaverify.CaptchaVerifyRouter

class CaptchaVerifyController :
    BaseControllerWithBinding<CaptchaVerifyInteractor, CaptchaVerifyRouter, CaptchaVerifyPresenter, CaptchaVerifyLayoutBinding>() {
    override fun getInteractorClass(): Class<CaptchaVerifyInteractor> {
        return CaptchaVerifyInteractor::class.java
    }

    override fun getLayout(): Int {
        return R.layout.view_captcha_verify
    }

    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): CaptchaVerifyLayoutBinding {
        return CaptchaVerifyLayoutBinding.inflate(inflater, group, false)
    }

    override fun buildRouter(): CaptchaVerifyRouter {
        return CaptchaVerifyRouter()
    }

    override fun buildPresenter(): CaptchaVerifyPresenter {
        return CaptchaVerifyPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called after the base onCreate so that it sets the theme used when the
        // dialog is built.
        setStyle(STYLE_NORMAL, R.style.Theme_Base_Passenger_BottomSheetDialog)
    }
}
