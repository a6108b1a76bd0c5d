/*
 * Validates the profile form and drives the continue button before handing the form to the
 * interactor. checkName and checkEmail keep the latest text. Reading isContinueClickable
 * recomputes whether continuing is possible and enables or disables the button to match.
 * requestNextStep checks the values it is given again and submits them only when they pass.
 */
package setupprofile

import android.util.Patterns
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.authentication.units.setupProfile.SetupProfileView

/** The profile's rules: a name of at least two letters; an email, when given or required, that is valid. */
internal class SetupProfilePresenter : BasePresenter<SetupProfileView, SetupProfileInteractor>() {
    private var name = ""
    private var email = ""

    fun onInitialize(emailMandatory: Boolean) {
        if (emailMandatory) view?.emailIsMandatory() else view?.emailIsOptional()
        view?.disableContinueButton()
    }

    fun checkName(name: String) {
        this.name = name
        // The length error shows only for text that is not blank. "A" shows it, while an empty
        // field hides it even though continuing stays off.
        if (name.isNotBlank() && name.trim().length < MIN_NAME) view?.nameLengthError() else view?.hideNameError()
        // Read only for its effect of updating the continue button.
        isContinueClickable
    }

    fun checkEmail(email: String) {
        this.email = email
    }

    /** Whether continuing is possible now; the continue button follows it. */
    val isContinueClickable: Boolean
        get() {
            val mandatory = interactor?.emailMandatory == true
            // With a mandatory email, any non-blank text is enough here. Its format is checked
            // only in requestNextStep.
            val clickable = name.trim().length >= MIN_NAME && (!mandatory || email.isNotBlank())
            if (clickable) view?.enableContinueButton() else view?.disableContinueButton()
            return clickable
        }

    fun requestNextStep(name: String, email: String, onDone: () -> Unit) {
        val mandatory = interactor?.emailMandatory == true
        // Checks run in order and stop at the first failure: name length, then a missing mandatory
        // email, then the email's format. An optional email left blank skips the format check, so
        // "" submits while "abc" shows the invalid error.
        when {
            name.trim().length < MIN_NAME -> view?.nameLengthError()
            mandatory && email.isBlank() -> view?.emailMandatoryError()
            email.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> view?.emailInvalidError()
            else -> {
                interactor?.submit(name, email)
                // Runs as soon as the submit is started, not after its network result.
                onDone()
            }
        }
    }

    fun onLoading() {
        view?.showLoading()
    }

    fun onLoadingFinished() {
        view?.hideLoading()
    }

    fun onServerError(message: String?) {
        // A null or blank message shows the general error instead.
        if (message.isNullOrBlank()) view?.showGeneralError() else view?.showServerError(message)
    }

    fun onBackPress() {
        interactor?.onBackPressed()
    }

    /** The email belongs to another account: the dialog offers to recover it. */
    fun onEmailOfAnotherAccount(phoneNumber: String) {
        view?.showRecoverDialog(phoneNumber)
    }

    fun onRecoverAccountClicked() {
        interactor?.recoverAccount()
    }

    private companion object {
        const val MIN_NAME = 2
    }
}
