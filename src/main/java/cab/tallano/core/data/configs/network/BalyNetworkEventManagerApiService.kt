/*
 * Declares event polling, event acknowledgement and ride-location requests that take a full URL.
 * Each request gets a default header map that is built per call from HeaderProvider for its own
 * scope.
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
import scope.AckRequestScope
import scope.ApiScope
import scope.RideLocationScope

interface BalyNetworkEventManagerApiService {

    @GET("")
    fun getEventRequest(
        @Url url: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            // When an access token exists, the defaults get "Authorization: Bearer <token>". With
            // no authenticator or no token, the header is simply left out and the request is sent
            // without it.
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                this["Authorization"] = "Bearer $it"
            }
        }
    ): Call<EventResponse>

    /**
     * Returns an RxJava Single rather than a Call, so the request runs when the Single is
     * subscribed.
     */
    @PATCH("")
    fun getAckRequest(
        @Url url: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(AckRequestScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                this["Authorization"] = "Bearer $it"
            }
        }
    ): Single<BaseResponse>

    /**
     * Takes two header maps, the caller's headers and the RideLocationScope defaults with the
     * token. Retrofit adds the entries of both maps to the request.
     */
    @GET("")
    fun getRideLocation(
        @Url url: String,
        @HeaderMap headers: MutableMap<String, String>,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(RideLocationScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                this["Authorization"] = "Bearer $it"
            }
        }
    ): Call<BaseResponse>

}
