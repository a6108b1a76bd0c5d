package cab.tallano.superapp.homepager.impl.event.data.network

import scope.EventApiScope
import event.EventsRequestBody
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Raw Retrofit service interface for the event API.
 *
 * - `POST /v1/events` — Send batched user interaction events
 *
 * The implementation is provided by [BalyNetworkEventApiServiceImp].
 */
@EventApiScope
interface EventApiService {
    /**
     * Sends a batched request of user interaction events.
     *
     * @param requestBody The batched events request.
     * @return [BaseResponse] wrapping the API response.
     */
    @POST("v1/events")
    suspend fun sendEvents(@Body requestBody: EventsRequestBody): BaseResponse
}
