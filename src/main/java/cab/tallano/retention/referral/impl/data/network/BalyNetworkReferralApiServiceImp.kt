/*
 * Implements ReferralApiService by building each absolute URL from the ApiScope base URL and a
 * fixed path. It then delegates to BalyNetworkReferralApiService, whose default headers apply
 * because no header map is passed.
 */
package cab.tallano.retention.referral.impl.data.network

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import networkconfig.HeaderProvider
import referral.ReferralContent
import retrofit2.http.GET
import retrofit2.http.Query
import scope.ApiScope
import cab.tallano.core.data.model.responses.SuperAppReferralInfoResponse

class BalyNetworkReferralApiServiceImp(private val internal: BalyNetworkReferralApiService) : ReferralApiService {
    @GET
    override suspend fun getReferralContent(@Query("source") source: String?): NetworkResult<NetworkErrorException, ReferralContent> {
        val baseUrl = HeaderProvider.getBaseUrl(ApiScope::class)
        val url = "$baseUrl/api/v1/referral/info"
        // The source is passed through unchanged, and Retrofit omits a null @Query value from the
        // URL.
        return internal.getReferralContent(url = url, source = source)
    }

    @GET
    override suspend fun getReferralSuperAppContent(): NetworkResult<NetworkErrorException, SuperAppReferralInfoResponse> {
        val baseUrl = HeaderProvider.getBaseUrl(ApiScope::class)
        val url = "$baseUrl/api/v1/referral/super-app/info"
        // Unlike getReferralContent, this request sends no source query.
        return internal.getReferralSuperAppContent(url = url)
    }
}
