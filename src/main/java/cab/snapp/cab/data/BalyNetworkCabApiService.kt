/*
 * Declares a Retrofit interface for ride-related HTTP calls. The request and response types cover
 * destination changes, ride rating, scheduled rides, ride history, cancellation fees, driver
 * waiting time, vouchers and permanent ride options. Each method takes its full address through
 * @Url, so the caller picks the host and path on every call, and no endpoint path is written here.
 * Every method also takes a header map, which by default is built fresh from the scope's default
 * headers plus a bearer token. Seventeen methods are suspend functions returning NetworkResult,
 * while two return RxJava types.
 */
package cab.snapp.cab.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.passenger.data_access_layer.network.requests.ChangeDestinationPriceRequest
import cab.snapp.core.data.model.requests.RideRateRequest
import cab.snapp.core.data.model.requests.ScheduleRideRequest
import cab.snapp.core.data.model.requests.ScheduleRideServicePriceRequest
import cab.snapp.core.data.model.requests.UpdateScheduleRideRequest
import cab.snapp.core.data.model.requests.UpdateVoucherRequest
import cab.snapp.core.data.model.responses.CancellationHeadsUpResponse
import cab.tallano.core.data.model.responses.ChangeDestinationPriceResponse
import cab.tallano.core.data.model.responses.ChangeDestinationStatusResponse
import cab.tallano.core.data.model.responses.DriverWaitingTimeResponse
import cab.snapp.core.data.model.responses.ResumeScheduleRideResponse
import cab.tallano.core.data.model.responses.RideHistoryDetailResponse
import cab.snapp.passenger.data_access_layer.network.responses.RideRatingReasonsResponse
import cab.snapp.passenger.data_access_layer.network.responses.RideVoucherResponse
import cab.snapp.core.data.model.responses.ScheduleRideAvailableTimesResponse
import cab.snapp.core.data.model.responses.ScheduleRideCancelResponse
import cab.snapp.core.data.model.responses.ScheduleRideResponse
import cab.snapp.core.data.model.responses.ScheduleRideRulesResponse
import cab.snapp.core.data.model.responses.ScheduleRideServicePriceResponse
import cab.snapp.core.data.model.responses.ScheduleRideStartedResponse
import cab.snapp.core.data.model.responses.UpdateScheduleRideResponse
import cab.snapp.core.data.model.responses.rideoption.PermanentRideOptionRequest
import cab.snapp.core.data.model.responses.rideoption.PermanentRideOptionResponse
import io.reactivex.Observable
import io.reactivex.Single
import networkconfig.HeaderProvider
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import scope.ApiScope

/**
 * The header default is evaluated on every call that leaves that argument out.
 * getDefaultHeaders(ApiScope::class) returns a map, and the also block writes "Authorization:
 * Bearer <token>" into it only when both tokenAuthenticator and its accessToken are non-null;
 * otherwise the request has no Authorization header. Because the block assigns into the returned
 * map, that map must be mutable. A caller that passes its own headers skips this block entirely
 * and must add Authorization itself.
 */
interface BalyNetworkCabApiService {
    /**
     * This is not a suspend function and returns Observable, so Retrofit needs a call adapter registered
     * for Observable to build it.
     */
    @POST
    fun getChangeDestinationPrice(
        @Url url: String,
        @Body changeDestinationPriceRequest: ChangeDestinationPriceRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): Observable<ChangeDestinationPriceResponse>

    /**
     * A GET with no body: the reply is parsed as ChangeDestinationStatusResponse, and the caller
     * receives it, or the failure, through a NetworkResult whose error side is typed
     * NetworkErrorException.
     */
    @GET
    suspend fun checkChangeDestinationStatus(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, ChangeDestinationStatusResponse>

    /**
     * The token is read when the default argument is evaluated, not when the service is built. So
     * if the token is refreshed between two calls, the second call sends the new one. This method
     * has the same signature as getRideRatingReasonsByRideId.
     */
    @GET
    suspend fun getRideRatingReasons(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, RideRatingReasonsResponse>

    /**
     * There is no separate ride id parameter, so any ride id has to be written into the url string
     * by the caller. Apart from the name, only that url separates this from getRideRatingReasons.
     */
    @GET
    suspend fun getRideRatingReasonsByRideId(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, RideRatingReasonsResponse>

    /**
     * A POST whose body is the RideRateRequest, serialized by the converter the Retrofit instance
     * is built with. The reply is typed as the bare BaseResponse, so no rating-specific fields are
     * parsed from it.
     */
    @POST
    suspend fun rateRide(
        @Url url: String,
        @Body tallanoPassengerRateRequest: RideRateRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, BaseResponse>

    @PATCH
    suspend fun cancelScheduledRide(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, ScheduleRideCancelResponse>

    /**
     * This has the same body-less PATCH shape as cancelScheduledRide, and differs only in the url
     * the caller passes and in parsing ResumeScheduleRideResponse.
     */
    @PATCH
    suspend fun resumeScheduleRide(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, ResumeScheduleRideResponse>

    /**
     * Like getChangeDestinationPrice this is not suspend; it returns Single and relies on a call
     * adapter for that type.
     */
    @GET
    fun checkScheduleRideStarted(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): Single<ScheduleRideStartedResponse>

    /**
     * A GET where the ride whose detail is wanted is named only through the url; the reply is
     * parsed as RideHistoryDetailResponse.
     */
    @GET
    suspend fun getRideHistoryDetail(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, RideHistoryDetailResponse>

    /**
     * A plain GET with only the url and headers; the reply is parsed as
     * CancellationHeadsUpResponse.
     */
    @GET
    suspend fun fetchCancellationFeeHeadsUpData(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, CancellationHeadsUpResponse>

    /**
     * A POST carrying a ScheduleRideRequest body, with the reply parsed as ScheduleRideResponse.
     */
    @POST
    suspend fun scheduleRide(
        @Url url: String,
        @Body request: ScheduleRideRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, ScheduleRideResponse>

    /**
     * Unlike cancelScheduledRide and resumeScheduleRide, this PATCH does send a body, an
     * UpdateScheduleRideRequest.
     */
    @PATCH
    suspend fun updateScheduleRide(
        @Url url: String,
        @Body request: UpdateScheduleRideRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, UpdateScheduleRideResponse>

    /**
     * A GET with only the url and headers; the reply is parsed as ScheduleRideRulesResponse.
     */
    @GET
    suspend fun fetchScheduleRideTermsAndConditions(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, ScheduleRideRulesResponse>

    @GET
    suspend fun fetchScheduleRideAvailableTimes(
        @Url url: String,
        @Query(
            value = "excludedScheduleRideId",
            encoded = false
        ) excludedScheduleRideId: Long?,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, ScheduleRideAvailableTimesResponse>

    /**
     * This uses the same optional excludedScheduleRideId query as fetchScheduleRideAvailableTimes,
     * but as a POST that also sends a ScheduleRideServicePriceRequest body. A null id again drops
     * the query and leaves the body unaffected.
     */
    @POST
    suspend fun fetchScheduleRideServicePrice(
        @Url url: String,
        @Query(
            value = "excludedScheduleRideId",
            encoded = false
        ) excludedScheduleRideId: Long?,
        @Body scheduleRideServicePriceRequest: ScheduleRideServicePriceRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, ScheduleRideServicePriceResponse>

    /**
     * A GET with only the url and headers; the reply is parsed as DriverWaitingTimeResponse.
     */
    @GET
    suspend fun fetchDriverWaitingTime(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, DriverWaitingTimeResponse>

    /**
     * A POST sending an UpdateVoucherRequest, with the reply parsed as RideVoucherResponse and
     * wrapped in NetworkResult like the other suspend methods.
     */
    @POST
    suspend fun updateVoucherInRide(
        @Url url: String,
        @Body updateVoucherRequest: UpdateVoucherRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, RideVoucherResponse>

    /**
     * Like rateRide, the reply is only a BaseResponse, so the caller learns the outcome from that
     * result alone; there are no validation-specific fields.
     */
    @GET
    suspend fun checkChangeDestinationValidation(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * A POST sending a PermanentRideOptionRequest and parsing PermanentRideOptionResponse. Both
     * types come from the same rideoption package.
     */
    @POST
    suspend fun applyPermanentRideOptions(
        @Url url: String,
        @Body permanentRideOptionRequest: PermanentRideOptionRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<NetworkErrorException, PermanentRideOptionResponse>
}
