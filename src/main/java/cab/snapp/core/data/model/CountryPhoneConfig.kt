/*
 * Pairs a country code with its name for kotlinx.serialization encoding and decoding.
 */
package cab.snapp.core.data.model

import kotlinx.serialization.Serializable

@Serializable
class CountryPhoneConfig(val countryCode: String, val countryCodeName: String)
