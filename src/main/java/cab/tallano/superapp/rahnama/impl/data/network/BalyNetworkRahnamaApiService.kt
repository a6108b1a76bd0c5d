/*
 * Describes a Retrofit deeplink call that takes its full target URL as an argument. If the caller
 * leaves out the header map, a new one is built for that call from the ApiScope default headers.
 */
package cab.tallano.superapp.rahnama.impl.data.network

import networkconfig.HeaderProvider
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import deeplinkrequest.DeeplinkRequest
import deeplinkresponse.DeeplinkResponse
import scope.ApiScope

/**
 * Retrofit interface for the deeplink translation endpoint, called with a full URL.
 */
internal interface BalyNetworkRahnamaApiService {

    @POST
    suspend fun fetchFixedDeeplink(
        @Url url: String,
        @Body deeplinkRequest: DeeplinkRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class)
            .apply { HeaderProvider.tokenAuthenticator?.accessToken?.run { put("Authorization", "Bearer $this") } },
    ): DeeplinkResponse
}
