/*
 * Converts a network ProfileResponse into a ProfileEntity. Null email, name, cellphone, photo URL
 * and referral code become empty strings, and the remaining four values pass through unchanged.
 */
package cab.snapp.passenger.data.cab.profile;

import cab.snapp.passenger.data.cab.profile.model.ProfileEntity;
import cab.snapp.passenger.data_access_layer.network.responses.ProfileResponse;

import java.util.Optional;

public final class CabProfileDataManagerKt {

    /**
     * Only the five string fields are null-guarded, and the response itself must be non-null.
     */
    static final ProfileEntity convertToProfileEntity(final ProfileResponse profileResponse) {
        return new ProfileEntity(
            Optional.ofNullable(profileResponse.getEmail()).orElse(""),
            Optional.ofNullable(profileResponse.getFullname()).orElse(""),
            Optional.ofNullable(profileResponse.getCellphone()).orElse(""),
            Optional.ofNullable(profileResponse.getPhotoUrl()).orElse(""),
            Optional.ofNullable(profileResponse.getReferralCode()).orElse(""),
            profileResponse.isHasMessage(),
            profileResponse.getProfileMeta(),
            profileResponse.isNeedFingerPrint(),
            profileResponse.getEmailVerified()
        );
    }

}
