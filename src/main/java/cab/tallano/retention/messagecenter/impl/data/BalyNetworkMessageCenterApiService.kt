/*
 * Retrofit interface whose endpoints take a full URL at call time through @Url, so the empty path
 * annotations are never used as paths. Each call's default header map starts from HeaderProvider's
 * defaults for ApiScope. A Bearer Authorization header is added only when an access token is
 * available. Both calls suspend and return a NetworkResult holding either a NetworkErrorException
 * or the response DTO.
 */
package cab.tallano.retention.messagecenter.impl.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.requests.MessageIdsListDTO
import cab.tallano.core.data.model.responses.MessageCenterResponseDTO
import networkconfig.HeaderProvider
import response.BaseResponse
import scope.ApiScope
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Url

interface BalyNetworkMessageCenterApiService {
    @GET("")
    suspend fun getMessageList(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
                // Kotlin evaluates this default for each call, so the current token is read per
                // request. With no authenticator or no token, the Authorization header is omitted.
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                    put("Authorization", "Bearer $accessToken")
                }
            },
    ): NetworkResult<NetworkErrorException, MessageCenterResponseDTO>

    /**
     * Same header rule as getMessageList. The MessageIdsListDTO is sent as the request body.
     */
    @PUT("")
    suspend fun readMessage(
        @Url url: String,
        @Body messageIdList: MessageIdsListDTO,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                    put("Authorization", "Bearer $accessToken")
                }
            },
    ): NetworkResult<NetworkErrorException, BaseResponse>
}
