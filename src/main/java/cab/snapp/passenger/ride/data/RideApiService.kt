/*
 * Declares the Retrofit contract for passenger ride calls: creating and refreshing a ride,
 * acknowledging a first ride, three kinds of cancellation, cancellation reasons, driver waiting
 * info, a gif, origin change and an in-ride banner. Paths have no leading slash, so Retrofit
 * resolves them against the base URL. Marker annotations pick the base URL group: ApiScope on the
 * interface and DeviceDetectorServiceTag on three methods, the same classes the implementation
 * passes to HeaderProvider.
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

import response.BaseResponse


import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The implementation resolves every method without DeviceDetectorServiceTag against the base URL
 * looked up by this class.
 */
@ApiScope
interface RideApiService {
    /**
     * POST and GET at 152 share this path; the method alone decides whether a ride is created or
     * read.
     */
    @POST("v2/passenger/ride")
    suspend fun requestRide(@Body rideRequest: RideRequest): NetworkResult<NetworkErrorException, RideResponse>

    /**
     * This call and acknowledgeFirstRide are RxJava streams rather than suspend functions, so
     * callers subscribe instead of awaiting a NetworkResult.
     */
    @GET("v2/passenger/ride")
    fun refreshRideData(): Observable<RefreshRideResponse>

    @POST("v2/passenger/stats/adjust/first-ride")
    fun acknowledgeFirstRide(): Observable<AcknowledgeFirstRideResponse>

    @PATCH("v2/passenger/ride/{rideId}/cancel/waiting")
    suspend fun cancelRideRequest(
        @Path("rideId") rideId: String,
        @Body cancelRideRequest: CancelRideRequest
    ): NetworkResult<NetworkErrorException, CancelRideRequestResponse>

    @PATCH("v2/passenger/ride/{rideId}/cancel/inride")
    suspend fun cancelRide(
        @Path("rideId") rideId: String,
        @Body cancelRideRequest: CancelRideRequest
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * The id here is a Long, unlike the String ids elsewhere, and the path sits under
     * ride_scheduling with no v2 prefix.
     */
    @PATCH("ride_scheduling/v1/passenger/ride/cancel/{rideId}")
    suspend fun cancelScheduledRide(
        @Path("rideId") rideId: Long
    ): NetworkResult<NetworkErrorException, ScheduleRideCancelResponse>

    @GET("v2/passenger/ride/{rideId}/cancellation-reasons")
    suspend fun getCancelReasons(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, RideCancellationReasonsResponse>

    @GET("v1/passenger/ride/{rideId}/arrived-waiting-info")
    suspend fun fetchDriverWaitingTime(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, DriverWaitingTimeResponse>

    @GET("v2/passenger/gif")
    suspend fun getCityWiseGif(): NetworkResult<NetworkErrorException, GifResponse>

    /**
     * Methods with this tag resolve against the base URL looked up by DeviceDetectorServiceTag
     * rather than ApiScope.
     */
    @DeviceDetectorServiceTag
    @GET("v2/passenger/ride/change-origin/validate/{rideId}")
    suspend fun getOriginChangeValidationConfig(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, ChangeOriginConfigResponse>

    /**
     * The new origin goes in the PATCH body as a LocationRequest, and the ride id goes only in the
     * path.
     */
    @DeviceDetectorServiceTag
    @PATCH("v2/passenger/ride/change-origin/update/{rideId}")
    suspend fun submitNewOrigin(
        @Path("rideId") rideId: String,
        @Body locationRequest: LocationRequest
    ): NetworkResult<NetworkErrorException, ChangeOriginSubmitResponse>

    @DeviceDetectorServiceTag
    @GET("v1/passenger/campaigns/{rideId}")
    suspend fun fetchInRideBanner(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, InRideBannerResponse>
}
