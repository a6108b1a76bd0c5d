package focus

import android.view.View
import cab.snapp.common.view.PhoneNumberInputLayout

/** Focus on the phone input: on gaining it, the soft keyboard opens for the number. */
class PhoneNumberFocusListener(private val inputLayout: PhoneNumberInputLayout, private val kind: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) inputLayout.showSoftKeyboard()
    }
}
