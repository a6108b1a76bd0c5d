/*
 * Retrofit interface whose methods take an absolute URL at call time through @Url, so the caller
 * chooses the host and path instead of Retrofit's base URL. Both methods default their header map
 * to the ApiScope default headers. A Bearer Authorization header is added only when the token
 * authenticator exists and has an access token. Kotlin evaluates these defaults on every call, so
 * each request reads the token current at that moment. Results come back wrapped in NetworkResult
 * with NetworkErrorException as the error type.
 */
package cab.snapp.retention.promotionCenter.impl.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.core.data.model.responses.PromotionCenterResponseDto
import cab.tallano.core.data.model.responses.UnseenVouchersResponse
import networkconfig.HeaderProvider
import scope.ApiScope
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

interface BalyNetworkPromotionCenterApiService {
    // Default headers are the scope's headers plus the bearer token when one is available
    @GET("")
    suspend fun promotionCenterUnseenCount(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, UnseenVouchersResponse>

    /**
     * Same as the count call, plus the category id sent as the catid query parameter, which
     * Retrofit URL-encodes because encoded is false.
     */
    @GET("")
    suspend fun promotionsList(
        @Url url: String,
        @Query(value = "catid", encoded = false) categoryId: Long,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, PromotionCenterResponseDto>
}
