package captchaverify

import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.passenger.captcha.impl.units.CaptchaVerifyView
import captchastate.CaptchaUiState

class CaptchaVerifyPresenter : BasePresenter<CaptchaVerifyView, CaptchaVerifyInteractor>() {
    fun onState(state: CaptchaUiState) {
        view?.initView(state)
    }

    fun onValueChanged() {
        view?.let { interactor?.onValueChanged(it.captchaValue()) }
    }

    fun confirmClicked() {
        view?.let { interactor?.confirm(it.captchaValue()) }
    }

    fun onRefreshClicked() {
        interactor?.generate(invalid = false)
    }

    fun onGenerateAgainClicked() {
        interactor?.generate(invalid = false)
    }

    /** Reading the captcha aloud is not offered (no readable state is shown), so there is nothing to read. */
    fun onReadClicked() = Unit

    fun onCloseClicked() {
        interactor?.close()
    }
}
