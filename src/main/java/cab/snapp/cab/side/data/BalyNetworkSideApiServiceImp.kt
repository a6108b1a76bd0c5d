/*
 * Implements SideApiService by building each full URL at call time and forwarding it to
 * BalyNetworkSideApiService. Each method takes the base URL for a tag class from HeaderProvider,
 * appends the fixed path with concatenate, and passes the result as the @Url argument. The header
 * map is left to the internal service's default. badges and getDeleteAccountData read the
 * DeviceDetectorServiceTag base URL and the rest read ApiScope, matching the tags the internal
 * service uses for their headers.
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
import networkconfig.HeaderProvider
import response.BaseResponse
import text.concatenate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Every call goes to internal, and this class keeps no other state, so if HeaderProvider later
 * returns a different base URL, the next call uses it.
 */
class BalyNetworkSideApiServiceImp(private val internal: BalyNetworkSideApiService) : SideApiService {
    /**
     * The HTTP method and URL actually sent come from the internal call that this override makes.
     */
    @GET("")
    override suspend fun badges(): NetworkResult<NetworkErrorException, BadgesResponse> {
        // The base URL comes from the DeviceDetectorServiceTag entry, not ApiScope, the same tag
        // used for this call's default headers.
        val badgesUrl = HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class).concatenate("/v1/passenger/rating")
        // No header map is passed, so the internal default supplies the default headers and any
        // bearer token.
        return internal.badges(badgesUrl)
    }

    @PATCH("")
    override suspend fun forceLogout(): NetworkResult<NetworkErrorException, BaseResponse> {
        val forceLogoutUrl = HeaderProvider.getBaseUrl(ApiScope::class).concatenate("/v2/passenger/force_logout")
        return internal.forceLogout(forceLogoutUrl)
    }

    @GET("")
    override fun getAboutUsContent(): Observable<AboutUsResponse> {
        // Uses the ApiScope base URL with the about path.
        val aboutUsUrl = HeaderProvider.getBaseUrl(ApiScope::class).concatenate("/v2/passenger/about")
        // The internal Observable is returned directly, so nothing is sent until a caller
        // subscribes.
        return internal.getAboutUsContent(aboutUsUrl)
    }

    @GET("")
    override suspend fun getDeleteAccountData(): NetworkResult<NetworkErrorException, DeleteAccountDataResponse> {
        // Like badges, the delete-account content uses the DeviceDetectorServiceTag base URL.
        val deleteAccountDataUrl = HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class).concatenate("/v2/passenger/contents/delete_account")
        return internal.getDeleteAccountData(deleteAccountDataUrl)
    }

    @GET("")
    override suspend fun resendEmail(): NetworkResult<NetworkErrorException, BaseResponse> {
        val resendEmailUrl = HeaderProvider.getBaseUrl(ApiScope::class).concatenate("/v2/passenger/change/email")
        return internal.resendEmail(resendEmailUrl)
    }

    @POST("")
    override suspend fun verifyDeleteAccount(
        @Body request: VerifyDeleteAccountRequest
    ): NetworkResult<NetworkErrorException, BaseResponse> {
        val verifyDeleteAccountUrl =
            HeaderProvider.getBaseUrl(ApiScope::class).concatenate("/v2/passenger/account/delete/verify")
        // The caller's request is forwarded unchanged as the body, together with the built URL.
        return internal.verifyDeleteAccount(verifyDeleteAccountUrl, request)
    }

    @PUT("")
    override suspend fun deleteAccount(): NetworkResult<NetworkErrorException, BaseResponse> {
        // Deletion uses the ApiScope base URL, and the internal call sends it as a PUT.
        val deleteAccountUrl = HeaderProvider.getBaseUrl(ApiScope::class).concatenate("/v2/passenger/account/delete")
        return internal.deleteAccount(deleteAccountUrl)
    }
}
