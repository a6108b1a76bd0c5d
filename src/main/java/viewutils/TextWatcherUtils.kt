/*
 * Attaches a text listener that reacts only after each change, ignoring the before and during
 * callbacks.
 */
package viewutils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object TextWatcherUtils {
    /** Runs [action] after each change of the field's text. */
    @JvmStatic
    fun afterTextChanged(editText: EditText, action: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // A null Editable is passed on as an empty string.
            override fun afterTextChanged(s: Editable?) = action(s?.toString().orEmpty())
        })
    }
}
