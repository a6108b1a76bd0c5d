/*
 * Declares the support HTTP endpoints as a Retrofit interface: each method pairs a relative path
 * with its HTTP verb, and its parameters fill path placeholders, query strings and request bodies.
 */
package cab.snapp.support.impl.data.api

import io.reactivex.Observable
import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.core.data.model.responses.RideHistoryResponse
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@ApiScope
interface SupportApiService {
    /**
     * The paths have no leading slash, so Retrofit resolves them against the path of its base URL.
     * Each map entry becomes a query parameter, and an empty map adds none.
     */
    @GET("support/v2/tickets")
    suspend fun getTickets(@QueryMap params: Map<String, String>): NetworkResult<NetworkErrorException, TicketsResponse>

    /**
     * Retrofit substitutes the id into {id} and URL-encodes it by default.
     */
    @GET("support/v2/tickets/{id}")
    suspend fun getTicketDetail(@Path(value = "id") id: String): NetworkResult<NetworkErrorException, TicketDetailResponse>

    /**
     * The body is serialized by whichever converter the Retrofit instance is built with.
     */
    @PATCH("support/v2/tickets/{id}/feedback")
    suspend fun sendTicketFeedback(@Path(value = "id") id: String, @Body feedback: FeedbackRequest): NetworkResult<NetworkErrorException, BaseResponse>

    @GET("support/v2/tickets/count")
    suspend fun getUnseenTicketCount(): NetworkResult<NetworkErrorException, UnseenTicketCountResponse>

    @PATCH("support/v2/tickets/{id}/seen")
    suspend fun sendTicketIsSeen(@Path(value = "id") id: String): NetworkResult<NetworkErrorException, BaseResponse>

    @POST("support/v2/tickets")
    suspend fun createTicket(@Body ticket: CreateTicketRequest): NetworkResult<NetworkErrorException, BaseResponse>

    @GET("support/v2/categories/tree")
    suspend fun getCategories(@QueryMap params: Map<String, String>): NetworkResult<NetworkErrorException, CategoryTreeResponse>

    @GET("support/v2/subcategories")
    suspend fun getSubCategories(@QueryMap params: Map<String, String>): NetworkResult<NetworkErrorException, SubcategoriesResponse>

    @GET("support/v2/subcategories/{id}")
    suspend fun getSubcategoryDetail(
        @Path(value = "id") id: String,
        @QueryMap params: Map<String, String>
    ): NetworkResult<NetworkErrorException, SubcategoryDetailResponse>

    /**
     * The body and the query map are sent together, so extra parameters travel in the URL
     * alongside the feedback.
     */
    @POST("support/v2/subcategories/{id}/feedback")
    suspend fun sendSubcategoryFeedback(
        @Path(value = "id") id: String,
        @Body feedback: FeedbackRequest,
        @QueryMap params: Map<String, String>,
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * Unlike the other methods this one is not suspending and returns an RxJava Observable, which
     * Retrofit produces only through an RxJava call adapter. The page number is sent as a single
     * "page" query parameter.
     */
    @GET("v2/passenger/ride/history")
    fun getRideHistory(@Query(value = "page") pageNumber: Int): Observable<RideHistoryResponse>
}
