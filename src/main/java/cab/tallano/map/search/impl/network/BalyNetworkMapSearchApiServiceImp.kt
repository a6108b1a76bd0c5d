/*
 * Implements MapSearchApiService by forwarding each call unchanged to a
 * BalyNetworkMapSearchApiService instance. No forwarding call passes defaultHeaders, so each
 * request gets the interface's default header map, including a bearer token when one is available
 * at call time. Observables and NetworkResults are returned as received, with no mapping, retry or
 * error handling added here.
 */
package cab.tallano.map.search.impl.network

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import io.reactivex.Observable
import response.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import searchmodel.AutoCompletePredictionsResponse
import searchmodel.CitiesResponse
import searchmodel.PlaceDetailResponse
import searchmodel.SearchHistoryResponse

class BalyNetworkMapSearchApiServiceImp(internal: BalyNetworkMapSearchApiService) : MapSearchApiService {
    /**
     * Holds the constructor argument for forwarding; every method below delegates through it.
     */
    private val service = internal

    @GET("")
    override fun getPritatecSearchCity(@Url url: String, @Header("X-Api-Key") pritatecKey: String): Observable<CitiesResponse> {
        // Omitting defaultHeaders makes the interface's default run on every request rather than
        // once when this object is created.
        return service.getPritatecSearchCity(url, pritatecKey)
    }

    @GET("")
    override fun getPritatecAllCities(@Url url: String, @Header("X-Api-Key") pritatecKey: String): Observable<CitiesResponse> {
        return service.getPritatecAllCities(url, pritatecKey)
    }

    @GET("")
    override fun getPritatecPlaceDetail(@Url url: String, @Header("X-Api-Key") pritatecKey: String): Observable<PlaceDetailResponse> {
        return service.getPritatecPlaceDetail(url, pritatecKey)
    }

    @GET("")
    override fun getAutoCompletePredictions(
        @Url url: String,
        @Header("X-Api-Key") pritatecKey: String,
    ): Observable<AutoCompletePredictionsResponse> {
        return service.getAutoCompletePredictions(url, pritatecKey)
    }

    @GET("")
    override fun getSearchHistory(
        @Url url: String,
        @QueryMap(encoded = false) params: Map<String, String>,
        @Header("X-Api-Key") pritatecKey: String,
    ): Observable<SearchHistoryResponse> {
        // params is forwarded as the same map, placed before the key to match the interface's
        // parameter order.
        return service.getSearchHistory(url, params, pritatecKey)
    }

    @POST("")
    override suspend fun removeFromSearchHistory(
        @Url url: String,
        @QueryMap(encoded = false) params: Map<String, String>,
        @Header("X-Api-Key") pritatecKey: String,
    ): NetworkResult<NetworkErrorException, BaseResponse> {
        // Suspends until the wrapped call finishes and returns its NetworkResult unchanged, so
        // failures reach the caller in whatever form the wrapped service gives them.
        return service.removeFromSearchHistory(url, params, pritatecKey)
    }

    @POST("")
    override suspend fun addSearchHistoryToFavorites(
        @Url url: String,
        @QueryMap(encoded = false) params: Map<String, String>,
        @Header("X-Api-Key") pritatecKey: String,
    ): NetworkResult<NetworkErrorException, BaseResponse> {
        return service.addSearchHistoryToFavorites(url, params, pritatecKey)
    }

    @GET("")
    override fun getGooglePlaceDetail(
        @Url url: String,
        @Header("X-Api-Key") key: String,
        @Query("placeid", encoded = false) placeId: String,
        @Query("language", encoded = false) language: String,
        @Query("region", encoded = false) region: String,
    ): Observable<PlaceDetailResponse> {
        // Argument order matters here because url, key, placeId, language and region are all
        // Strings: swapping two of them would still compile but would send the wrong values.
        return service.getGooglePlaceDetail(url, key, placeId, language, region)
    }
}
