package balycard

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cab.tallano.payment.impl.unit.paymentManagement.balyCard.BalyCardView

/** The gift card screen's clicks: 0 apply the code, 1 the toolbar's close icon. */
internal class BalyCardClickListener(private val view: BalyCardView, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            0 -> BalyCardView.confirmInput(view)
            1 -> view.presenter?.onCloseClicked()
        }
    }
}

/** Hands each edit of the code to the presenter. */
internal class BalyCardTextWatcher(private val view: BalyCardView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        view.presenter?.onCardInputChanged(s?.toString().orEmpty())
    }
}
