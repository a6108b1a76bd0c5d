/*
 * Checks the phone input on its own, in an empty activity, set up with the Iraq number details:
 * its hint and country code, which listener call each typed text produces, the length cap and the
 * error text. Every listener call is appended to one list in order, so a single assertion covers
 * all seven inputs.
 */
package cab.snapp.common.view

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import cab.snapp.core.data.model.CountryPhoneConfig
import cab.snapp.core.data.model.responses.PhoneNumberDetailsEntity
import cellphone.CellphoneHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import phoneinput.PhoneNumberInputListener

/**
 * The phone input with its number rule. No built screen holds it (its two screens, the Kotlin phone entry and the
 * other service-type footer, are second copies), so it stands in an activity of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberInputLayoutTest {

    @Test
    fun typedNumbersAreToldValidWrongOrShortAndTheErrorShowsAndClears() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val input = PhoneNumberInputLayout(activity)
        activity.setContentView(input)
        // One entry per listener call, in the order the texts are set.
        val told = mutableListOf<String>()
        input.initialize(
            CellphoneHelper(),
            phoneNumberChangeListener = object : PhoneNumberInputListener {
                override fun onValid(countryPhoneConfig: CountryPhoneConfig, phone: String) {
                    told += "valid ${countryPhoneConfig.countryCode} ${countryPhoneConfig.countryCodeName} $phone"
                }
                override fun onPhoneNumberContentInvalid() { told += "content" }
                override fun onPhoneNumberLengthInvalid() { told += "length" }
            },
            phoneNumberDetailsEntity = PhoneNumberDetailsEntity.IRAQ_PHONE_NUMBER_DETAIL,
        )
        // The hint is read only after updateHint runs, following initialize.
        input.updateHint()
        assertEquals("07XXXXXXXXX", input.phoneNumberEditText.hint.toString())
        assertEquals("+964", input.selectedCountryCodeWithPlus)

        // The local, Arabic-Indic digit and international forms of one number are all valid as
        // +9647712345678; 0771234 (7 digits) and 077123456789 (12) fail on length, while 06123 and
        // 07a fail on content although they are short too.
        for (typed in listOf("07712345678", "٠٧٧١٢٣٤٥٦٧٨", "+9647712345678", "0771234", "077123456789", "06123", "07a")) {
            input.phoneNumberEditText.setText(typed)
        }
        assertEquals(
            listOf("valid 964 IQ +9647712345678", "valid 964 IQ +9647712345678", "valid 964 IQ +9647712345678",
                "length", "length", "content", "content"),
            told,
        )
        // A 16-character text is cut to 14 characters by the field.
        input.phoneNumberEditText.setText("0771234567890123")
        assertEquals(14, input.phoneNumberEditText.text!!.length)

        input.showError("wrong number")
        assertEquals("wrong number", input.errorTextView.text.toString())
        // hideError leaves the error text empty.
        input.hideError()
        assertEquals("", input.errorTextView.text.toString())
    }
}
