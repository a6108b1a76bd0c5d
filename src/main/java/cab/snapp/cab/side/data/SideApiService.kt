/*
 * Defines the side service calls for rating badges, forced logout, about-us content, email resend
 * and account deletion. BalyNetworkSideApiServiceImp implements them by building full URLs whose
 * paths repeat the relative paths declared here, so a path changed in one place has to change in
 * the other for the two to stay equal.
 */
package cab.snapp.cab.side.data

import io.reactivex.Observable
import scope.ApiScope
import servicetag.DeviceDetectorServiceTag
import deleteaccount.DeleteAccountDataResponse
import deleteaccount.VerifyDeleteAccountRequest
import badge.BadgesResponse
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.passenger.data_access_layer.network.responses.AboutUsResponse
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

@ApiScope
interface SideApiService {

    /**
     * DeviceDetectorServiceTag marks the two calls whose base URL and headers the implementation
     * takes from that tag instead of ApiScope.
     */
    @DeviceDetectorServiceTag
    @GET("v1/passenger/rating")
    suspend fun badges(): NetworkResult<NetworkErrorException, BadgesResponse>

    /**
     * PATCH with no body or argument, so the URL alone carries the logout request.
     */
    @PATCH("v2/passenger/force_logout")
    suspend fun forceLogout(): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * This is not suspend and returns Observable, the same type as the internal service, so the
     * implementation can return that result directly.
     */
    @GET("v2/passenger/about")
    fun getAboutUsContent(): Observable<AboutUsResponse>

    @DeviceDetectorServiceTag
    @GET("v2/passenger/contents/delete_account")
    suspend fun getDeleteAccountData(): NetworkResult<NetworkErrorException, DeleteAccountDataResponse>

    @GET("v2/passenger/change/email")
    suspend fun resendEmail(): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * This is the only call that takes an argument, and the implementation forwards it as the
     * body.
     */
    @POST("v2/passenger/account/delete/verify")
    suspend fun verifyDeleteAccount(@Body request: VerifyDeleteAccountRequest): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * Deletion uses PUT on this path, while verifyDeleteAccount uses POST on the verify sub-path.
     */
    @PUT("v2/passenger/account/delete")
    suspend fun deleteAccount(): NetworkResult<NetworkErrorException, BaseResponse>
}
