/*
 * Defines the loyalty tier fetch as a GET on the relative path tier that returns a NetworkResult,
 * tagged with the LoyaltyClub annotation.
 */
package cab.tallano.superapp.club.impl.loyalty.home

import X9.LoyaltyClub
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import en.LoyaltyClubTierModel
import retrofit2.http.GET

@LoyaltyClub
interface LoyaltyClubTallyApi {

    @GET("tier")
    suspend fun getTier(): NetworkResult<NetworkErrorException, LoyaltyClubTierModel>
}
