package cab.tallano.superapp.homepagernew.impl.data.network

import networkconfig.HeaderProvider
import scope.ApiScope
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import locationmodel.LocationRequest

/**
 * Retrofit service interface for the new home screen backend API.
 *
 * - [fetchHomeContent] — Fetches personalized home screen content
 * - [fetchVentureToken] — Fetches the token for the given ventures
 *
 * All endpoints use `@Url` for dynamic URL construction via [HeaderProvider.getBaseUrl].
 * The access token of [HeaderProvider.tokenAuthenticator] is added as a bearer `Authorization` header.
 */
public interface BalyNetworkNewHomePagerApiService {
    /**
     * Fetch home screen content.
     *
     * @param url Pre-composed full URL (baseUrl + "/passenger/superapp/personalized/v1/content").
     * @param locationRequest Location sent for personalization.
     * @param defaultHeaders Super app's default headers.
     * @return [BaseResponse] wrapping the home content response.
     */
    @POST("")
    public suspend fun fetchHomeContent(
        @Url url: String,
        @Body locationRequest: LocationRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class)
            .apply {
                // The header map is rebuilt on each call, so the current access token is used.
                // Without an authenticator or token, the request is sent with no Authorization
                // header.
                HeaderProvider.tokenAuthenticator?.let { authenticator ->
                    authenticator.accessToken?.let { token ->
                        put("Authorization", "Bearer $token")
                    }
                }
            },
    ): BaseResponse

    /**
     * Fetch the token for the given ventures.
     *
     * @param url Pre-composed full URL (baseUrl + "/passenger/superapp/v1/tokens").
     * @param ventureSlug The venture slug.
     * @param defaultHeaders Super app's default headers.
     * @return [BaseResponse] wrapping the token response.
     */
    @GET("")
    public suspend fun fetchVentureToken(
        @Url url: String,
        @Query("ventures", encoded = false) ventureSlug: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class)
            .apply {
                // With encoded = false, Retrofit percent-encodes reserved characters in the slug
                // before sending. Authorization is added the same way as for fetchHomeContent:
                // only when a token exists at call time.
                HeaderProvider.tokenAuthenticator?.let { authenticator ->
                    authenticator.accessToken?.let { token ->
                        put("Authorization", "Bearer $token")
                    }
                }
            },
    ): BaseResponse
}
