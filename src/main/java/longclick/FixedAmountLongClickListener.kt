package longclick

import android.view.View
import cab.tallano.payment.impl.unit.common.views.AmountSelectorView
import listener.AmountChipClickListener

/** A long press on the picker's step buttons moves the amount ten steps: [kind] 0 up, 1 down (never below zero). */
class FixedAmountLongClickListener(private val kind: Int, private val selector: AmountSelectorView) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val change = AmountChipClickListener.STEP * 10
        val amount = selector.getSelectedAmount() + if (kind == 0) change else -change
        selector.setAmount(amount.coerceAtLeast(0L))
        return true
    }
}
