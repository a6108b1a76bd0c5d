package cab.snapp.passenger.data.cab.profile.model

/**
 * ProfileEntity uses the ProfileMeta in cab.tallano.core.data.model, not this class.
 */
data class ProfileMeta(
    var address: String?,
    val birthDate: String?,
    val gender: Int
)
