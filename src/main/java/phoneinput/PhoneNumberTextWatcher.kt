package phoneinput

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import cab.snapp.common.view.PhoneNumberInputLayout
import cellphone.CellphoneHelper
import com.hbb20.CountryCodePicker

/**
 * Checks the number after each change by the cellphone rule and tells the listener: a valid number with the
 * selected country (in its normalized form), wrong content, or a number not yet of the right length.
 */
class PhoneNumberTextWatcher(
    private val listener: PhoneNumberInputListener,
    private val inputLayout: PhoneNumberInputLayout,
    private val editText: EditText,
    private val countryCodePicker: CountryCodePicker?,
    private val cellphoneHelper: CellphoneHelper,
    private val countryCodeName: String,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val phone = editText.text?.toString().orEmpty()
        when {
            !cellphoneHelper.isContentValid(phone) -> listener.onPhoneNumberContentInvalid()
            !cellphoneHelper.isValid(phone) -> listener.onPhoneNumberLengthInvalid()
            else -> listener.onValid(inputLayout.countryPhoneConfig, cellphoneHelper.normalize(phone))
        }
    }
}
