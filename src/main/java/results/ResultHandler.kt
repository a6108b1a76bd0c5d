package results

import android.util.Log

/** Outcomes of handing a received code on, told apart by their number: 2 notes a link without a code. */
class ResultHandler(private val index: Int) {
    fun onResult(handed: Boolean) {
        if (index == 2 && !handed) Log.w("ReceiveCode", "the link carries no code")
    }
}
