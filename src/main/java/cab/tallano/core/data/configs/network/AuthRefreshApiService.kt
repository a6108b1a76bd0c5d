package cab.tallano.core.data.configs.network

import cab.snapp.passenger.data_access_layer.network.requests.oauth.OAuthRefreshTokenBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import scope.AuthRefreshScope

/**
 * Retrofit service for the OAuth refresh token path (`v2/auth/`).
 * Response is raw [ResponseBody].
 */
@AuthRefreshScope
interface AuthRefreshApiService {
    /**
     * Relative path, resolved against the Retrofit base URL; the body comes back unparsed as
     * ResponseBody.
     */
    @AuthRefreshScope
    @POST("v2/auth/")
    fun getOAuthRefresh(
        @Body oAuthRefreshTokenBody: OAuthRefreshTokenBody,
        @HeaderMap headers: MutableMap<String, String>
    ): Call<ResponseBody>
}
