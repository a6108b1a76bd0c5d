/*
 * Fulfils EventManagerApiService by forwarding each call to the URL-based service. Only event
 * polling builds its own URL. The acknowledgement and ride-location calls pass the caller's URL
 * through unchanged.
 */
package cab.tallano.core.data.configs.network

import app.events.PollingResponse as EventResponse
import io.reactivex.Single
import networkconfig.HeaderProvider
import response.BaseResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.Url
import scope.ApiScope

class BalyNetworkEventManagerApiServiceImp(
    private val internal: BalyNetworkEventManagerApiService
) : EventManagerApiService {

    @GET("")
    override fun getEventRequest(): Call<EventResponse> {
        // The ApiScope base is read on each poll, followed by "/v2/passenger/event". This is the
        // same relative path that EventManagerApiService declares.
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/event"
        return internal.getEventRequest(url)
    }

    @PATCH("")
    override fun getAckRequest(@Url url: String): Single<BaseResponse> {
        // defaultHeaders is omitted, so the AckRequestScope defaults and the bearer token are
        // added.
        return internal.getAckRequest(url)
    }

    @GET("")
    override fun getRideLocation(@Url url: String, @HeaderMap headers: MutableMap<String, String>): Call<BaseResponse> {
        return internal.getRideLocation(url, headers)
    }

}
