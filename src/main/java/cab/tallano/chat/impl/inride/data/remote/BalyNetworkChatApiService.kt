/*
 * Declares the chat endpoints as Retrofit calls that take a complete URL through @Url. The empty
 * path in each @GET or @POST is therefore never used on its own, and the caller supplies the whole
 * address. Each call also takes a header map whose default is built when the call runs without
 * one. That default starts from HeaderProvider's headers for ApiServiceTag and adds a bearer token
 * when one is present. Results come back as NetworkResult, carrying either NetworkErrorException
 * or the typed response.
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
import networkconfig.HeaderProvider
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface BalyNetworkChatApiService {

    // GetReports - GET /chat/v2/rides/{rideId}/reports
    @GET("")
    suspend fun getAvailableReports(@Url url: String, @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiServiceTag::class).apply {
        // The safe calls mean that a missing tokenAuthenticator or a null accessToken adds no
        // Authorization header. The request is then sent with only the default headers.
        HeaderProvider.tokenAuthenticator?.accessToken?.let {
            // put overwrites any Authorization entry already in the map. For example, a token
            // "abc" yields the value "Bearer abc".
            put("Authorization", "Bearer $it")
        }
    }): NetworkResult<NetworkErrorException, AvailableReportsResponse>

    // GetMessages - GET /chat/v2/rides/{rideId}/messages
    @GET("")
    suspend fun getMessages(@Url url: String, @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiServiceTag::class).apply {
        HeaderProvider.tokenAuthenticator?.accessToken?.let {
            put("Authorization", "Bearer $it")
        }
    }): NetworkResult<NetworkErrorException, MessagesResponse>

    // PostChat - POST /chat/v2/rides/{rideId}/messages
    @POST("")
    suspend fun postChat(@Url url: String, @Body contentRequest: ChatContentRequest, @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiServiceTag::class).apply {
        HeaderProvider.tokenAuthenticator?.accessToken?.let {
            put("Authorization", "Bearer $it")
        }
    }): NetworkResult<NetworkErrorException, PostChatResponse>

    // Report - POST /chat/v2/rides/{rideId}/reports
    @POST("")
    suspend fun submitReport(@Url url: String, @Body reportRequest: ReportRequest, @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiServiceTag::class).apply {
        HeaderProvider.tokenAuthenticator?.accessToken?.let {
            put("Authorization", "Bearer $it")
        }
    }): NetworkResult<NetworkErrorException, BaseResponse>

    // PostAckChat - POST /chat/v2/rides/{rideId}/ack
    @POST("")
    suspend fun postAckChat(@Url url: String, @Body request: AckChatRequest, @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiServiceTag::class).apply {
        // Every other call in this interface builds the same header default. A change to how the
        // token is attached has to be made in all of them.
        HeaderProvider.tokenAuthenticator?.accessToken?.let {
            put("Authorization", "Bearer $it")
        }
    }): NetworkResult<NetworkErrorException, AckChatResponse>
}
