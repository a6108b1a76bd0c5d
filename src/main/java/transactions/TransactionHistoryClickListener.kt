package transactions

import android.view.View
import cab.tallano.payment.impl.unit.paymentManagement.transactions.TransactionHistoryView

/** The transactions screen's clicks: 0 the toolbar's back, 1 the support button. */
internal class TransactionHistoryClickListener(
    private val view: TransactionHistoryView,
    private val which: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            0 -> view.presenter?.onBackClicked()
            1 -> view.presenter?.onSupportClicked()
        }
    }
}
