/*
 * Implements RahnamaApiService by building the full translate URL from the ApiScope base URL. It
 * then sends the request through the URL-based service, which adds default and token headers.
 */
package cab.tallano.superapp.rahnama.impl.data.network

import networkconfig.HeaderProvider
import retrofit2.http.Body
import retrofit2.http.POST
import deeplinkrequest.DeeplinkRequest
import deeplinkresponse.DeeplinkResponse
import scope.ApiScope

/**
 * Implementation of RahnamaApiService interface.
 *
 * @property internalService The internal BalyNetworkRahnamaApiService used by the class.
 */
internal class BalyNetworkRahnamaApiServiceImp(private val internalService: BalyNetworkRahnamaApiService) : RahnamaApiService {
    @POST
    override suspend fun fetchFixedDeeplink(@Body deeplinkRequest: DeeplinkRequest): DeeplinkResponse {
        // The result is the base URL followed by "/deeplink/v1/translate". A base that already
        // ends in a slash therefore yields a double slash.
        val url = HeaderProvider.getBaseUrl(ApiScope::class) + "/deeplink/v1/translate"
        return internalService.fetchFixedDeeplink(url, deeplinkRequest)
    }
}
