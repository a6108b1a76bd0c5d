/*
 * Declares the guide-info fetch, returning a NetworkResult that holds either a
 * NetworkErrorException or a GuideResponse.
 */
package cab.snapp.retention.snappguide.impl.data.network

import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.core.data.model.retention.GuideResponse
import retrofit2.http.GET

@ApiScope
interface GuideApiService {
    @GET("api/v1/guide/info")
    suspend fun fetchGuides(): NetworkResult<NetworkErrorException, GuideResponse>
}
