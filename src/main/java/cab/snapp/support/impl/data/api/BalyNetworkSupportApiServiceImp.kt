/*
 * Implements the support API by building an absolute URL for each call and handing it, with the
 * call's other arguments, to the wrapped internalService. Every method reads the base URL from
 * HeaderProvider for ApiScope at call time and appends a fixed path. Where the path has an {id}
 * placeholder, the given id is swapped in by plain string replacement. Each result comes back from
 * the delegate unchanged, so errors surface in the same NetworkResult or Observable that the
 * delegate produces.
 */
package cab.snapp.support.impl.data.api

import cab.tallano.support.impl.data.api.BalyNetworkSupportApiService
import io.reactivex.Observable
import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.core.data.model.responses.RideHistoryResponse
import networkconfig.HeaderProvider
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The delegate is the only state held, so concurrent calls share nothing in this class but that
 * reference.
 */
internal class BalyNetworkSupportApiServiceImp(private val internalService: BalyNetworkSupportApiService) : SupportApiService {
    @GET("")
    override suspend fun getTickets(@QueryMap params: Map<String, String>): NetworkResult<NetworkErrorException, TicketsResponse> {
        // The base is fetched on every call rather than stored, so whatever HeaderProvider returns
        // at that moment is what the request uses.
        val url = HeaderProvider.getBaseUrl(ApiScope::class) + "/support/v2/tickets"
        return internalService.getTickets(url, params)
    }

    @GET("")
    override suspend fun getTicketDetail(@Path(value = "id") id: String): NetworkResult<NetworkErrorException, TicketDetailResponse> {
        // Example: with base B and id "42", the URL becomes B + "/support/v2/tickets/42". replace
        // acts on the whole joined string and swaps every "{id}" it finds.
        val url = (HeaderProvider.getBaseUrl(ApiScope::class) + "/support/v2/tickets/{id}").replace("{id}", id)
        return internalService.getTicketDetail(url)
    }

    @PATCH("")
    override suspend fun sendTicketFeedback(@Path(value = "id") id: String, @Body feedback: FeedbackRequest): NetworkResult<NetworkErrorException, BaseResponse> {
        val url = (HeaderProvider.getBaseUrl(ApiScope::class) + "/support/v2/tickets/{id}/feedback").replace("{id}", id)
        return internalService.sendTicketFeedback(url, feedback)
    }

    @GET("")
    override suspend fun getUnseenTicketCount(): NetworkResult<NetworkErrorException, UnseenTicketCountResponse> {
        // The count endpoint takes no id and no query parameters, so only the URL is forwarded.
        val url = HeaderProvider.getBaseUrl(ApiScope::class) + "/support/v2/tickets/count"
        return internalService.getUnseenTicketCount(url)
    }

    @PATCH("")
    override suspend fun sendTicketIsSeen(@Path(value = "id") id: String): NetworkResult<NetworkErrorException, BaseResponse> {
        val url = (HeaderProvider.getBaseUrl(ApiScope::class) + "/support/v2/tickets/{id}/seen").replace("{id}", id)
        return internalService.sendTicketIsSeen(url)
    }

    @POST("")
    override suspend fun createTicket(@Body ticket: CreateTicketRequest): NetworkResult<NetworkErrorException, BaseResponse> {
        // This URL is the same one getTickets builds; which delegate method receives it decides
        // how the request is sent.
        val url = HeaderProvider.getBaseUrl(ApiScope::class) + "/support/v2/tickets"
        return internalService.createTicket(url, ticket)
    }

    @GET("")
    override suspend fun getCategories(@QueryMap params: Map<String, String>): NetworkResult<NetworkErrorException, CategoryTreeResponse> {
        val url = HeaderProvider.getBaseUrl(ApiScope::class) + "/support/v2/categories/tree"
        return internalService.getCategories(url, params)
    }

    @GET("")
    override suspend fun getSubCategories(@QueryMap params: Map<String, String>): NetworkResult<NetworkErrorException, SubcategoriesResponse> {
        val url = HeaderProvider.getBaseUrl(ApiScope::class) + "/support/v2/subcategories"
        return internalService.getSubCategories(url, params)
    }

    @GET("")
    override suspend fun getSubcategoryDetail(@Path(value = "id") id: String, @QueryMap params: Map<String, String>): NetworkResult<NetworkErrorException, SubcategoryDetailResponse> {
        val url = (HeaderProvider.getBaseUrl(ApiScope::class) + "/support/v2/subcategories/{id}").replace("{id}", id)
        return internalService.getSubcategoryDetail(url, params)
    }

    @POST("")
    override suspend fun sendSubcategoryFeedback(@Path(value = "id") id: String, @Body feedback: FeedbackRequest, @QueryMap params: Map<String, String>): NetworkResult<NetworkErrorException, BaseResponse> {
        // The id goes only into the path, while both the feedback body and the query map are
        // forwarded to the delegate.
        val url = (HeaderProvider.getBaseUrl(ApiScope::class) + "/support/v2/subcategories/{id}/feedback").replace("{id}", id)
        return internalService.sendSubcategoryFeedback(url, feedback, params)
    }

    @GET("")
    override fun getRideHistory(@Query(value = "page") pageNumber: Int): Observable<RideHistoryResponse> {
        // This path has no support prefix, and the method is not suspending; it returns the
        // delegate's Observable, so callers subscribe rather than await. The page number is passed
        // through unchanged.
        val url = HeaderProvider.getBaseUrl(ApiScope::class) + "/v2/passenger/ride/history"
        return internalService.getRideHistory(url, pageNumber)
    }
}
