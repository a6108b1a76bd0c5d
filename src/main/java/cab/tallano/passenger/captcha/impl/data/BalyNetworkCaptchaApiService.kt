/*
 * Declares a Retrofit call that fetches a captcha from a full URL supplied by the caller. The
 * default headers are built again on each call, so the bearer token is read when the request is
 * made.
 */
package cab.tallano.passenger.captcha.impl.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import captchadata.CaptchaResponse
import networkconfig.HeaderProvider
import scope.ApiScope
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface BalyNetworkCaptchaApiService {
    /**
     * A bare GET takes its whole address from the url argument; the Authorization header is left
     * out when there is no access token.
     */
    @GET
    suspend fun generateCaptcha(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            // Adds the bearer token when an access token is available
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): NetworkResult<out NetworkErrorException, CaptchaResponse>
}
