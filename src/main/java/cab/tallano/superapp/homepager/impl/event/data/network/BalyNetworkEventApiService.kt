package cab.tallano.superapp.homepager.impl.event.data.network

import scope.EventApiScope
import event.EventsRequestBody
import networkconfig.HeaderProvider
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit service interface for the event tracking API.
 *
 * Endpoint:
 * - `POST /v1/events` — Send batched user interaction events
 *
 * All endpoints use `@Url` for dynamic URL construction via [HeaderProvider.getBaseUrl].
 * The access token of [HeaderProvider.tokenAuthenticator] is added as a bearer `Authorization` header.
 */
interface BalyNetworkEventApiService {
    /**
     * Send a batched request of user interaction events.
     *
     * @param url         Pre-composed full URL (baseUrl + "/v1/events").
     * @param requestBody The batched events request.
     * @param defaultHeaders Super app's default headers.
     * @return [BaseResponse] wrapping the events response.
     */
    @POST("")
    suspend fun sendEvents(
        @Url url: String,
        @Body requestBody: EventsRequestBody,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(EventApiScope::class)
            .apply {
                // The default map is built on every call, so the token in force at that moment is
                // used. With no authenticator or no access token, the request still goes out, only
                // without an Authorization header.
                HeaderProvider.tokenAuthenticator?.let { authenticator ->
                    authenticator.accessToken?.let { token ->
                        put("Authorization", "Bearer $token")
                    }
                }
            },
    ): BaseResponse
}
