/*
 * Mutable profile record; its fields are edited in place, so every holder of one instance sees
 * later changes.
 */
package cab.snapp.passenger.data.cab.profile.model

data class ProfileEntity(
    var email: String?,
    var fullname: String?,
    var cellphone: String?,
    var photoUrl: String?,
    var referralCode: String?,
    var hasMessage: Boolean,
    var profileMeta: cab.tallano.core.data.model.ProfileMeta?,
    var needFingerPrint: Boolean,
    var emailVerified: Int
)
