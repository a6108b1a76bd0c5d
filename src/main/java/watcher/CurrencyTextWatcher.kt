/*
 * Rewrites the field after each edit; the formatting flag makes the edit caused by its own setText
 * return at once.
 */
package watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import extensions.formatLong

/** Shows the digits typed into [editText] as an amount with thousands separators and the [currency]; text without digits is cleared. */
class CurrencyTextWatcher(private val editText: EditText?, private val currency: String) : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        // Leading zeros go: "0012" becomes "12", shown with separators and then the currency.
        val digits = s.filter { it.isDigit() }.toString().trimStart('0')
        val formatted = when {
            // Zeros only, such as "00", become "0" and the currency.
            digits.isEmpty() && s.any { it.isDigit() } -> "0 $currency"
            digits.isEmpty() -> ""
            // Over 15 digits the text stays as typed, which keeps toLong well within Long's range.
            digits.length > 15 -> return
            else -> "${digits.toLong().formatLong()} $currency"
        }
        // Text already in its final form is not set again.
        if (formatted == s.toString()) return
        formatting = true
        editText?.setText(formatted)
        formatting = false
    }
}
