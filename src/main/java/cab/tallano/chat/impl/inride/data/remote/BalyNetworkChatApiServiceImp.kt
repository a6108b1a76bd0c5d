/*
 * Implements the path-based ChatApiService by turning each ride id into a full URL and delegating
 * to the URL-based interface, which adds the headers. Each method takes the base URL that
 * HeaderProvider returns for ApiServiceTag and appends the endpoint template with appendPath. It
 * then replaces "{rideId}" with the given id. The Retrofit annotations on these overrides carry
 * empty paths, because the request itself goes through `internal`.
 */
package cab.tallano.chat.impl.inride.data.remote

import chatmodels.AckChatResponse
import chatmodels.ReportRequest
import chatmodels.MessagesResponse
import chatmodels.ChatContentRequest
import chatmodels.AckChatRequest
import servicetag.ApiServiceTag
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import networkconfig.HeaderProvider
import urlutil.appendPath
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class BalyNetworkChatApiServiceImp(private val internal: BalyNetworkChatApiService) : ChatApiService {

    /**
     * For rideId "r1", the template becomes "/chat/v2/rides/r1/reports" before it is handed to the
     * URL-based call. submitReport below posts to this same path.
     */
    @GET("")
    override suspend fun getAvailableReports(@Path("rideId") rideId: String) =
        internal.getAvailableReports(HeaderProvider.getBaseUrl(ApiServiceTag::class).appendPath("/chat/v2/rides/{rideId}/reports").replace("{rideId}", rideId.toString()))

    /**
     * This shares the messages path with postChat. The two differ only in HTTP method, as declared
     * on the delegate.
     */
    @GET("")
    override suspend fun getMessages(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, MessagesResponse> =
        internal.getMessages(HeaderProvider.getBaseUrl(ApiServiceTag::class).appendPath("/chat/v2/rides/{rideId}/messages").replace("{rideId}", rideId.toString()))

    @POST("")
    override suspend fun postChat(@Path("rideId") rideId: String, @Body contentRequest: ChatContentRequest) =
        internal.postChat(HeaderProvider.getBaseUrl(ApiServiceTag::class).appendPath("/chat/v2/rides/{rideId}/messages").replace("{rideId}", rideId.toString()), contentRequest)

    /**
     * The report body is passed through to the delegate unchanged. Only the URL is built here.
     */
    @POST("")
    override suspend fun submitReport(@Path("rideId") rideId: String, @Body reportRequest: ReportRequest) =
        internal.submitReport(HeaderProvider.getBaseUrl(ApiServiceTag::class).appendPath("/chat/v2/rides/{rideId}/reports").replace("{rideId}", rideId.toString()), reportRequest)

    /**
     * The ack endpoint is the only template here that ends in "/ack". The id substitution is the
     * same as in the other methods.
     */
    @POST("")
    override suspend fun postAckChat(@Path("rideId") rideId: String, @Body request: AckChatRequest): NetworkResult<NetworkErrorException, AckChatResponse> =
        internal.postAckChat(HeaderProvider.getBaseUrl(ApiServiceTag::class).appendPath("/chat/v2/rides/{rideId}/ack").replace("{rideId}", rideId.toString()), request)
}
