/*
 * Declares the Retrofit call that fetches the loyalty club tier as a NetworkResult, with the full
 * address passed in through @Url.
 */
package cab.tallano.superapp.club.impl.loyalty.home

import X9.LoyaltyClub
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import en.LoyaltyClubTierModel
import networkconfig.HeaderProvider
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface BalyNetworkLoyaltyClubTallyApi {

    @GET("")
    suspend fun getTier(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(LoyaltyClub::class).let { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            // Returns the HeaderProvider map for LoyaltyClub. A Bearer Authorization entry is
            // added only when an access token exists, and the map is rebuilt on every call.
            headers
        },
    ): NetworkResult<NetworkErrorException, LoyaltyClubTierModel>
}
