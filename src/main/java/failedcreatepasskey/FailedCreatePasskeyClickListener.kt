/*
 * One listener class serves the failed-passkey view's buttons, which it tells apart by the index
 * it was built with.
 */
package failedcreatepasskey

import android.view.View
import cab.tallano.passenger.passkey.impl.units.failedCreatePasskey.FailedCreatePasskeyView

/** The failed-create view's clicks: 0 close, 1 try again, 2 "not now". */
internal class FailedCreatePasskeyClickListener(private val view: FailedCreatePasskeyView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only index 1 retries; 0, 2 and any other index close.
        if (index == 1) view.presenter?.onRetryClicked() else view.presenter?.onCloseClicked()
    }
}
