/*
 * Renders the edit-profile form and turns user actions into presenter calls. bind stores the view
 * binding and wires clicks and text watchers to the presenter. The presenter then pushes data and
 * state back through the init, show and loading methods. Presenter and binding are nullable and
 * always reached through safe calls, so view updates made before bind or after unBind do nothing.
 * Birthday and gender pickers come from BirthdayAndGenderDialogFactory, one of each is tracked,
 * and the choice is reported to the presenter. Errors appear as error snackbars at the top, and
 * confirmations as longer success snackbars.
 */
package cab.tallano.cab.side.units.profile.editProfile

import app.galdeto.passenger.R

import databinding.EditProfileBinding

import editprofileunit.EditProfilePresenter

import extensions.afterTextChanged
import extensions.hideSoftKeyboard
import extensions.getString


import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.constraintlayout.widget.ConstraintLayout

import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2

import dialogs.BirthdayAndGenderDialogFactory

import snackbar.SnappSnackbar

class EditProfileView(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<EditProfilePresenter, EditProfileBinding> {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Listeners attached in bind read this field when a click happens, so a presenter set after
     * bind still receives events.
     */
    private var presenter: EditProfilePresenter? = null
    /**
     * Non-null only between bind and unBind.
     */
    private var binding: EditProfileBinding? = null
    /**
     * Holds the last gender picker shown; it is hidden and replaced each time a new one opens.
     */
    private var genderDialog: TallanoDialog2? = null
    private var birthdayDialog: TallanoDialog2? = null


    fun disableSaveButton() {
        binding?.profileSaveButton?.isEnabled = false
    }

    fun enableSaveButton() {
        binding?.profileSaveButton?.isEnabled = true
    }

    override fun setPresenter(presenter: EditProfilePresenter?) {
        this.presenter = presenter
    }

    /**
     * Switches the save button and the text fields together; the save button's animation is
     * handled separately by the loading methods.
     */
    private fun setFieldsEnabled(enable: Boolean) {
        binding?.profileSaveButton?.isEnabled = enable
        binding?.profileEmailEditText?.isEnabled = enable
        binding?.profileAddressEditText?.isEnabled = enable
        binding?.profileBirthdayEditText?.isEnabled = enable
        binding?.profileGenderEditText?.isEnabled = enable
        binding?.profilePhoneEditText?.isEnabled = enable
        binding?.profileGenderEditText?.isEnabled = enable
        binding?.profileNameEditText?.isEnabled = enable
    }

    fun hideKeyboard() {
        hideSoftKeyboard()
    }

    fun showMessage(message: String) {
        context ?: return
        // Shows an error-type snackbar with duration 5000, shorter than the 8000 used for success
        // messages; showError and showGeneralError both come here.
        SnappSnackbar.make(this, message, 5000)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .show()
    }

    fun initAddress(text: String) {
        binding?.profileAddressEditText?.setText(text)
    }

    fun initEmail(text: String) {
        binding?.profileEmailEditText?.setText(text)
    }

    fun initGender(text: String) {
        binding?.profileGenderEditText?.setText(text)
    }

    /**
     * The mark becomes part of the field text, so any code that reads this field back gets one
     * extra leading character.
     */
    fun initPhoneNumber(phoenNumber: String) {
        // Left-to-right mark keeps the number in order inside right-to-left layouts
        binding?.profilePhoneEditText?.setText("\u200E$phoenNumber")
    }

    fun initProfileName(text: String) {
        binding?.profileNameEditText?.setText(text)
    }

    /**
     * Clears the message and also turns off the error state, so the layout shows no error.
     */
    fun removeNameError() {
        binding?.profileNameEditTextLayout?.error = null
        binding?.profileNameEditTextLayout?.isErrorEnabled = false
    }

    fun removeEmailError() {
        binding?.profileEmailEditTextLayout?.isErrorEnabled = false
        binding?.profileEmailEditTextLayout?.error = null
    }

    fun resendEmailLoadingFinished() {
        binding?.profileEmailRetryButton?.stopAnimating()
    }

    fun resendEmailLoadingStart() {
        binding?.profileEmailRetryButton?.startAnimating()
    }

    fun setBirthdayText(yearMonthDay: String?) {
        binding?.profileBirthdayEditText?.setText(yearMonthDay)
    }

    /**
     * Hides any earlier picker before making a new one, so repeated taps do not leave the previous
     * picker on screen; the chosen value goes to presenter.onBirthdaySelected.
     */
    fun showBirthdayDialog() {
        birthdayDialog?.hide()
        birthdayDialog = null
        val dialog = BirthdayAndGenderDialogFactory()
        context?.let {
            birthdayDialog = dialog.showBirthdayDialog(it) { selected -> presenter?.onBirthdaySelected(selected) }
        }
    }

    fun showError(message: String) {
        showMessage(message)
    }

    fun showGenderDialog(lastId: Int?) {
        genderDialog?.hide()
        genderDialog = null
        val dialog = BirthdayAndGenderDialogFactory()
        context?.let {
            // A null lastId becomes -1: on a first open with no gender chosen, the factory
            // receives -1.
            genderDialog = dialog.showGenderDialog(it, lastId ?: -1) { selected -> presenter?.onGenderSelected(selected) }
        }
    }

    fun showGeneralError() {
        showMessage(getString(R.string.general_server_error))
    }

    /**
     * Disables every field, the save button included, and then starts the button's spinner;
     * stopLoadingOnSaveButtonAndEditTexts undoes both steps, so callers should pair the two
     * methods.
     */
    fun showLoadingOnSaveButtonAndEditTexts() {
        setFieldsEnabled(false)
        binding?.profileSaveButton?.startAnimating()
    }

    fun showNameError(errorFormat: Int) {
        // Callers pass a format resource id, not a message; its single argument is filled with an
        // empty string.
        binding?.profileNameEditTextLayout?.error = getString(errorFormat, "")
        binding?.profileNameEditTextLayout?.isErrorEnabled = true
    }

    fun showSuccessPhoneNumberChange() {
        showSnackbarMessage(getString(R.string.profile_snackbar_phone_number_update_title))
    }

    fun showUpdateProfileSuccessMessage() {
        // Fills the resource's format argument with an empty string, in the same way showNameError
        // does.
        showSnackbarMessage(getString(R.string.profile_updated, ""))
    }

    fun showVerificationEmailSentMessage(email: String) {
        val actualMessage = getString(R.string.profile_snackbar_send_verification_email_title, email)
        showSnackbarMessage(actualMessage)
    }

    /**
     * All success messages share this style: duration 8000, top gravity, and the phone-number
     * update label on the action button.
     */
    fun showSnackbarMessage(message: String) {
        SnappSnackbar.make(
            this,
            message,
            8000,
        )
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_SUCCESS)
            .setPrimaryAction(R.string.profile_snackbar_phone_number_update_action_button) { }
            .show()
    }

    fun stopLoadingOnSaveButtonAndEditTexts() {
        setFieldsEnabled(true)
        binding?.profileSaveButton?.stopAnimating()
    }

    /**
     * Stores the binding first so later methods can reach views, then connects each control to its
     * presenter callback; name and address report every text change, while the other fields report
     * only clicks.
     */
    override fun bind(binding: EditProfileBinding?) {
        this.binding = binding
        binding?.profileSaveButton?.setOnClickListener { presenter?.onSaveClicked() }
        this.binding?.profileEmailRetryButton?.setOnClickListener { presenter?.onEmailRetryClicked() }
        this.binding?.profileBirthdayEditText?.setOnClickListener { presenter?.onBirthdayClicked() }
        this.binding?.profileGenderEditText?.setOnClickListener { presenter?.onGenderClicked() }
        this.binding?.profileEmailEditText?.setOnClickListener { presenter?.onEmailClicked() }
        this.binding?.profilePhoneEditText?.setOnClickListener { presenter?.onPhoneNumberClicked() }

        this.binding?.profileViewToolbar?.setNavigationIcon(R.drawable.uikit_ic_arrow_back_24)
        this.binding?.profileViewToolbar?.setNavigationOnClickListener { presenter?.onBackClicked() }
        this.binding?.profileNameEditText?.afterTextChanged { presenter?.onProfileNameChanged(it) }
        this.binding?.profileAddressEditText?.afterTextChanged { presenter?.onAddressChanged(it) }
    }

    override fun unBind() {
        // Only the reference is dropped, so view methods become no-ops, but the listeners already
        // attached stay on the views.
        binding = null
    }
}
