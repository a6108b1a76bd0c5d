/*
 * Retrofit interface for ride requests, cancellation, waiting time, banners, origin change and
 * first-ride acknowledgement. No annotation carries a path; every endpoint address comes from the
 * caller through @Url. Every method has a default header map built the same way: base headers from
 * HeaderProvider for a scope class, plus an Authorization Bearer entry when an access token is
 * available. ApiScope is the scope for all methods except fetchInRideBanner,
 * getOriginChangeValidationConfig and submitNewOrigin, which use DeviceDetectorServiceTag. Callers
 * may pass their own map, which then replaces the whole default, Authorization included.
 */
package cab.snapp.passenger.ride.data

import io.reactivex.Observable
import scope.ApiScope
import servicetag.DeviceDetectorServiceTag

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult

import cab.snapp.core.data.model.requests.LocationRequest
import cab.snapp.passenger.data_access_layer.network.requests.RideRequest
import cab.tallano.core.data.model.requests.cancelride.CancelRideRequest
import cab.tallano.core.data.model.responses.AcknowledgeFirstRideResponse
import cab.snapp.passenger.data_access_layer.network.responses.CancelRideRequestResponse
import cab.tallano.core.data.model.responses.ChangeOriginConfigResponse
import cab.tallano.core.data.model.responses.ChangeOriginSubmitResponse
import cab.tallano.core.data.model.responses.DriverWaitingTimeResponse
import cab.tallano.core.data.model.responses.GifResponse
import cab.tallano.core.data.model.responses.InRideBannerResponse
import cab.snapp.passenger.data_access_layer.network.responses.RefreshRideResponse
import cab.snapp.passenger.data_access_layer.network.responses.RideResponse
import cab.snapp.core.data.model.responses.ScheduleRideCancelResponse
import cab.snapp.core.data.model.responses.cancelride.RideCancellationReasonsResponse

import networkconfig.HeaderProvider

import response.BaseResponse


import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface BalyNetworkRideApiService {
    /**
     * refreshRideData and acknowledgeFirstRide are not suspend functions and return a
     * Observable. The rest suspend and report failures as NetworkErrorException inside
     * NetworkResult.
     */
    @GET
    fun refreshRideData(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
                // The token is read each time the default is evaluated, when the method is called;
                // for this Observable that is at the call, not at subscription. With no
                // authenticator or no token, no Authorization header is added.
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                    put("Authorization", "Bearer $accessToken")
                }
            }
    ): Observable<RefreshRideResponse>

    /**
     * The RideRequest is serialized as the POST body by the Retrofit converter; the result type is
     * NetworkResult, so failures come back as values rather than thrown exceptions.
     */
    @POST
    suspend fun requestRide(
        @Url url: String,
        @Body rideRequest: RideRequest,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                    put("Authorization", "Bearer $accessToken")
                }
            }
    ): NetworkResult<NetworkErrorException, RideResponse>

    /**
     * Sends the CancelRideRequest as the PATCH body and only expects the generic BaseResponse
     * back.
     */
    @PATCH
    suspend fun cancelRide(
        @Url url: String,
        @Body cancelRideRequest: CancelRideRequest,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                    put("Authorization", "Bearer $accessToken")
                }
            }
    ): NetworkResult<NetworkErrorException, BaseResponse>

    @PATCH
    suspend fun cancelScheduledRide(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                    put("Authorization", "Bearer $accessToken")
                }
            }
    ): NetworkResult<NetworkErrorException, ScheduleRideCancelResponse>

    /**
     * Plain GET with no body; the reasons list is parsed into RideCancellationReasonsResponse.
     */
    @GET
    suspend fun getCancelReasons(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                    put("Authorization", "Bearer $accessToken")
                }
            }
    ): NetworkResult<NetworkErrorException, RideCancellationReasonsResponse>

    /**
     * Takes the same CancelRideRequest body as cancelRide but parses the reply as
     * CancelRideRequestResponse instead of BaseResponse.
     */
    @PATCH
    suspend fun cancelRideRequest(
        @Url url: String,
        @Body cancelRideRequest: CancelRideRequest,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                    put("Authorization", "Bearer $accessToken")
                }
            }
    ): NetworkResult<NetworkErrorException, CancelRideRequestResponse>

    /**
     * GET whose only inputs are url and headers; the reply is parsed into
     * DriverWaitingTimeResponse.
     */
    @GET
    suspend fun fetchDriverWaitingTime(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                    put("Authorization", "Bearer $accessToken")
                }
            }
    ): NetworkResult<NetworkErrorException, DriverWaitingTimeResponse>

    /**
     * Same ApiScope headers as the ride calls; only url decides which city's GIF is returned.
     */
    @GET
    suspend fun getCityWiseGif(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                    put("Authorization", "Bearer $accessToken")
                }
            }
    ): NetworkResult<NetworkErrorException, GifResponse>

    @GET
    suspend fun fetchInRideBanner(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(DeviceDetectorServiceTag::class).apply {
                // Base headers here come from the DeviceDetectorServiceTag scope instead of
                // ApiScope, while the Bearer token is added the same way.
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                    put("Authorization", "Bearer $accessToken")
                }
            }
    ): NetworkResult<NetworkErrorException, InRideBannerResponse>

    @GET
    suspend fun getOriginChangeValidationConfig(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(DeviceDetectorServiceTag::class).apply {
                // Also uses DeviceDetectorServiceTag base headers, matching submitNewOrigin, which
                // sends the origin chosen under this config.
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                    put("Authorization", "Bearer $accessToken")
                }
            }
    ): NetworkResult<NetworkErrorException, ChangeOriginConfigResponse>

    @PATCH
    suspend fun submitNewOrigin(
        @Url url: String,
        @Body locationRequest: LocationRequest,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(DeviceDetectorServiceTag::class).apply {
                // The new origin travels as a LocationRequest PATCH body, with
                // DeviceDetectorServiceTag base headers.
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                    put("Authorization", "Bearer $accessToken")
                }
            }
    ): NetworkResult<NetworkErrorException, ChangeOriginSubmitResponse>

    @POST
    fun acknowledgeFirstRide(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
                // POST without @Body, and, like refreshRideData, the headers are fixed when the
                // method is called, so a token refreshed before subscription is not used.
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                    put("Authorization", "Bearer $accessToken")
                }
            }
    ): Observable<AcknowledgeFirstRideResponse>
}
