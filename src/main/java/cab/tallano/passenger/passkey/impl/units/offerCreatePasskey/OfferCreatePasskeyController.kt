/*
 * Connects the offer-to-create-passkey screen to the base controller through factory hooks. They
 * return a new presenter and router on each call, the generated binding, the interactor's Class
 * object and the screen's layout id. The class holds no state.
 */
package cab.tallano.passenger.passkey.impl.units.offerCreatePasskey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import databinding.OfferCreatePasskeyBinding
import offercreatepasskey.OfferCreatePasskeyInteractor
import offercreatepasskey.OfferCreatePasskeyPresenter
import offercreatepasskey.OfferCreatePasskeyRouter
import resources.R

internal class OfferCreatePasskeyController : BaseControllerWithBinding() {
    override fun buildPresenter(): BasePresenter {
        return OfferCreatePasskeyPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return OfferCreatePasskeyRouter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // With false the inflated root is not attached; the container only provides layout
        // parameters.
        return OfferCreatePasskeyBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<OfferCreatePasskeyInteractor> {
        return OfferCreatePasskeyInteractor::class.java
    }

    override fun getLayout(): Int {
        return R.layout.view_offer_create_passkey
    }
}
