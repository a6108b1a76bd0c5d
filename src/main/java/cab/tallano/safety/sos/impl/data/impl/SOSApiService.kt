package cab.tallano.safety.sos.impl.data.impl

import model.SosLocationRequest
import model.SosNoteRequest
import model.SosRequest
import model.SosRequestResult
import model.SosStatus
import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Interface for SOS related API operations.
 */
@ApiScope
interface SOSApiService {
    /**
     * Retrieves the SOS status for a given ride ID.
     *
     * @param rideId [String] the unique identifier of the ride.
     * @return [NetworkResult] containing [SosStatus] or [NetworkErrorException].
     */
    @GET("api/guardian/api/v1/sos/{rideId}/status")
    suspend fun getSosStatus(@Path("rideId") rideId: String?): NetworkResult<NetworkErrorException, SosStatus>

    /**
     * Sends a location update for an SOS request.
     *
     * @param sosId [String] the unique identifier of the SOS request.
     * @param request [SosLocationRequest] containing the location data.
     * @return [Call] to be executed.
     */
    @POST("api/guardian/api/v1/sos/{sosId}/location")
    fun sendSosLocation(@Path("sosId") sosId: String?, @Body request: SosLocationRequest): Call<BaseResponse>

    /**
     * Sends a note update for an SOS request.
     *
     * @param sosId [String] the unique identifier of the SOS request.
     * @param request [SosNoteRequest] containing the note data.
     * @return [NetworkResult] containing [BaseResponse] or [NetworkErrorException].
     */
    @POST("api/guardian/api/v1/sos/{sosId}/note")
    suspend fun sendSosNote(@Path("sosId") sosId: String?, @Body request: SosNoteRequest?): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * Sends a new SOS request.
     *
     * @param sosRequest [SosRequest] containing the details of the SOS request.
     * @return [NetworkResult] containing [SosRequestResult] or [NetworkErrorException].
     */
    @POST("api/guardian/api/v1/sos")
    suspend fun sendSosRequest(@Body sosRequest: SosRequest?): NetworkResult<NetworkErrorException, SosRequestResult>
}
