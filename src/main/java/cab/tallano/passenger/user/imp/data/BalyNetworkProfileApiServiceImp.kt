/*
 * Implements ProfileApiService by prefixing each endpoint path with the ApiScope base URL. It
 * delegates to BalyNetworkProfileApiService, which fills in the default and bearer headers.
 */
package cab.tallano.passenger.user.imp.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import profilemodel.ImpairmentsRequestModel
import profilemodel.PassengerProfile
import profilemodel.RegisterEmailRequest
import profilemodel.UpdateProfileRequest
import networkconfig.HeaderProvider
import response.BaseResponse
import scope.ApiScope
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Holds no state beyond the delegate, and each call recomputes its URL and headers.
 */
internal class BalyNetworkProfileApiServiceImp(
    private val internal: BalyNetworkProfileApiService,
) : ProfileApiService {

    @GET("")
    override suspend fun getProfile(): NetworkResult<NetworkErrorException, PassengerProfile> {
        // The base URL is read on each call. getProfile and updateProfile share
        // /v2/passenger/profile and differ only by GET versus PUT.
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/profile"
        return internal.getProfile(url)
    }

    @POST("")
    override suspend fun sendRegistrationEmail(
        @Body registerEmailRequest: RegisterEmailRequest
    ): NetworkResult<NetworkErrorException, BaseResponse> {
        // Sent to the change/email path with the request body unchanged.
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/change/email"
        return internal.sendRegistrationEmail(url, registerEmailRequest)
    }

    @PUT("")
    override suspend fun updateImpairments(
        @Body impairmentsRequestModel: ImpairmentsRequestModel
    ): NetworkResult<NetworkErrorException, BaseResponse> {
        // Impairment changes go to /v2/passenger/options via PUT.
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/options"
        return internal.updateImpairments(url, impairmentsRequestModel)
    }

    @PUT("")
    override suspend fun updateProfile(
        @Body updateProfileRequest: UpdateProfileRequest
    ): NetworkResult<NetworkErrorException, BaseResponse> {
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/profile"
        return internal.updateProfile(url, updateProfileRequest)
    }
}
