/*
 * Wires the profile-setup screen into the base controller with its layout, presenter, router, view
 * binding and interactor class, and builds the argument bundle the screen is opened with.
 */
package cab.snapp.authentication.units.setupProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import authentication.R
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import databinding.SetupProfileBinding
import setupprofile.SetupProfileInteractor
import setupprofile.SetupProfilePresenter
import setupprofile.SetupProfileRouter

internal class SetupProfileController : BaseControllerWithBinding() {
    override fun getLayout(): Int = R.layout.view_setup_profile

    override fun buildPresenter(): BasePresenter {
        return SetupProfilePresenter()
    }

    override fun buildRouter(): BaseRouter {
        return SetupProfileRouter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return SetupProfileBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<SetupProfileInteractor> = SetupProfileInteractor::class.java

    override fun handleBack(): Boolean {
        return true
    }

    companion object {
        const val MANDATORY_EMAIL_KEY = "ARGS_MANDATORY_EMAIL"
        const val ARGS_PHONE_NUMBER = "ARGS_PHONE_NUMBER"
        const val ARGS_NORMALIZED_PHONE_NUMBER = "ARGS_NORMALIZED_PHONE_NUMBER"

        /**
         * Packs the three arguments under the public key constants so a reader can fetch them with
         * the same keys; null strings are stored as null entries. For example, (true, number,
         * null) yields a true flag, the number, and a null normalized number.
         */
        @JvmStatic
        fun newDataBundle(mandatoryEmail: Boolean, phoneNumber: String?, normalizedPhoneNumber: String?): Bundle {
            val bundle = Bundle()
            bundle.putBoolean(MANDATORY_EMAIL_KEY, mandatoryEmail)
            bundle.putString(ARGS_PHONE_NUMBER, phoneNumber)
            bundle.putString(ARGS_NORMALIZED_PHONE_NUMBER, normalizedPhoneNumber)
            return bundle
        }
    }
}
