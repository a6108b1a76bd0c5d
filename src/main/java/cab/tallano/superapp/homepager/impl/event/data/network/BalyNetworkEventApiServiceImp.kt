package cab.tallano.superapp.homepager.impl.event.data.network

import scope.EventApiScope
import event.EventsRequestBody
import networkconfig.HeaderProvider
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Default implementation of [EventApiService].
 *
 * Wraps [BalyNetworkEventApiService] and constructs the full URL using
 * [HeaderProvider.getBaseUrl] with [EventApiScope] and the API path.
 *
 * The default headers are added through the [@HeaderMap][retrofit2.http.HeaderMap]
 * default of [BalyNetworkEventApiService.sendEvents].
 */
internal class BalyNetworkEventApiServiceImp(private val internal: BalyNetworkEventApiService) : EventApiService {
    @POST("")
    override suspend fun sendEvents(@Body requestBody: EventsRequestBody): BaseResponse {
        // The base URL is read on every send, so a change to it applies to the next request. The
        // path is added with its leading slash as is.
        val url = HeaderProvider.getBaseUrl(EventApiScope::class) + "/v1/events"
        // Headers are left to the delegate's default, which adds the bearer token.
        return internal.sendEvents(url = url, requestBody = requestBody)
    }
}
