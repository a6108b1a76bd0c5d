/*
 * Retrofit contract for polling passenger events, acknowledging them and fetching ride location.
 * Its scope annotations match the HeaderProvider scopes that the Baly implementation uses for the
 * same calls.
 */
package cab.tallano.core.data.configs.network

import app.events.PollingResponse as EventResponse
import io.reactivex.Single
import response.BaseResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.Url
import scope.AckRequestScope
import scope.ApiScope
import scope.RideLocationScope

@ApiScope
interface EventManagerApiService {

    @GET("v2/passenger/event")
    fun getEventRequest(): Call<EventResponse>

    /**
     * Acknowledgement and ride location have no fixed path, and the full target comes from the url
     * argument.
     */
    @AckRequestScope
    @PATCH
    fun getAckRequest(
        @Url url: String
    ): Single<BaseResponse>

    @RideLocationScope
    @GET
    fun getRideLocation(
        @Url url: String,
        @HeaderMap headers: MutableMap<String, String>
    ): Call<BaseResponse>
}
