/*
 * Declares the Retrofit calls for the two referral info requests. Each takes a full URL at call
 * time instead of a path fixed in the annotation. Both build their headers the same way: the
 * default headers for ApiScope, plus a bearer token when one is available.
 */
package cab.tallano.retention.referral.impl.data.network

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import networkconfig.HeaderProvider
import referral.ReferralContent
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url
import scope.ApiScope
import cab.tallano.core.data.model.responses.SuperAppReferralInfoResponse

interface BalyNetworkReferralApiService {
    @GET
    suspend fun getReferralContent(
        @Url url: String,
        @Query("source") source: String?,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            // Kotlin evaluates default arguments on every call, so the token is read per request.
            // The Authorization header is added only when both an authenticator and an access
            // token exist; otherwise only the default headers are sent.
            HeaderProvider.getTokenAuthenticator()?.getAccessToken()?.let { accessToken ->
                put("Authorization", "Bearer $accessToken")
            }
        },
    ): NetworkResult<NetworkErrorException, ReferralContent>

    @GET
    suspend fun getReferralSuperAppContent(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.getTokenAuthenticator()?.getAccessToken()?.let { accessToken ->
                put("Authorization", "Bearer $accessToken")
            }
        },
    ): NetworkResult<NetworkErrorException, SuperAppReferralInfoResponse>
}
