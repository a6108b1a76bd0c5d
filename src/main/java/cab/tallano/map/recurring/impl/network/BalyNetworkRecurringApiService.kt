/*
 * Declares the favorite-place calls as Retrofit methods that take a full address through @Url
 * instead of a fixed path, so each method annotation's path is left empty, as Retrofit requires
 * when @Url is used. Every method ends with a header map whose default is evaluated on the
 * caller's side at each call, so a token obtained between calls is sent with the next one.
 * HeaderProvider.getDefaultHeaders must return a mutable map, since the token is written into it.
 */
package cab.tallano.map.recurring.impl.network

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult

import cab.tallano.core.data.model.requests.EditFavoriteRequest

import favorite.FavoritesResponse
import favorite.SaveFavoriteRequest
import cab.snapp.passenger.data_access_layer.network.responses.SaveFavoriteResponse

import networkconfig.HeaderProvider

import ordering.SortFavoritesRequest

import response.BaseResponse

import io.reactivex.Observable

import scope.ApiScope

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

// Each call defaults to the scope's headers plus a bearer token when an access token is available.
interface BalyNetworkRecurringApiService {
    /**
     * The caller's url must already contain any query string, such as the frequents flag.
     */
    @GET("")
    fun getFavorites(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.getTokenAuthenticator()?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): Observable<FavoritesResponse>

    @PUT("")
    fun saveFavorite(
        @Url url: String,
        @Body request: SaveFavoriteRequest?,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.getTokenAuthenticator()?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): Observable<SaveFavoriteResponse>

    /**
     * Unlike the Rx methods, sort suspends and returns a NetworkResult typed to hold either a
     * NetworkErrorException or the BaseResponse.
     */
    @PUT("")
    suspend fun sort(
        @Url url: String,
        @Body request: SortFavoritesRequest?,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.getTokenAuthenticator()?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * The place id has to be in url already, since no path parameter is declared here.
     */
    @POST("")
    fun editFavorite(
        @Url url: String,
        @Body request: EditFavoriteRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.getTokenAuthenticator()?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): Observable<BaseResponse>

    /**
     * Sends no body; the favorite to delete is named only by url.
     */
    @DELETE("")
    fun deleteFavorite(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.getTokenAuthenticator()?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): Observable<BaseResponse>
}
