/*
 * Declares the Retrofit endpoints a passenger app uses to rate a ride, read ride history, schedule
 * rides, check driver waiting time and cancellation fees, save permanent ride options, change
 * destination and apply a voucher. Most calls are suspend functions that return NetworkResult,
 * which holds either a NetworkErrorException or the typed response, so callers branch on that
 * result instead of catching. checkScheduleRideStarted and getChangeDestinationPrice return RxJava
 * types instead. Every path is relative, so Retrofit resolves it against the base URL of the
 * instance built from this interface, and each {name} placeholder is filled from the @Path
 * argument with the same name.
 */
package cab.snapp.cab.data

import io.reactivex.Observable
import io.reactivex.Single
import scope.ApiScope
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
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Ride endpoints take rideId as a String, while the ride_scheduling endpoints take a Long id, so
 * ids from one group cannot be passed to the other without conversion.
 */
@ApiScope
interface CabApiService {

    /* Cab Rate End Point */
    @POST("v2/passenger/ride/{rideId}/rate")
    suspend fun rateRide(
        @Path("rideId") rideId: String,
        @Body tallanoPassengerRateRequest: RideRateRequest
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * The v2 rating reasons call takes no ride, unlike getRideRatingReasonsByRideId below, which
     * reads the v3 path for one ride; both return RideRatingReasonsResponse.
     */
    @GET("v2/passenger/rating-reasons")
    suspend fun getRideRatingReasons(): NetworkResult<NetworkErrorException, RideRatingReasonsResponse>

    /**
     * For rideId "r1" the request path becomes v3/passenger/ride/r1/rating-reasons.
     */
    @GET("v3/passenger/ride/{rideId}/rating-reasons")
    suspend fun getRideRatingReasonsByRideId(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, RideRatingReasonsResponse>

    /**
     * Ride history detail is keyed by the same String rideId that rateRide takes.
     */
    @GET("v2/passenger/ride/history/{rideId}")
    suspend fun getRideHistoryDetail(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, RideHistoryDetailResponse>

    /**
     * Takes no argument and returns the scheduling rules as ScheduleRideRulesResponse.
     */
    @GET("ride_scheduling/v1/rules/passenger")
    suspend fun fetchScheduleRideTermsAndConditions(): NetworkResult<NetworkErrorException, ScheduleRideRulesResponse>

    /**
     * When excludedScheduleRideId is null, Retrofit leaves the query parameter out. When it is
     * set, for example to 42, the request goes to price_estimation?excludedScheduleRideId=42, with
     * the price request as the body.
     */
    @POST("ride_scheduling/v1/passenger/ride/price_estimation")
    suspend fun fetchScheduleRideServicePrice(
        @Query("excludedScheduleRideId") excludedScheduleRideId: Long?,
        @Body scheduleRideServicePriceRequest: ScheduleRideServicePriceRequest
    ): NetworkResult<NetworkErrorException, ScheduleRideServicePriceResponse>

    /**
     * Creating a scheduled ride sends the whole ScheduleRideRequest as the body.
     */
    @POST("ride_scheduling/v1/passenger/ride/schedule")
    suspend fun scheduleRide(@Body request: ScheduleRideRequest): NetworkResult<NetworkErrorException, ScheduleRideResponse>

    /**
     * This is a plain function, not suspend, and its result is Single rather than NetworkResult.
     * Callers cannot handle it the same way as the suspend endpoints.
     */
    @GET("ride_scheduling/v1/passenger/web_engage_validation/scheduled_ride_started/{id}")
    fun checkScheduleRideStarted(
        @Path("id") id: Long
    ): Single<ScheduleRideStartedResponse>

    /**
     * Uses the same optional excludedScheduleRideId query as the price estimate, so a null value
     * sends the request with no query string.
     */
    @GET("ride_scheduling/v1/passenger/ride/available_times")
    suspend fun fetchScheduleRideAvailableTimes(
        @Query("excludedScheduleRideId") excludedScheduleRideId: Long?
    ): NetworkResult<NetworkErrorException, ScheduleRideAvailableTimesResponse>

    /**
     * Update, cancel and resume all use PATCH with the Long scheduled ride id in the path, and
     * only update carries a body.
     */
    @PATCH("ride_scheduling/v1/passenger/ride/update/{rideId}")
    suspend fun updateScheduleRide(
        @Path("rideId") rideId: Long,
        @Body request: UpdateScheduleRideRequest
    ): NetworkResult<NetworkErrorException, UpdateScheduleRideResponse>

    /**
     * Cancel sends no body, so the id in the path is its whole input.
     */
    @PATCH("ride_scheduling/v1/passenger/ride/cancel/{rideId}")
    suspend fun cancelScheduledRide(
        @Path("rideId") rideId: Long
    ): NetworkResult<NetworkErrorException, ScheduleRideCancelResponse>

    /**
     * Resume works like cancel: PATCH with only the path id, returning ResumeScheduleRideResponse.
     */
    @PATCH("ride_scheduling/v1/passenger/ride/resume/{rideId}")
    suspend fun resumeScheduleRide(
        @Path("rideId") rideId: Long
    ): NetworkResult<NetworkErrorException, ResumeScheduleRideResponse>

    /**
     * Driver waiting info is read from the v1 path for the given String rideId.
     */
    @GET("v1/passenger/ride/{rideId}/arrived-waiting-info")
    suspend fun fetchDriverWaitingTime(@Path("rideId") rideId: String):
        NetworkResult<NetworkErrorException, DriverWaitingTimeResponse>

    /**
     * Cancellation heads-up data is read from the v3 path for the given rideId.
     */
    @GET("v3/passenger/ride/{rideId}/cancellation-headsup")
    suspend fun fetchCancellationFeeHeadsUpData(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, CancellationHeadsUpResponse>

    /**
     * Permanent ride options are not tied to a ride, so the request body alone carries what to
     * save.
     */
    @POST("v1/permanent-preferences")
    suspend fun applyPermanentRideOptions(
        @Body permanentRideOptionRequest: PermanentRideOptionRequest
    ): NetworkResult<NetworkErrorException, PermanentRideOptionResponse>

    /**
     * This change-destination check is for one ride. checkChangeDestinationValidation below sends
     * no ride id and returns only a BaseResponse.
     */
    @GET("v2/passenger/ride/{rideId}/ride-option/validate")
    suspend fun checkChangeDestinationStatus(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, ChangeDestinationStatusResponse>

    /**
     * With no path argument or body, the outcome is carried by the BaseResponse fields or the
     * error side of NetworkResult.
     */
    @GET("v2/passenger/ride/change-destination/validate")
    suspend fun checkChangeDestinationValidation(): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * Retrofit turns the Boolean path value into text. For example, rideId "r1" with isPreview
     * true gives v2/passenger/ride/r1/change-destination/price/true. This call is not suspend and
     * returns Observable.
     */
    @POST("v2/passenger/ride/{rideId}/change-destination/price/{isPreview}")
    fun getChangeDestinationPrice(
        @Path("rideId") rideId: String,
        @Path("isPreview") isPreview: Boolean,
        @Body changeDestinationPriceRequest: ChangeDestinationPriceRequest
    ): Observable<ChangeDestinationPriceResponse>

    /**
     * Posts UpdateVoucherRequest for the ride in the path and returns RideVoucherResponse.
     */
    @POST("v2/passenger/ride/{rideId}/voucher")
    suspend fun updateVoucherInRide(
        @Path("rideId") rideId: String,
        @Body updateVoucherRequest: UpdateVoucherRequest
    ): NetworkResult<NetworkErrorException, RideVoucherResponse>
}
