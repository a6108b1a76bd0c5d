package listener

import android.view.View
import android.widget.TextView
import cab.tallano.payment.impl.unit.common.views.AmountSelectorView

/**
 * Clicks of the amount picker: [kind] 0 to 2 are the suggested amounts' chips (the chip's amount
 * becomes the amount), 3 adds and 4 takes away the fixed step (never below zero).
 */
class AmountChipClickListener(private val selector: AmountSelectorView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0, 1, 2 -> AmountSelectorView.parseAmount((v as TextView).text.toString())?.let { selector.setAmount(it) }
            3 -> selector.setAmount(selector.getSelectedAmount() + STEP)
            4 -> selector.setAmount((selector.getSelectedAmount() - STEP).coerceAtLeast(0L))
        }
    }

    companion object {
        const val STEP = 1000L
    }
}
