package offercreatepasskey

import cab.tallano.passenger.passkey.impl.units.offerCreatePasskey.OfferCreatePasskeyView
import io.reactivex.functions.Consumer

/** The success dialog's buttons (0 okay, 1 cancel): both close the dialog and the offer. */
internal class OfferCreatePasskeySuccessListener(private val view: OfferCreatePasskeyView, private val index: Int) : Consumer<Unit> {
    override fun accept(t: Unit) {
        view.passkeySuccessDialog?.dismiss()
        view.presenter?.onCloseClicked()
    }
}
