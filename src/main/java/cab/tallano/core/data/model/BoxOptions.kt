/*
 * Mutable holder for a recipient's name, phone, address, description and payment flag.
 */
package cab.tallano.core.data.model

data class BoxOptions(
    var fullName: String? = null,
    var countryCode: String? = null,
    var phoneNumber: String? = null,
    var address: String? = null,
    var description: String? = null,
    var isPaidByRecipient: Boolean = false
)
