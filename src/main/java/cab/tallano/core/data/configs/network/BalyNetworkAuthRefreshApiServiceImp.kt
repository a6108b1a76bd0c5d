/*
 * Adapts the URL-taking refresh service to the fixed-path AuthRefreshApiService signature. Callers
 * keep the old call shape, while the base address is resolved from HeaderProvider at each request.
 */
package cab.tallano.core.data.configs.network

import cab.snapp.passenger.data_access_layer.network.requests.oauth.OAuthRefreshTokenBody
import networkconfig.HeaderProvider
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import scope.AuthRefreshScope

class BalyNetworkAuthRefreshApiServiceImp(
    private val internal: BalyNetworkAuthRefreshApiService
) : AuthRefreshApiService {

    @POST("")
    override fun getOAuthRefresh(
        @Body oAuthRefreshTokenBody: OAuthRefreshTokenBody,
        @HeaderMap headers: MutableMap<String, String>
    ): Call<ResponseBody> {
        // The AuthRefreshScope base is read on every call, so a changed base applies to the next
        // refresh. The path is appended after a slash.
        val url = "${HeaderProvider.getBaseUrl(AuthRefreshScope::class)}/v2/auth/"
        // defaultHeaders is left out, so the interface default supplies the AuthRefreshScope
        // headers.
        return internal.getOAuthRefresh(url, oAuthRefreshTokenBody, headers)
    }

}
