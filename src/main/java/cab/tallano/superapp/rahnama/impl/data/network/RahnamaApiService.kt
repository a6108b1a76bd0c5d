/*
 * Describes the deeplink translate call, with its path given relative to the Retrofit base URL.
 */
package cab.tallano.superapp.rahnama.impl.data.network

import retrofit2.http.Body
import retrofit2.http.POST
import deeplinkrequest.DeeplinkRequest
import deeplinkresponse.DeeplinkResponse
import scope.ApiScope

/**
 * Interface defining RahnamaApiService.
 */
@ApiScope
interface RahnamaApiService {

    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path.
     */
    @POST("deeplink/v1/translate")
    suspend fun fetchFixedDeeplink(
        @Body deeplinkRequest: DeeplinkRequest
    ): DeeplinkResponse
}
