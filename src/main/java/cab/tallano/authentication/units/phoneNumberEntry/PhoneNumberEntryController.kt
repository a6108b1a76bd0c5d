/*
 * Configures the phone number entry screen for BaseControllerWithBinding. It supplies the view
 * binding, layout resource, interactor class, and freshly built presenter and router instances.
 */
package cab.tallano.authentication.units.phoneNumberEntry

import authresources.R
import databinding.PhoneNumberEntryBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import phoneentry.PhoneNumberEntryInteractor
import phoneentry.PhoneNumberEntryPresenter
import phoneentry.PhoneNumberEntryRouter

class PhoneNumberEntryController : BaseControllerWithBinding() {
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing false keeps the inflated view detached from the container, which is used only
        // for layout parameters.
        return PhoneNumberEntryBinding.inflate(inflater, container, false)
    }

    override fun getLayout(): Int {
        return R.layout.view_phone_number_entry
    }

    /**
     * Returns the interactor class object rather than an instance, unlike the presenter and router
     * builders, which create a new object on each call.
     */
    override fun getInteractorClass(): Class<PhoneNumberEntryInteractor> {
        return PhoneNumberEntryInteractor::class.java
    }

    override fun buildPresenter(): BasePresenter {
        return PhoneNumberEntryPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return PhoneNumberEntryRouter()
    }
}
