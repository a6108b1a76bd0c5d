/*
 * Defines the referral endpoints as relative Retrofit paths, each returning its content wrapped in
 * NetworkResult with NetworkErrorException as the error type.
 */
package cab.tallano.retention.referral.impl.data.network

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import referral.ReferralContent
import retrofit2.http.GET
import retrofit2.http.Query
import scope.ApiScope
import cab.tallano.core.data.model.responses.SuperAppReferralInfoResponse

@ApiScope
interface ReferralApiService {
    /**
     * A null source leaves the query parameter out of the request.
     */
    @GET("api/v1/referral/info")
    suspend fun getReferralContent(@Query("source") source: String?): NetworkResult<NetworkErrorException, ReferralContent>

    @GET("api/v1/referral/super-app/info")
    suspend fun getReferralSuperAppContent(): NetworkResult<NetworkErrorException, SuperAppReferralInfoResponse>
}
