package phoneinput

import cab.snapp.core.data.model.CountryPhoneConfig

/** What the phone input tells its screen after each change of the number. */
interface PhoneNumberInputListener {
    fun onValid(countryPhoneConfig: CountryPhoneConfig, phone: String)

    fun onPhoneNumberContentInvalid()

    fun onPhoneNumberLengthInvalid()
}
