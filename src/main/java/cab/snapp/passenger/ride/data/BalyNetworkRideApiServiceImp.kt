/*
 * Implements RideApiService by building the full request URL for each call and passing it, with
 * any request body, to the wrapped internal service. Each URL is a base URL from HeaderProvider,
 * looked up by a marker class, joined to a fixed path. The nine ride, cancel, reason, waiting-time
 * and gif calls use ApiScope. The three change-origin and banner calls use
 * DeviceDetectorServiceTag, which matches the tags on the interface. Ten calls are suspend
 * functions returning NetworkResult, two return RxJava Observables, and every result comes
 * straight back from the internal service.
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
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The internal service takes the complete URL string as its first argument, so the route used is
 * the one built in each method body.
 */
class BalyNetworkRideApiServiceImp(private val internal: BalyNetworkRideApiService) : RideApiService {
    /**
     * These HTTP annotations have empty paths, so they carry no route of their own; the interface
     * paths are repeated here as string literals, and a change to one must be copied to the other.
     */
    @POST("")
    override suspend fun requestRide(@Body rideRequest: RideRequest): NetworkResult<NetworkErrorException, RideResponse> {
        // This POST path is the same one that refreshRideData reads with GET, so only the HTTP
        // method separates creating a ride from fetching it.
        return internal.requestRide(HeaderProvider.getBaseUrl(ApiScope::class) + "/v2/passenger/ride", rideRequest)
    }

    @GET("")
    override fun refreshRideData(): Observable<RefreshRideResponse> {
        return internal.refreshRideData(HeaderProvider.getBaseUrl(ApiScope::class) + "/v2/passenger/ride")
    }

    @POST("")
    override fun acknowledgeFirstRide(): Observable<AcknowledgeFirstRideResponse> {
        // No body or id is sent, so the URL alone identifies the acknowledgement.
        return internal.acknowledgeFirstRide(HeaderProvider.getBaseUrl(ApiScope::class) + "/v2/passenger/stats/adjust/first-ride")
    }

    @PATCH("")
    override suspend fun cancelRideRequest(
        @Path("rideId") rideId: String,
        @Body cancelRideRequest: CancelRideRequest
    ): NetworkResult<NetworkErrorException, CancelRideRequestResponse> {
        // The placeholder is swapped after the base URL is joined, with the id inserted exactly as
        // passed. For example, rideId "abc" gives base + "/v2/passenger/ride/abc/cancel/waiting".
        return internal.cancelRideRequest(
            (HeaderProvider.getBaseUrl(ApiScope::class) + "/v2/passenger/ride/{rideId}/cancel/waiting").replace("{rideId}", rideId),
            cancelRideRequest
        )
    }

    @PATCH("")
    override suspend fun cancelRide(
        @Path("rideId") rideId: String,
        @Body cancelRideRequest: CancelRideRequest
    ): NetworkResult<NetworkErrorException, BaseResponse> {
        // This differs from cancelRideRequest only in the "inride" path suffix and in returning a
        // plain BaseResponse; the request body type is the same.
        return internal.cancelRide(
            (HeaderProvider.getBaseUrl(ApiScope::class) + "/v2/passenger/ride/{rideId}/cancel/inride").replace("{rideId}", rideId),
            cancelRideRequest
        )
    }

    @PATCH("")
    override suspend fun cancelScheduledRide(@Path("rideId") rideId: Long): NetworkResult<NetworkErrorException, ScheduleRideCancelResponse> {
        // The Long id is turned into text before substitution. For example, 42 gives base +
        // "/ride_scheduling/v1/passenger/ride/cancel/42", with no v2 prefix and no body.
        return internal.cancelScheduledRide((HeaderProvider.getBaseUrl(ApiScope::class) + "/ride_scheduling/v1/passenger/ride/cancel/{rideId}").replace("{rideId}", rideId.toString()))
    }

    @GET("")
    override suspend fun getCancelReasons(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, RideCancellationReasonsResponse> {
        return internal.getCancelReasons((HeaderProvider.getBaseUrl(ApiScope::class) + "/v2/passenger/ride/{rideId}/cancellation-reasons").replace("{rideId}", rideId))
    }

    @GET("")
    override suspend fun fetchDriverWaitingTime(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, DriverWaitingTimeResponse> {
        // The path is a v1 route with "arrived-waiting-info", unlike the v2 cancel routes above
        // it.
        return internal.fetchDriverWaitingTime((HeaderProvider.getBaseUrl(ApiScope::class) + "/v1/passenger/ride/{rideId}/arrived-waiting-info").replace("{rideId}", rideId))
    }

    @GET("")
    override suspend fun getCityWiseGif(): NetworkResult<NetworkErrorException, GifResponse> {
        return internal.getCityWiseGif(HeaderProvider.getBaseUrl(ApiScope::class) + "/v2/passenger/gif")
    }

    @GET("")
    override suspend fun getOriginChangeValidationConfig(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, ChangeOriginConfigResponse> {
        // From here on the base URL key changes to DeviceDetectorServiceTag, so these three calls
        // can go to a different host than the ApiScope calls.
        return internal.getOriginChangeValidationConfig((HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class) + "/v2/passenger/ride/change-origin/validate/{rideId}").replace("{rideId}", rideId))
    }

    @PATCH("")
    override suspend fun submitNewOrigin(
        @Path("rideId") rideId: String,
        @Body locationRequest: LocationRequest
    ): NetworkResult<NetworkErrorException, ChangeOriginSubmitResponse> {
        // The new origin travels as the PATCH body, and the ride id goes only into the path.
        return internal.submitNewOrigin((HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class) + "/v2/passenger/ride/change-origin/update/{rideId}").replace("{rideId}", rideId), locationRequest)
    }

    @GET("")
    override suspend fun fetchInRideBanner(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, InRideBannerResponse> {
        // The ride id fills the campaigns path directly, with no "ride" segment.
        return internal.fetchInRideBanner((HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class) + "/v1/passenger/campaigns/{rideId}").replace("{rideId}", rideId))
    }
}
