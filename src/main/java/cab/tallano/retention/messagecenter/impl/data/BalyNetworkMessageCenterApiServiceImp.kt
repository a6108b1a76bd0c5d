/*
 * Implements MessageCenterApiService by building absolute URLs from HeaderProvider's ApiScope base
 * URL plus fixed paths, then delegating to BalyNetworkMessageCenterApiService. Headers are not
 * passed, so each delegated call uses the delegate's default header map, including the Bearer
 * token when one exists.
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
import retrofit2.http.PUT

class BalyNetworkMessageCenterApiServiceImp(
    private val internal: BalyNetworkMessageCenterApiService,
) : MessageCenterApiService {
    @GET("")
    override suspend fun getMessageList(): NetworkResult<NetworkErrorException, MessageCenterResponseDTO> {
        // The base URL is read on every call, so a change in HeaderProvider applies to the next
        // request.
        val url = HeaderProvider.getBaseUrl(ApiScope::class) + "/api/v1/message/list"
        return internal.getMessageList(url = url)
    }

    @PUT("")
    override suspend fun readMessage(
        @Body messageIdList: MessageIdsListDTO,
    ): NetworkResult<NetworkErrorException, BaseResponse> {
        val url = HeaderProvider.getBaseUrl(ApiScope::class) + "/api/v1/message/read"
        // Only url and body are passed, leaving defaultHeaders to its default.
        return internal.readMessage(
            url = url,
            messageIdList = messageIdList,
        )
    }
}
