/*
 * Implements LoyaltyClubTallyApi by calling the Baly service with the LoyaltyClub base URL plus
 * /tier, which is read on each call.
 */
package cab.tallano.superapp.club.impl.loyalty.home

import X9.LoyaltyClub
import networkconfig.HeaderProvider
import retrofit2.http.GET

class BalyNetworkLoyaltyClubTallyApiImp(private val internal: BalyNetworkLoyaltyClubTallyApi) : LoyaltyClubTallyApi {

    @GET("")
    override suspend fun getTier() = internal.getTier("${HeaderProvider.getBaseUrl(LoyaltyClub::class)}/tier")
}
