/*
 * Declares the Retrofit calls behind the side service. Each call takes its full URL at call time
 * and a header map whose default is built on every call. BalyNetworkSideApiServiceImp computes the
 * URL from HeaderProvider and calls these methods without a header map, so the default expression
 * runs each time. That expression takes the default headers for a tag class and adds an
 * Authorization entry when HeaderProvider holds an access token. A caller that passes its own map
 * skips both steps, including the token.
 */
package cab.snapp.cab.side.data

import badge.BadgesResponse
import io.reactivex.Observable
import scope.ApiScope
import servicetag.DeviceDetectorServiceTag
import deleteaccount.DeleteAccountDataResponse
import deleteaccount.VerifyDeleteAccountRequest
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.passenger.data_access_layer.network.responses.AboutUsResponse
import networkconfig.HeaderProvider
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface BalyNetworkSideApiService {

    @GET("")
    suspend fun badges(
        @Url url: String,
        // Default headers, plus a bearer token when an access token is available
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(DeviceDetectorServiceTag::class).apply {
            // When tokenAuthenticator or its accessToken is null, this step adds nothing. With a
            // token "abc", the map gets Authorization set to Bearer abc, replacing any
            // Authorization value the default map already held.
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        }
    ): NetworkResult<NetworkErrorException, BadgesResponse>

    /**
     * Headers here come from the ApiScope tag, while badges and getDeleteAccountData use
     * DeviceDetectorServiceTag. The implementation uses the same tag for each call's base URL, so
     * the two stay paired.
     */
    @PATCH("")
    suspend fun forceLogout(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        }
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * This call is not suspend, and its header default is evaluated when the method is called.
     * Retrofit's Observable sends the request only when subscribed, so the token read here can be
     * older than the request.
     */
    @GET("")
    fun getAboutUsContent(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        }
    ): Observable<AboutUsResponse>

    @GET("")
    suspend fun getDeleteAccountData(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(DeviceDetectorServiceTag::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        }
    ): NetworkResult<NetworkErrorException, DeleteAccountDataResponse>

    @GET("")
    suspend fun resendEmail(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        }
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * verifyDeleteAccount is the only call here with a body. Its URL and body come first, so
     * callers that rely on the default headers pass just those two.
     */
    @POST("")
    suspend fun verifyDeleteAccount(
        @Url
        url: String,
        @Body
        request: VerifyDeleteAccountRequest,
        @HeaderMap
        defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        }
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * PUT with no body: the full delete URL comes from the caller, and the headers use the
     * ApiScope tag.
     */
    @PUT("")
    suspend fun deleteAccount(
        @Url
        url: String,
        @HeaderMap
        defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        }
    ): NetworkResult<NetworkErrorException, BaseResponse>
}
