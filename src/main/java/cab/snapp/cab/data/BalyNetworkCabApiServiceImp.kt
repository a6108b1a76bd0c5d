/*
 * Adapts the CabApiService contract onto a delegate that takes a URL. Each override turns its
 * typed arguments into a full endpoint URL and forwards it, along with any body or query value, to
 * BalyNetworkCabApiService. Every URL starts with HeaderProvider.getBaseUrl(ApiScope::class),
 * which is read again on each call, followed by a fixed path whose {name} placeholders are filled
 * by String.replace. The delegate is the only state, so the calls need no order. Most methods are
 * suspend and return NetworkResult, while the two non-suspend ones return the delegate's Rx
 * stream.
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


import scope.ApiScope

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The delegate is set once at construction and never changed. Routing comes from the URL string
 * each override builds, not from the empty paths in its annotations.
 */
internal class BalyNetworkCabApiServiceImp(private val delegate: BalyNetworkCabApiService) : CabApiService {

    /**
     * The path is fixed with no placeholder, and the request body is forwarded unchanged as the
     * delegate's permanentRideOptionRequest.
     */
    @POST("")
    override suspend fun applyPermanentRideOptions(
        @Body permanentRideOptionRequest: PermanentRideOptionRequest
    ): NetworkResult<NetworkErrorException, PermanentRideOptionResponse> = delegate.applyPermanentRideOptions(
        url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/v1/permanent-preferences" },
        permanentRideOptionRequest = permanentRideOptionRequest
    )

    /**
     * This is a PATCH with no body. The Long id is written in decimal, so rideId 42 gives
     * .../ride/cancel/42.
     */
    @PATCH("")
    override suspend fun cancelScheduledRide(
        @Path("rideId") rideId: Long
    ): NetworkResult<NetworkErrorException, ScheduleRideCancelResponse> = delegate.cancelScheduledRide(
        url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/ride_scheduling/v1/passenger/ride/cancel/{rideId}".replace("{rideId}", rideId.toString()) }
    )

    /**
     * rideId is already a String, so toString returns it as is and the text goes into the path
     * unchanged. For example, "r1" gives .../ride/r1/ride-option/validate.
     */
    @GET("")
    override suspend fun checkChangeDestinationStatus(
        @Path("rideId") rideId: String
    ): NetworkResult<NetworkErrorException, ChangeDestinationStatusResponse> = delegate.checkChangeDestinationStatus(
        url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/ride/{rideId}/ride-option/validate".replace("{rideId}", rideId.toString()) }
    )

    /**
     * It takes no arguments and has a fixed path under v2/passenger/ride, and the result carries
     * only a BaseResponse.
     */
    @GET("")
    override suspend fun checkChangeDestinationValidation(): NetworkResult<NetworkErrorException, BaseResponse> =
        delegate.checkChangeDestinationValidation(url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/ride/change-destination/validate" })

    /**
     * Unlike most members this is not suspend. It returns the delegate's Single as is, with the id's
     * decimal form in the path.
     */
    @GET("")
    override fun checkScheduleRideStarted(@Path("id") id: Long): Single<ScheduleRideStartedResponse> {
        return delegate.checkScheduleRideStarted(
            url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/ride_scheduling/v1/passenger/web_engage_validation/scheduled_ride_started/{id}".replace("{id}", id.toString()) }
        )
    }

    /**
     * This call uses the v3 prefix, unlike the v2 ride paths around it. rideId fills its single
     * placeholder.
     */
    @GET("")
    override suspend fun fetchCancellationFeeHeadsUpData(
        @Path("rideId") rideId: String
    ): NetworkResult<NetworkErrorException, CancellationHeadsUpResponse> =
        delegate.fetchCancellationFeeHeadsUpData(url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/v3/passenger/ride/{rideId}/cancellation-headsup".replace("{rideId}", rideId.toString()) })

    /**
     * replace gets rideId directly, without toString. For a String the resulting URL is the same
     * as in the sibling methods.
     */
    @GET("")
    override suspend fun fetchDriverWaitingTime(
        @Path("rideId") rideId: String
    ): NetworkResult<NetworkErrorException, DriverWaitingTimeResponse> =
        delegate.fetchDriverWaitingTime(url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/v1/passenger/ride/{rideId}/arrived-waiting-info".replace("{rideId}", rideId) })

    /**
     * The nullable id is not put into the URL. It goes to the delegate's own
     * excludedScheduleRideId parameter, so the URL is always the fixed available_times path.
     */
    @GET("")
    override suspend fun fetchScheduleRideAvailableTimes(
        @Query("excludedScheduleRideId") excludedScheduleRideId: Long?
    ): NetworkResult<NetworkErrorException, ScheduleRideAvailableTimesResponse> = delegate.fetchScheduleRideAvailableTimes(
        url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/ride_scheduling/v1/passenger/ride/available_times" },
        excludedScheduleRideId = excludedScheduleRideId
    )

    /**
     * Both the nullable query value and the body pass straight through. Only the URL, ending in
     * price_estimation, is built here.
     */
    @POST("")
    override suspend fun fetchScheduleRideServicePrice(
        @Query("excludedScheduleRideId") excludedScheduleRideId: Long?,
        @Body scheduleRideServicePriceRequest: ScheduleRideServicePriceRequest
    ): NetworkResult<NetworkErrorException, ScheduleRideServicePriceResponse> = delegate.fetchScheduleRideServicePrice(
        url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/ride_scheduling/v1/passenger/ride/price_estimation" },
        excludedScheduleRideId = excludedScheduleRideId,
        scheduleRideServicePriceRequest = scheduleRideServicePriceRequest
    )

    /**
     * There are no parameters, and the URL is always the rules/passenger path under
     * ride_scheduling/v1.
     */
    @GET("")
    override suspend fun fetchScheduleRideTermsAndConditions(): NetworkResult<NetworkErrorException, ScheduleRideRulesResponse> =
        delegate.fetchScheduleRideTermsAndConditions(url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/ride_scheduling/v1/rules/passenger" })

    /**
     * isPreview becomes the literal segment "true" or "false". For example, rideId "abc" with true
     * gives .../ride/abc/change-destination/price/true. This is not suspend and returns the
     * delegate's Observable as is.
     */
    @POST("")
    override fun getChangeDestinationPrice(
        @Path("rideId") rideId: String,
        @Path("isPreview") isPreview: Boolean,
        @Body changeDestinationPriceRequest: ChangeDestinationPriceRequest
    ): Observable<ChangeDestinationPriceResponse> {
        return delegate.getChangeDestinationPrice(
            url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/ride/{rideId}/change-destination/price/{isPreview}".replace("{rideId}", rideId.toString()).replace("{isPreview}", isPreview.toString()) },
            changeDestinationPriceRequest = changeDestinationPriceRequest
        )
    }

    /**
     * There is one placeholder, so rideId "55" gives .../v2/passenger/ride/history/55.
     */
    @GET("")
    override suspend fun getRideHistoryDetail(
        @Path("rideId") rideId: String
    ): NetworkResult<NetworkErrorException, RideHistoryDetailResponse> =
        delegate.getRideHistoryDetail(url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/ride/history/{rideId}".replace("{rideId}", rideId.toString()) })

    /**
     * This form has no ride id and uses the v2 path. getRideRatingReasonsByRideId returns the same
     * response type from a per-ride v3 path.
     */
    @GET("")
    override suspend fun getRideRatingReasons(): NetworkResult<NetworkErrorException, RideRatingReasonsResponse> =
        delegate.getRideRatingReasons(url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/rating-reasons" })

    /**
     * This is the per-ride form: rideId goes into the v3 path, so "8" gives
     * .../v3/passenger/ride/8/rating-reasons.
     */
    @GET("")
    override suspend fun getRideRatingReasonsByRideId(
        @Path("rideId") rideId: String
    ): NetworkResult<NetworkErrorException, RideRatingReasonsResponse> =
        delegate.getRideRatingReasonsByRideId(url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/v3/passenger/ride/{rideId}/rating-reasons".replace("{rideId}", rideId.toString()) })

    /**
     * Only rideId goes into the URL. The rate request is forwarded as the delegate's
     * tallanoPassengerRateRequest.
     */
    @POST("")
    override suspend fun rateRide(
        @Path("rideId") rideId: String,
        @Body tallanoPassengerRateRequest: RideRateRequest
    ): NetworkResult<NetworkErrorException, BaseResponse> = delegate.rateRide(
        url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/ride/{rideId}/rate".replace("{rideId}", rideId.toString()) },
        tallanoPassengerRateRequest = tallanoPassengerRateRequest
    )

    /**
     * It has the same shape as cancelScheduledRide: a PATCH with no body and the Long id in
     * decimal, ending in ride/resume/{id}.
     */
    @PATCH("")
    override suspend fun resumeScheduleRide(
        @Path("rideId") rideId: Long
    ): NetworkResult<NetworkErrorException, ResumeScheduleRideResponse> = delegate.resumeScheduleRide(
        url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/ride_scheduling/v1/passenger/ride/resume/{rideId}".replace("{rideId}", rideId.toString()) }
    )

    /**
     * The URL is fixed, and the whole request body goes to the delegate under the name request.
     */
    @POST("")
    override suspend fun scheduleRide(
        @Body request: ScheduleRideRequest
    ): NetworkResult<NetworkErrorException, ScheduleRideResponse> =
        delegate.scheduleRide(url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/ride_scheduling/v1/passenger/ride/schedule" }, request = request)

    /**
     * The id goes into the path and the body passes through. For example, rideId 9 gives
     * .../ride/update/9.
     */
    @PATCH("")
    override suspend fun updateScheduleRide(
        @Path("rideId") rideId: Long,
        @Body request: UpdateScheduleRideRequest
    ): NetworkResult<NetworkErrorException, UpdateScheduleRideResponse> = delegate.updateScheduleRide(
        url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/ride_scheduling/v1/passenger/ride/update/{rideId}".replace("{rideId}", rideId.toString()) },
        request = request
    )

    /**
     * The voucher change is a POST with the request as body and rideId in the v2 path, for example
     * .../ride/abc/voucher.
     */
    @POST("")
    override suspend fun updateVoucherInRide(
        @Path("rideId") rideId: String,
        @Body updateVoucherRequest: UpdateVoucherRequest
    ): NetworkResult<NetworkErrorException, RideVoucherResponse> = delegate.updateVoucherInRide(
        url = kotlin.run { "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/ride/{rideId}/voucher".replace("{rideId}", rideId.toString()) },
        updateVoucherRequest = updateVoucherRequest
    )
}
