/*
 * Defines the favorite-place operations with paths relative to the ApiScope Retrofit base URL;
 * BalyNetworkRecurringApiServiceImp implements the same methods by building these addresses
 * itself.
 */
package cab.tallano.map.recurring.impl.network

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult

import cab.tallano.core.data.model.requests.EditFavoriteRequest

import favorite.FavoritesResponse
import favorite.SaveFavoriteRequest
import cab.snapp.passenger.data_access_layer.network.responses.SaveFavoriteResponse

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

@ApiScope
interface RecurringApiService {
    /**
     * frequents=1 is sent as a fixed query parameter with every list request.
     */
    @GET("v2/passenger/place?frequents=1")
    fun getFavorites(): Observable<FavoritesResponse>

    @PUT("v2/passenger/place")
    fun saveFavorite(@Body request: SaveFavoriteRequest?): Observable<SaveFavoriteResponse>

    /**
     * sort is a suspend call whose result type carries either a NetworkErrorException or a
     * BaseResponse.
     */
    @PUT("v2/passenger/place/order")
    suspend fun sort(@Body request: SortFavoritesRequest?): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * Retrofit substitutes placeId into the path, so placeId 7 requests v2/passenger/place/7.
     */
    @POST("v2/passenger/place/{placeId}")
    fun editFavorite(@Path("placeId") placeId: Int, @Body request: EditFavoriteRequest): Observable<BaseResponse>

    @DELETE("v2/passenger/place/{favoriteId}")
    fun deleteFavorite(@Path("favoriteId") favoriteId: Int): Observable<BaseResponse>
}
