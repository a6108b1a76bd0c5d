package cab.tallano.map.log.impl.network

import X9.PassengerClass
import search.BoxOptionsPresenter
import search.CitySearchItemSelectedRequest
import search.MarkerStyle
import search.PinMarkerBuilder
import search.PinMarkerOptions
import tilepin.TilePinFixedRequest
import back.BackRequest
import cabopened.CabOpenedRequest
import currentlocation.CurrentLocationSelectedRequest
import pickupsuggestion.PickupSuggestionRequest
import recommendation.RecommendationRequest
import places.FavoriteItemSelectedRequest
import places.FrequentItemSelectedRequest
import riderecommender.RideRecommenderRequest
import networkconfig.HeaderProvider
import observable.CallbackObservable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit service interface for sending map-related log events.
 *
 * Each method targets a specific log-event endpoint given by the [url] parameter
 * and sends the `X-Api-Key` header.
 * Default headers come from [HeaderProvider.getDefaultHeaders], plus an
 * `Authorization` bearer token when an access token is available.
 */
interface BalyNetworkLogApiService {

    /**
     * Sends a [PinMarkerBuilder] search feedback log event.
     *
     * @param url The endpoint URL.
     * @param request The search feedback payload.
     * @param pritatec The API key header value.
     * @param defaultHeaders Default headers from [HeaderProvider].
     */
    @POST("")
    fun searchFeedback(
        @Url url: String,
        @Body request: PinMarkerBuilder,
        @Header("X-Api-Key") pritatec: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).also { headerMap ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headerMap["Authorization"] = "Bearer $accessToken"
            }
        },
    ): CallbackObservable

    /**
     * Sends a [BoxOptionsPresenter] get-city item selected log event.
     *
     * @param url The endpoint URL.
     * @param request Payload containing the item-selected attributes.
     * @param pritatec The API key header value.
     * @param defaultHeaders Default headers from [HeaderProvider].
     */
    @POST("")
    fun getCityItemSelected(
        @Url url: String,
        @Body request: BoxOptionsPresenter,
        @Header("X-Api-Key") pritatec: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).also { headerMap ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headerMap["Authorization"] = "Bearer $accessToken"
            }
        },
    ): CallbackObservable

    /**
     * Sends a [MarkerStyle] search-item log event.
     *
     * @param url The endpoint URL.
     * @param request Payload containing the search-item attributes.
     * @param pritatec The API key header value.
     * @param defaultHeaders Default headers from [HeaderProvider].
     */
    @POST("")
    fun searchItem(
        @Url url: String,
        @Body request: MarkerStyle,
        @Header("X-Api-Key") pritatec: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).also { headerMap ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headerMap["Authorization"] = "Bearer $accessToken"
            }
        },
    ): CallbackObservable

    /**
     * Sends a [PinMarkerOptions] search-history item selected log event.
     *
     * @param url The endpoint URL.
     * @param request Payload containing the search-history-item attributes.
     * @param pritatec The API key header value.
     * @param defaultHeaders Default headers from [HeaderProvider].
     */
    @POST("")
    fun searchHistoryItemSelected(
        @Url url: String,
        @Body request: PinMarkerOptions,
        @Header("X-Api-Key") pritatec: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).also { headerMap ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headerMap["Authorization"] = "Bearer $accessToken"
            }
        },
    ): CallbackObservable

    /**
     * Sends a [FavoriteItemSelectedRequest] log event.
     *
     * @param url The endpoint URL.
     * @param request Payload containing the favorite-item-selected attributes.
     * @param pritatec The API key header value.
     * @param defaultHeaders Default headers from [HeaderProvider].
     */
    @POST("")
    fun favoriteItemSelected(
        @Url url: String,
        @Body request: FavoriteItemSelectedRequest,
        @Header("X-Api-Key") pritatec: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).also { headerMap ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headerMap["Authorization"] = "Bearer $accessToken"
            }
        },
    ): CallbackObservable

    /**
     * Sends a [FrequentItemSelectedRequest] log event.
     *
     * @param url The endpoint URL.
     * @param request Payload containing the frequent-item-selected attributes.
     * @param pritatec The API key header value.
     * @param defaultHeaders Default headers from [HeaderProvider].
     */
    @POST("")
    fun frequentItemSelected(
        @Url url: String,
        @Body request: FrequentItemSelectedRequest,
        @Header("X-Api-Key") pritatec: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).also { headerMap ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headerMap["Authorization"] = "Bearer $accessToken"
            }
        },
    ): CallbackObservable

    /**
     * Sends a [CitySearchItemSelectedRequest] log event.
     *
     * @param url The endpoint URL.
     * @param request Payload containing the city-search-item-selected attributes.
     * @param pritatec The API key header value.
     * @param defaultHeaders Default headers from [HeaderProvider].
     */
    @POST("")
    fun citySearchItemSelected(
        @Url url: String,
        @Body request: CitySearchItemSelectedRequest,
        @Header("X-Api-Key") pritatec: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).also { headerMap ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headerMap["Authorization"] = "Bearer $accessToken"
            }
        },
    ): CallbackObservable

    /**
     * Sends a [TilePinFixedRequest] log event.
     *
     * @param url The endpoint URL.
     * @param request Payload containing the tile-pin-fixed attributes.
     * @param pritatec The API key header value.
     * @param defaultHeaders Default headers from [HeaderProvider].
     */
    @POST("")
    fun tilePinFixed(
        @Url url: String,
        @Body request: TilePinFixedRequest,
        @Header("X-Api-Key") pritatec: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).also { headerMap ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headerMap["Authorization"] = "Bearer $accessToken"
            }
        },
    ): CallbackObservable

    /**
     * Sends a [CabOpenedRequest] log event.
     *
     * @param url The endpoint URL.
     * @param request Payload containing the cab-opened attributes.
     * @param pritatec The API key header value.
     * @param defaultHeaders Default headers from [HeaderProvider].
     */
    @POST("")
    fun cabOpened(
        @Url url: String,
        @Body request: CabOpenedRequest,
        @Header("X-Api-Key") pritatec: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).also { headerMap ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headerMap["Authorization"] = "Bearer $accessToken"
            }
        },
    ): CallbackObservable

    /**
     * Sends a [CurrentLocationSelectedRequest] log event.
     *
     * @param url The endpoint URL.
     * @param request Payload containing the current-location-selected attributes.
     * @param pritatec The API key header value.
     * @param defaultHeaders Default headers from [HeaderProvider].
     */
    @POST("")
    fun currentLocationSelected(
        @Url url: String,
        @Body request: CurrentLocationSelectedRequest,
        @Header("X-Api-Key") pritatec: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).also { headerMap ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headerMap["Authorization"] = "Bearer $accessToken"
            }
        },
    ): CallbackObservable

    /**
     * Sends a [BackRequest] log event.
     *
     * @param url The endpoint URL.
     * @param request Payload containing the back attributes.
     * @param pritatec The API key header value.
     * @param defaultHeaders Default headers from [HeaderProvider].
     */
    @POST("")
    fun back(
        @Url url: String,
        @Body request: BackRequest,
        @Header("X-Api-Key") pritatec: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).also { headerMap ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headerMap["Authorization"] = "Bearer $accessToken"
            }
        },
    ): CallbackObservable
    /**
     * Sends a [RideRecommenderRequest] log event.
     *
     * @param url The endpoint URL.
     * @param request Payload containing the ride recommender attributes.
     * @param pritatec The API key header value.
     * @param defaultHeaders Default headers from [HeaderProvider].
     */
    @POST("")
    fun rideRecommender(
        @Url url: String,
        @Body request: RideRecommenderRequest,
        @Header("X-Api-Key") pritatec: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).also { headerMap ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headerMap["Authorization"] = "Bearer $accessToken"
            }
        },
    ): CallbackObservable

    /**
     * Sends a [RecommendationRequest] log event.
     *
     * @param url The endpoint URL.
     * @param request Payload containing the recommendation attributes.
     * @param pritatec The API key header value.
     * @param defaultHeaders Default headers from [HeaderProvider].
     */
    @POST("")
    fun recommendation(
        @Url url: String,
        @Body request: RecommendationRequest,
        @Header("X-Api-Key") pritatec: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).also { headerMap ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headerMap["Authorization"] = "Bearer $accessToken"
            }
        },
    ): CallbackObservable

    /**
     * Sends a [PickupSuggestionRequest] log event.
     *
     * @param url The endpoint URL.
     * @param request Payload containing the pickup suggestion attributes.
     * @param pritatec The API key header value.
     * @param defaultHeaders Default headers from [HeaderProvider].
     */
    @POST("")
    fun pickupSuggestion(
        @Url url: String,
        @Body request: PickupSuggestionRequest,
        @Header("X-Api-Key") pritatec: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).also { headerMap ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headerMap["Authorization"] = "Bearer $accessToken"
            }
        },
    ): CallbackObservable
}
