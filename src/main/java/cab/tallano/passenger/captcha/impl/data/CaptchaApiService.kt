/*
 * Declares a Retrofit API that fetches a numeric captcha for a client id given as a path segment.
 */
package cab.tallano.passenger.captcha.impl.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import captchadata.CaptchaResponse
import scope.ApiScope
import retrofit2.http.GET
import retrofit2.http.Path

@ApiScope
interface CaptchaApiService {
    /**
     * The clientId argument fills the placeholder of the same name in the relative path.
     */
    @GET("captcha/generate/numeric/{clientId}")
    suspend fun generateCaptcha(
        @Path("clientId") clientId: String,
    ): NetworkResult<out NetworkErrorException, CaptchaResponse>
}
