package cellphone

import app.deeplink.CellphoneNumbers

/**
 * The app's cellphone rule for the phone input: a local mobile number "07" and nine digits, or the same number
 * with the country prefix ("+9647", "9647", "009647"), as app.deeplink.CellphoneNumbers normalizes it.
 */
class CellphoneHelper {

    /** The number in English digits, in its "+9647..." form when it has one. */
    fun normalize(phone: String): String = CellphoneNumbers.normalizeCellphone(phone)

    /** False when the text holds anything but digits (and a leading +) or can't begin a mobile number. */
    fun isContentValid(phone: String): Boolean {
        val normalized = normalize(phone)
        if (!normalized.matches(Regex("\\+?[0-9]*"))) return false
        return normalized.startsWith(MOBILE_PREFIX) || MOBILE_PREFIX.startsWith(normalized) ||
            LOCAL_PREFIX.startsWith(normalized) || "009647".startsWith(normalized) || "9647".startsWith(normalized)
    }

    fun isValid(phone: String): Boolean = CellphoneNumbers.isCellphoneNumberValid(phone)

    /** The example number of the country, empty for a country the app has no rule for. */
    fun getPhoneNumberHintWithCountryCode(countryCode: String, countryCodeName: String): String =
        if (countryCode == "964" || countryCodeName.equals("IQ", ignoreCase = true)) LOCAL_HINT else ""

    private companion object {
        const val MOBILE_PREFIX = "+9647"
        const val LOCAL_PREFIX = "07"
        const val LOCAL_HINT = "07XXXXXXXXX"
    }
}
