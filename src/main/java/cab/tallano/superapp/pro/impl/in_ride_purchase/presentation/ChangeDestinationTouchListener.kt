package cab.tallano.superapp.pro.impl.in_ride_purchase.presentation

import android.view.View

/** The in-ride purchase sheet's clicks: 0 the toolbar's end icon and 2 its back button close it, 1 confirms the picked package. */
class ChangeDestinationTouchListener(private val view: InRidePurchaseView, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = view.getBasePresenter() as? InRidePurchasePresenter ?: return
        if (code == 1) presenter.onConfirmClicked(view.selectedPackageId) else presenter.onCloseClicked()
    }
}
