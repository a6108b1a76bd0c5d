package edittext

import android.text.InputFilter
import android.widget.EditText

/** Caps the text at max characters (replaces the field's filters). */
fun EditText.setMaxLength(max: Int) {
    filters = arrayOf(InputFilter.LengthFilter(max))
}
