/*
 * Implements the path-based captcha API by building the full URL itself and handing it to the
 * URL-based service.
 */
package cab.tallano.passenger.captcha.impl.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import captchadata.CaptchaResponse
import formatting.CollectionFormatter
import networkconfig.HeaderProvider
import scope.ApiScope
import retrofit2.http.GET
import retrofit2.http.Path

class BalyNetworkCaptchaApiServiceImp(val internal: BalyNetworkCaptchaApiService) : CaptchaApiService {
    @GET("")
    override suspend fun generateCaptcha(
        @Path("clientId") clientId: String,
    ): NetworkResult<out NetworkErrorException, CaptchaResponse> {
        val baseUrl = HeaderProvider.getBaseUrl(ApiScope::class)
        val path = "/captcha/generate/numeric/{clientId}"
        // The base URL and the path are joined before the placeholder is replaced, so a client id
        // of abc ends the URL with /captcha/generate/numeric/abc.
        val url = CollectionFormatter.join(baseUrl, path).replace("{clientId}", clientId)
        return internal.generateCaptcha(url)
    }
}
