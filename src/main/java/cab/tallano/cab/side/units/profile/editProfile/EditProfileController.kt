/*
 * Hosts the edit-profile screen as a fragment. It gives the FragmentController base the layout,
 * view binding, interactor class, router and presenter that make up the unit. It also passes phone
 * verification results back to the interactor. The result launcher is registered during onCreate,
 * and passage declaration runs the PassageHost default before the interactor's own.
 */
package cab.tallano.cab.side.units.profile.editProfile

import phoneverification.PhoneVerificationContract
import phoneverification.PhoneVerificationInput
import phoneverification.PhoneVerificationResult

import databinding.EditProfileBinding

import editprofileunit.EditProfileInteractor
import editprofileunit.EditProfilePresenter
import editprofileunit.EditProfileRouter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher

import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import cab.tallano.arch.protocol.FragmentController

import app.galdeto.passenger.R

import passage.PassageHost

class EditProfileController : FragmentController(),
    PassageHost {
    /**
     * Set in onCreate, so reading it before then throws UninitializedPropertyAccessException;
     * internal visibility lets other classes in the module start verification through it.
     */
    internal lateinit var phoneVerificationLauncher: ActivityResultLauncher<PhoneVerificationInput>

    companion object{
        const val EDIT_EMAIL_RESULT_SUCCESS_KEY = "EDIT_EMAIL_RESULT_SUCCESS_KEY"
        const val EDIT_EMAIL_RESULT_FAILED_KEY = "EDIT_EMAIL_RESULT_FAILED_KEY"
        // The safe cast means a missing interactor, or one of another type, drops the result
        // instead of crashing.
        private fun forwardPhoneVerificationResult(controller: EditProfileController, result: PhoneVerificationResult) {
            (controller.interactor as? EditProfileInteractor)?.onPhoneVerificationResult(result)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay in onCreate, because AndroidX only allows registerForActivityResult before the
        // fragment reaches STARTED and throws otherwise.
        phoneVerificationLauncher = registerForActivityResult(PhoneVerificationContract()) { forwardPhoneVerificationResult(this, it) }
    }

    override fun declarePassage() {
        // The base PassageHost behaviour runs first and the interactor adds its part after it;
        // this hard cast throws ClassCastException if the interactor is not an
        // EditProfileInteractor.
        super<PassageHost>.declarePassage()
        (interactor as EditProfileInteractor).declarePassage()
    }

    override fun getLayout(): Int = R.layout.view_edit_profile

    override fun getInteractorClass(): Class<EditProfileInteractor> = EditProfileInteractor::class.java

    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): EditProfileBinding {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        return EditProfileBinding.inflate(inflater, group, false)
    }

    override fun buildRouter(): EditProfileRouter = EditProfileRouter()

    override fun buildPresenter(): EditProfilePresenter = EditProfilePresenter()
}
