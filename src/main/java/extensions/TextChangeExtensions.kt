/*
 * Wraps a TextWatcher around a single callback, so callers see only the full text after each edit.
 */
package extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Hands the field's text to [listener] after each change. */
fun EditText.afterTextChanged(listener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // A null Editable reaches the listener as an empty string.
        override fun afterTextChanged(s: Editable?) = listener(s?.toString().orEmpty())
    })
}
