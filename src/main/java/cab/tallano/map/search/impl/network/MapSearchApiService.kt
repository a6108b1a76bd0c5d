/*
 * Declares the Retrofit endpoints for map search: autocomplete predictions, place details, city
 * lists and search history. Every call takes its full request address from the caller through @Url
 * and sends the key in the X-Api-Key header. Read calls return Observables. The two history write
 * calls are suspend functions that return a NetworkResult instead.
 */
package cab.tallano.map.search.impl.network

import io.reactivex.Observable
import searchmodel.AutoCompletePredictionsResponse
import searchmodel.CitiesResponse
import searchmodel.PlaceDetailResponse
import searchmodel.SearchHistoryResponse
import X9.PassengerClass
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import response.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * This is the api service of map search module
 */
@PassengerClass
public interface MapSearchApiService {
    /**
     * The whole address, including any search text, must already be built by the caller, since no
     * other query parameters are added.
     */
    @GET
    public fun getAutoCompletePredictions(
        @Url url: String,
        @Header("X-Api-Key") pritatecKey: String
    ): Observable<AutoCompletePredictionsResponse>

    /**
     * Unlike getPritatecPlaceDetail, this appends placeid, language and region as separate query
     * parameters to the given URL.
     */
    @GET
    public fun getGooglePlaceDetail(
        @Url url: String,
        @Header("X-Api-Key") key: String,
        @Query("placeid") placeId: String,
        @Query("language") language: String,
        @Query("region") region: String
    ): Observable<PlaceDetailResponse>

    @GET
    public fun getPritatecPlaceDetail(
        @Url url: String,
        @Header("X-Api-Key") pritatecKey: String
    ): Observable<PlaceDetailResponse>

    @GET
    public fun getPritatecAllCities(
        @Url url: String,
        @Header("X-Api-Key") pritatecKey: String
    ): Observable<CitiesResponse>

    @GET
    public fun getPritatecSearchCity(
        @Url url: String,
        @Header("X-Api-Key") pritatecKey: String
    ): Observable<CitiesResponse>

    /**
     * Each entry of params becomes one query parameter. With Retrofit's RxJava adapter, no request
     * is sent until the Observable is subscribed.
     */
    @GET
    public fun getSearchHistory(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @Header("X-Api-Key") pritatecKey: String
    ): Observable<SearchHistoryResponse>

    /**
     * Suspends until the response arrives, so callers use coroutines here rather than Rx.
     */
    @POST
    public suspend fun addSearchHistoryToFavorites(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @Header("X-Api-Key") pritatecKey: String
    ): NetworkResult<NetworkErrorException, BaseResponse>

    @POST
    public suspend fun removeFromSearchHistory(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @Header("X-Api-Key") pritatecKey: String
    ): NetworkResult<NetworkErrorException, BaseResponse>
}
