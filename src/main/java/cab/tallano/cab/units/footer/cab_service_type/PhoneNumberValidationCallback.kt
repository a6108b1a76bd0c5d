/*
 * Passes phone input validation results into a RideForFriendInformationDialog. Each invalid
 * callback clears only its own flag. onValid stores the country config, sets both flags and hides
 * the number error, and the phone string is not kept.
 */
package cab.tallano.cab.units.footer.cab_service_type

import phoneinput.PhoneNumberInputListener
import cab.tallano.core.data.model.CountryPhoneConfig

class PhoneNumberValidationCallback(private val dialog: RideForFriendInformationDialog) : PhoneNumberInputListener {

    override fun onPhoneNumberContentInvalid() {
        dialog.isPhoneNumberContentValid = false
    }

    override fun onPhoneNumberLengthInvalid() {
        dialog.isPhoneNumberLengthValid = false
    }

    override fun onValid(countryPhoneConfig: CountryPhoneConfig, phone: String) {
        dialog.countryPhoneConfig = countryPhoneConfig
        dialog.isPhoneNumberContentValid = true
        dialog.isPhoneNumberLengthValid = true
        dialog.showNumberError(dialog.binding, false)
    }
}
