/*
 * Declares the chat operations for one ride in terms of a ride id, with Retrofit paths relative to
 * a base URL. Each result is a NetworkResult holding either a NetworkErrorException or the typed
 * response.
 */
package cab.tallano.chat.impl.inride.data.remote

import chatmodels.AckChatResponse
import chatmodels.ReportRequest
import chatmodels.MessagesResponse
import chatmodels.AvailableReportsResponse
import chatmodels.ChatContentRequest
import chatmodels.PostChatResponse
import chatmodels.AckChatRequest
import servicetag.ApiServiceTag
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * ApiServiceTag is also the key that the other two files pass to HeaderProvider to look up the
 * base URL and default headers.
 */
@ApiServiceTag
interface ChatApiService {
    /**
     * The reports path is used both for reading the report options here and for posting a report
     * through submitReport.
     */
    @GET("chat/v2/rides/{rideId}/reports")
    suspend fun getAvailableReports(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, AvailableReportsResponse>

    @POST("chat/v2/rides/{rideId}/messages")
    suspend fun postChat(@Path("rideId") rideId: String, @Body contentRequest: ChatContentRequest): NetworkResult<NetworkErrorException, PostChatResponse>

    @POST("chat/v2/rides/{rideId}/reports")
    suspend fun submitReport(@Path("rideId") rideId: String, @Body reportRequest: ReportRequest): NetworkResult<NetworkErrorException, BaseResponse>

    @POST("chat/v2/rides/{rideId}/ack")
    suspend fun postAckChat(@Path("rideId") rideId: String, @Body request: AckChatRequest): NetworkResult<NetworkErrorException, AckChatResponse>

    @GET("chat/v2/rides/{rideId}/messages")
    suspend fun getMessages(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, MessagesResponse>
}
