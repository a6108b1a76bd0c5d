/*
 * Implements RecurringApiService by turning each relative path into a full address and handing it
 * to the @Url-based BalyNetworkRecurringApiService, which adds headers through its defaults. Each
 * method reads the ApiScope base URL from HeaderProvider at call time, appends a fixed path and
 * delegates, returning the delegate's Observable or NetworkResult unchanged. The Retrofit
 * annotations on these overrides are not used to build requests; the URL strings are.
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
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal class BalyNetworkRecurringApiServiceImp(private val internal: BalyNetworkRecurringApiService) : RecurringApiService {
    @GET("")
    override fun getFavorites(): Observable<FavoritesResponse> {
        // The base URL is joined with "/v2" directly, so it is expected to have no trailing slash.
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/place?frequents=1"
        return internal.getFavorites(url)
    }

    @PUT("")
    override fun saveFavorite(@Body request: SaveFavoriteRequest?): Observable<SaveFavoriteResponse> {
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/place"
        return internal.saveFavorite(url, request)
    }

    @PUT("")
    override suspend fun sort(@Body request: SortFavoritesRequest?): NetworkResult<NetworkErrorException, BaseResponse> {
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/place/order"
        return internal.sort(url, request)
    }

    @POST("")
    override fun editFavorite(@Path("placeId") placeId: Int, @Body request: EditFavoriteRequest): Observable<BaseResponse> {
        // The placeholder is filled by plain text replacement, so placeId 42 gives
        // base/v2/passenger/place/42.
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/place/{placeId}".replace("{placeId}", placeId.toString())
        return internal.editFavorite(url, request)
    }

    @DELETE("")
    override fun deleteFavorite(@Path("favoriteId") favoriteId: Int): Observable<BaseResponse> {
        // Same replacement as editFavorite, with favoriteId as the last path segment.
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/place/{favoriteId}".replace("{favoriteId}", favoriteId.toString())
        return internal.deleteFavorite(url)
    }
}
