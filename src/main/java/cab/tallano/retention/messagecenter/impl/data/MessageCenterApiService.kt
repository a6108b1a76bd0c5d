/*
 * Message-center contract: fetch the message list and mark messages as read by sending their IDs.
 * Each call suspends and returns a NetworkResult. BalyNetworkMessageCenterApiServiceImp implements
 * it with absolute URLs instead of these relative paths.
 */
package cab.tallano.retention.messagecenter.impl.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.requests.MessageIdsListDTO
import cab.tallano.core.data.model.responses.MessageCenterResponseDTO
import response.BaseResponse
import scope.ApiScope
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

@ApiScope
interface MessageCenterApiService {
    /**
     * The relative path has no leading slash, so Retrofit resolves it under the base URL's path.
     */
    @GET("api/v1/message/list")
    suspend fun getMessageList(): NetworkResult<NetworkErrorException, MessageCenterResponseDTO>

    @PUT("api/v1/message/read")
    suspend fun readMessage(
        @Body messageIdList: MessageIdsListDTO,
    ): NetworkResult<NetworkErrorException, BaseResponse>
}
