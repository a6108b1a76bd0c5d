/*
 * Adapts the SOSApiService contract, which uses path parameters, to BalyNetworkSOSApiService. For
 * each call it builds an absolute URL from the ApiScope base URL and forwards it, so the internal
 * service's default headers apply. The base URL is read again on every call.
 */
package cab.tallano.safety.sos.impl.data.impl

import model.SosLocationRequest
import model.SosNoteRequest
import model.SosRequest
import model.SosRequestResult
import model.SosStatus
import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import networkconfig.HeaderProvider
import response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Implementation of the [SOSApiService] interface for managing SOS operations.
 *
 * @property internal [BalyNetworkSOSApiService] instance for making API calls.
 */
class BalyNetworkSOSApiServiceImp(val internal: BalyNetworkSOSApiService) : SOSApiService {
    @GET("")
    override suspend fun getSosStatus(@Path("rideId") rideId: String?): NetworkResult<NetworkErrorException, SosStatus> {
        // Kotlin's toString on a null rideId gives "null", which then appears in the path. For
        // rideId "42", the URL ends in /sos/42/status.
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/api/guardian/api/v1/sos/{rideId}/status".replace("{rideId}", rideId.toString())
        return internal.getSosStatus(url)
    }

    @POST("")
    override fun sendSosLocation(@Path("sosId") sosId: String?, @Body request: SosLocationRequest): Call<BaseResponse> {
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/api/guardian/api/v1/sos/{sosId}/location".replace("{sosId}", sosId.toString())
        // The Call is returned without being executed, so the caller has to send it.
        return internal.sendSosLocation(url, request)
    }

    @POST("")
    override suspend fun sendSosNote(@Path("sosId") sosId: String?, @Body request: SosNoteRequest?): NetworkResult<NetworkErrorException, BaseResponse> {
        // Applies the same substitution as the status call, but to sosId, so a null id also
        // becomes "null".
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/api/guardian/api/v1/sos/{sosId}/note".replace("{sosId}", sosId.toString())
        return internal.sendSosNote(url, request)
    }

    @POST("")
    override suspend fun sendSosRequest(@Body sosRequest: SosRequest?): NetworkResult<NetworkErrorException, SosRequestResult> {
        // This is the only endpoint without an id, so no placeholder needs replacing.
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/api/guardian/api/v1/sos"
        return internal.sendSosRequest(url, sosRequest)
    }
}
