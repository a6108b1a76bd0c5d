/*
 * Declares the OAuth refresh POST with the full URL passed at call time, so the target address is
 * chosen per call and not fixed by the Retrofit base URL.
 */
package cab.tallano.core.data.configs.network

import cab.snapp.passenger.data_access_layer.network.requests.oauth.OAuthRefreshTokenBody
import networkconfig.HeaderProvider
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import scope.AuthRefreshScope

interface BalyNetworkAuthRefreshApiService {

    @POST("")
    fun getOAuthRefresh(
        @Url url: String,
        @Body oAuthRefreshTokenBody: OAuthRefreshTokenBody,
        @HeaderMap headers: MutableMap<String, String>,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(AuthRefreshScope::class)
    ): Call<ResponseBody>

}
