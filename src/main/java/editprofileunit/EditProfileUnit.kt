/*
 * Edits the passenger's profile. The interactor fills the presenter from the stored profile, saves
 * the edited fields, re-sends the email verification and runs phone verification. The presenter
 * holds the edited name, address, birthday and gender, checks the name, and maps gender between
 * the stored code and the dialog position. The phone changes only through a verification request
 * whose id must match when its result comes back. Each Rx result is observed on the main thread
 * before it reaches the presenter.
 */
package editprofileunit

import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.passenger.data.models.Profile
import cab.tallano.cab.side.units.profile.editProfile.EditProfileController
import cab.tallano.cab.side.units.profile.editProfile.EditProfileView
import io.reactivex.android.schedulers.AndroidSchedulers
import phoneverification.PhoneVerificationInput
import phoneverification.PhoneVerificationResult
import java.util.UUID

/**
 * The profile editor: the passenger's name, address, birthday and gender are saved to the
 * profile (v2/passenger/profile); a new phone number goes through the phone verification host;
 * the email's verification mail can be sent again.
 */
class EditProfileInteractor : BaseInteractor<EditProfileRouter, EditProfilePresenter>() {
    /**
     * The app component must exist here, or this throws.
     */
    private val profiles get() = AppComponentFactory.getAppComponent()!!.cabProfileDataManager
    private var phoneRequestId: String? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Only a stored profile fills the screen. Without one, the presenter keeps its empty
        // defaults.
        profiles.getProfileNew()?.let { presenter?.onProfile(it.fullname, it.cellphone, it.email, it.profileMeta?.address, it.profileMeta?.birthDate, it.profileMeta?.gender) }
    }

    /** Tells the analytics that the passenger came through the profile editor. */
    fun declarePassage() {
        activity?.let { AppComponentFactory.getAppComponent()!!.reportManagerHelper.reportScreenNameToFirebaseAndWE(it, "Edit Profile") }
    }

    fun save(name: String, address: String?, birthday: String?, gender: Int?) {
        val current = profiles.getProfileNew()
        // The current email and cellphone are sent along with the edited fields.
        addDisposable(profiles.saveProfileChanges(Profile(current?.email, current?.cellphone, name, address, birthday, gender))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ presenter?.onSaved() }, { presenter?.onSaveFailed(it.message) }))
    }

    fun resendEmail() {
        // Without a stored email, nothing is sent and no result reaches the presenter.
        val email = profiles.getProfileNew()?.email ?: return
        addDisposable(profiles.resendRegistrationEmailNew()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ presenter?.onVerificationEmailSent(email) }, { presenter?.onEmailResendFailed(it.message) }))
    }

    /** Starts the phone verification host for the passenger's number. */
    fun changePhoneNumber() {
        val controller = fragmentController as? EditProfileController ?: return
        // The id is kept so that onPhoneVerificationResult can tell this request's result from any
        // other.
        val requestId = UUID.randomUUID().toString().also { phoneRequestId = it }
        controller.phoneVerificationLauncher.launch(PhoneVerificationInput(requestId, profiles.getProfileNew()?.cellphone.orEmpty()))
    }

    fun onPhoneVerificationResult(result: PhoneVerificationResult) {
        // A result from a different or earlier request is ignored.
        if (result.requestId != phoneRequestId) return
        when (result) {
            is PhoneVerificationResult.Completed -> {
                // After verification the profile is fetched again. The refreshed number is shown,
                // or the verified number when the refresh has none or fails.
                addDisposable(profiles.fetchAndRefreshProfileNew()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ presenter?.onPhoneNumberChanged(it.cellphone ?: result.cellphone) }, { presenter?.onPhoneNumberChanged(result.cellphone) }))
            }
            is PhoneVerificationResult.Failed -> presenter?.onSaveFailed(null)
            is PhoneVerificationResult.Cancelled -> {}
        }
    }

    fun back() {
        router?.navigateUp()
    }
}

class EditProfilePresenter : BasePresenter<EditProfileView, EditProfileInteractor>() {
    private var name = ""
    private var address: String? = null
    private var birthday: String? = null
    private var gender: Int? = null

    fun onProfile(name: String?, phone: String?, email: String?, address: String?, birthday: String?, gender: Int?) {
        this.name = name.orEmpty()
        this.address = address
        this.birthday = birthday
        this.gender = gender
        view?.initProfileName(this.name)
        view?.initPhoneNumber(phone.orEmpty())
        view?.initEmail(email.orEmpty())
        view?.initAddress(address.orEmpty())
        view?.setBirthdayText(birthday)
        view?.initGender(genderText(gender))
    }

    /**
     * Codes 1 and 2 are male and female. Any other code, or null, shows an empty text.
     */
    private fun genderText(gender: Int?): String = when (gender) {
        1 -> view?.context?.getString(R.string.profile_gender_male)
        2 -> view?.context?.getString(R.string.profile_gender_female)
        else -> null
    }.orEmpty()

    fun onProfileNameChanged(text: String) {
        name = text
        view?.removeNameError()
    }

    fun onAddressChanged(text: String) {
        address = text
    }

    fun onBirthdayClicked() {
        view?.showBirthdayDialog()
    }

    fun onBirthdaySelected(selected: String) {
        birthday = selected
        view?.setBirthdayText(selected)
    }

    fun onGenderClicked() {
        // The dialog's position is the stored code minus one, so code 2 checks position 1. No
        // gender passes null.
        view?.showGenderDialog(gender?.minus(1))
    }

    /** [selected] is the position in the gender dialog: 0 male, 1 female. */
    fun onGenderSelected(selected: Int) {
        // Position 0 is stored as 1 and position 1 as 2, the reverse of onGenderClicked.
        gender = selected + 1
        view?.initGender(genderText(gender))
    }

    /** A name needs at least two letters. */
    fun onSaveClicked() {
        // The name is checked after trimming, so " a " is only 1 letter and is refused.
        if (name.trim().length < 2) {
            view?.showNameError(R.string.profile_name_error)
            return
        }
        view?.hideKeyboard()
        view?.showLoadingOnSaveButtonAndEditTexts()
        // The trimmed name is saved. Address, birthday and gender go as held, possibly null.
        interactor?.save(name.trim(), address, birthday, gender)
    }

    fun onSaved() {
        view?.stopLoadingOnSaveButtonAndEditTexts()
        view?.showUpdateProfileSuccessMessage()
    }

    fun onSaveFailed(message: String?) {
        view?.stopLoadingOnSaveButtonAndEditTexts()
        // A failure with no message shows the general error.
        if (message.isNullOrEmpty()) view?.showGeneralError() else view?.showError(message)
    }

    fun onEmailRetryClicked() {
        view?.resendEmailLoadingStart()
        interactor?.resendEmail()
    }

    fun onVerificationEmailSent(email: String) {
        view?.resendEmailLoadingFinished()
        view?.showVerificationEmailSentMessage(email)
    }

    fun onEmailResendFailed(message: String?) {
        view?.resendEmailLoadingFinished()
        if (message.isNullOrEmpty()) view?.showGeneralError() else view?.showError(message)
    }

    /** The email is the verified address of the account; it changes through its verification mail. */
    fun onEmailClicked() {
        view?.removeEmailError()
    }

    fun onPhoneNumberClicked() {
        interactor?.changePhoneNumber()
    }

    fun onPhoneNumberChanged(cellphone: String) {
        view?.initPhoneNumber(cellphone)
        view?.showSuccessPhoneNumberChange()
    }

    fun onBackClicked() {
        interactor?.back()
    }
}

class EditProfileRouter : BaseRouter<EditProfileInteractor>()
