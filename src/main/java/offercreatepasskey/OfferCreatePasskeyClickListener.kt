package offercreatepasskey

import android.view.View
import cab.tallano.passenger.passkey.impl.units.offerCreatePasskey.OfferCreatePasskeyView

/** The offer view's clicks: 0 close icon, 1 back, 2 create, 3 "not now". */
internal class OfferCreatePasskeyClickListener(private val view: OfferCreatePasskeyView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 2) view.presenter?.onCreateClicked() else view.presenter?.onCloseClicked()
    }
}
