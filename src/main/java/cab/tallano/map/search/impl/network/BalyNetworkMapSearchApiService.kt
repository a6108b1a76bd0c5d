/*
 * Declares map-search HTTP calls as a Retrofit interface, covering city, place, prediction and
 * search-history requests. Every call takes its full URL through @Url and sends an X-Api-Key
 * header. Each call also has a default header map, built from HeaderProvider every time the
 * argument is omitted. Most calls return RxJava Observables, while the two history-changing calls
 * suspend and return NetworkResult.
 */
package cab.tallano.map.search.impl.network

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import io.reactivex.Observable
import networkconfig.HeaderProvider
import response.BaseResponse
import X9.PassengerClass
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import searchmodel.AutoCompletePredictionsResponse
import searchmodel.CitiesResponse
import searchmodel.PlaceDetailResponse
import searchmodel.SearchHistoryResponse

interface BalyNetworkMapSearchApiService {

    // Default headers get a bearer token whenever an access token is available.
    @GET("")
    fun getPritatecSearchCity(
        @Url url: String,
        @Header("X-Api-Key") pritatecKey: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).apply {
            // This default is evaluated on each call that omits defaultHeaders, so the token read
            // is the current one at call time. If tokenAuthenticator or its accessToken is null,
            // no Authorization header is added.
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken -> put("Authorization", "Bearer $accessToken") }
        },
    ): Observable<CitiesResponse>

    /**
     * Has the same signature and response type as getPritatecSearchCity, so only the URL the
     * caller passes separates the two requests.
     */
    @GET("")
    fun getPritatecAllCities(
        @Url url: String,
        @Header("X-Api-Key") pritatecKey: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken -> put("Authorization", "Bearer $accessToken") }
        },
    ): Observable<CitiesResponse>

    @GET("")
    fun getPritatecPlaceDetail(
        @Url url: String,
        @Header("X-Api-Key") pritatecKey: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken -> put("Authorization", "Bearer $accessToken") }
        },
    ): Observable<PlaceDetailResponse>

    @GET("")
    fun getAutoCompletePredictions(
        @Url url: String,
        @Header("X-Api-Key") pritatecKey: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken -> put("Authorization", "Bearer $accessToken") }
        },
    ): Observable<AutoCompletePredictionsResponse>

    /**
     * With encoded = false, Retrofit URL-encodes each key and value of params, so callers pass raw
     * text.
     */
    @GET("")
    fun getSearchHistory(
        @Url url: String,
        @QueryMap(encoded = false) params: Map<String, String>,
        @Header("X-Api-Key") pritatecKey: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken -> put("Authorization", "Bearer $accessToken") }
        },
    ): Observable<SearchHistoryResponse>

    /**
     * This is a suspend call, so it must run in a coroutine. It returns NetworkResult where the
     * other calls return Observable.
     */
    @POST("")
    suspend fun removeFromSearchHistory(
        @Url url: String,
        @QueryMap(encoded = false) params: Map<String, String>,
        @Header("X-Api-Key") pritatecKey: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken -> put("Authorization", "Bearer $accessToken") }
        },
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * Takes the same parameters and returns the same NetworkResult type as
     * removeFromSearchHistory; only the supplied URL decides which endpoint is hit.
     */
    @POST("")
    suspend fun addSearchHistoryToFavorites(
        @Url url: String,
        @QueryMap(encoded = false) params: Map<String, String>,
        @Header("X-Api-Key") pritatecKey: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken -> put("Authorization", "Bearer $accessToken") }
        },
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * Unlike the other calls, this one sends the place id, language and region as separate query
     * parameters named placeid, language and region, and Retrofit encodes each one. The key still
     * goes in the X-Api-Key header.
     */
    @GET("")
    fun getGooglePlaceDetail(
        @Url
        url: String,
        @Header("X-Api-Key") key: String,
        @Query("placeid", encoded = false) placeId: String,
        @Query("language", encoded = false) language: String,
        @Query("region", encoded = false) region: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken -> put("Authorization", "Bearer $accessToken") }
        },
    ): Observable<PlaceDetailResponse>
}
