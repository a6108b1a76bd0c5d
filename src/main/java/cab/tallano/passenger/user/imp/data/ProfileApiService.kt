/*
 * Declares the passenger profile endpoints as Retrofit calls on relative paths under the ApiScope
 * base. BalyNetworkProfileApiServiceImp mirrors them with absolute URLs.
 */
package cab.tallano.passenger.user.imp.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import profilemodel.ImpairmentsRequestModel
import profilemodel.PassengerProfile
import profilemodel.RegisterEmailRequest
import profilemodel.UpdateProfileRequest
import response.BaseResponse
import scope.ApiScope
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

@ApiScope
internal interface ProfileApiService {
    /**
     * The paths have no leading slash, so Retrofit keeps the base URL's path prefix.
     */
    @GET("v2/passenger/profile")
    suspend fun getProfile(): NetworkResult<NetworkErrorException, PassengerProfile>

    @POST("v2/passenger/change/email")
    suspend fun sendRegistrationEmail(
        @Body registerEmailRequest: RegisterEmailRequest
    ): NetworkResult<NetworkErrorException, BaseResponse>

    @PUT("v2/passenger/options")
    suspend fun updateImpairments(
        @Body impairmentsRequestModel: ImpairmentsRequestModel
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * Uses the same path as getProfile, but as a PUT with an UpdateProfileRequest body.
     */
    @PUT("v2/passenger/profile")
    suspend fun updateProfile(
        @Body updateProfileRequest: UpdateProfileRequest
    ): NetworkResult<NetworkErrorException, BaseResponse>
}
