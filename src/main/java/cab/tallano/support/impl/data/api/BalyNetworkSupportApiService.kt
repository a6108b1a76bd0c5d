/*
 * Retrofit interface for the support endpoints, where every method takes its full address through
 * @Url, so callers build each path themselves. All methods but getRideHistory are suspend
 * functions that return a NetworkResult pairing NetworkErrorException with the typed response.
 * Each header parameter defaults to the ApiScope default headers from HeaderProvider, with an
 * Authorization bearer entry added when the token authenticator yields an access token. Reads use
 * GET with optional query maps, ticket creation and subcategory feedback use POST with a request
 * body, and marking a ticket seen and ticket feedback use PATCH.
 */
package cab.tallano.support.impl.data.api

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.core.data.model.responses.RideHistoryResponse
import io.reactivex.Observable
import networkconfig.HeaderProvider
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import scope.ApiScope
import cab.snapp.support.impl.data.api.CategoryTreeResponse
import cab.snapp.support.impl.data.api.CreateTicketRequest
import cab.snapp.support.impl.data.api.FeedbackRequest
import cab.snapp.support.impl.data.api.SubcategoriesResponse
import cab.snapp.support.impl.data.api.SubcategoryDetailResponse
import cab.snapp.support.impl.data.api.TicketDetailResponse
import cab.snapp.support.impl.data.api.TicketsResponse
import cab.snapp.support.impl.data.api.UnseenTicketCountResponse

interface BalyNetworkSupportApiService {

    /**
     * The default header expression is evaluated on each call that leaves it out, so the access
     * token is read per request; passing defaultHeaders explicitly skips the bearer step entirely.
     */
    @GET
    suspend fun getCategories(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        // Default headers of the API scope, plus a bearer token when one is available
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): NetworkResult<NetworkErrorException, CategoryTreeResponse>

    /**
     * Uses the same header default as getCategories; each params entry becomes a query pair, so an
     * empty map adds none.
     */
    @GET
    suspend fun getSubCategories(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): NetworkResult<NetworkErrorException, SubcategoriesResponse>

    /**
     * Only url and params carry which subcategory is wanted, as there is no other identifying
     * argument.
     */
    @GET
    suspend fun getSubcategoryDetail(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): NetworkResult<NetworkErrorException, SubcategoryDetailResponse>

    /**
     * This is the only method here that is not suspend. It returns Observable instead of NetworkResult,
     * and pageNumber is sent as the page query parameter.
     */
    @GET
    fun getRideHistory(
        @Url url: String,
        @Query(value = "page") pageNumber: Int,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): Observable<RideHistoryResponse>

    /**
     * Has no query map, so any ticket identifier has to be part of url already.
     */
    @GET
    suspend fun getTicketDetail(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): NetworkResult<NetworkErrorException, TicketDetailResponse>

    /**
     * Takes neither a query map nor a body, so url alone decides what is counted.
     */
    @GET
    suspend fun getUnseenTicketCount(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): NetworkResult<NetworkErrorException, UnseenTicketCountResponse>

    /**
     * Any paging or filtering for tickets goes through params, unlike getRideHistory, which has a
     * typed page argument.
     */
    @GET
    suspend fun getTickets(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): NetworkResult<NetworkErrorException, TicketsResponse>

    /**
     * The only method that sends both a body and a query map; it shares the FeedbackRequest type
     * with sendTicketFeedback, which sends it by PATCH instead of POST.
     */
    @POST
    suspend fun sendSubcategoryFeedback(
        @Url url: String,
        @Body feedback: FeedbackRequest,
        @QueryMap params: Map<String, String>,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * Posts a CreateTicketRequest with no query map, and its reply is typed as BaseResponse like
     * the other write calls.
     */
    @POST
    suspend fun createTicket(
        @Url url: String,
        @Body ticket: CreateTicketRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * A PATCH with no body, so url alone says which ticket is marked.
     */
    @PATCH
    suspend fun sendTicketIsSeen(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * Sends the FeedbackRequest body with no query map, so the target ticket is identified only by
     * url.
     */
    @PATCH
    suspend fun sendTicketFeedback(
        @Url url: String,
        @Body feedback: FeedbackRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): NetworkResult<NetworkErrorException, BaseResponse>
}
