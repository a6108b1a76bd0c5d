/*
 * Implements GuideApiService by building the full guide-info URL from the ApiScope base URL and
 * handing it to the Retrofit service. That service's default header argument then supplies the
 * headers and the bearer token.
 */
package cab.snapp.retention.snappguide.impl.data.network

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.core.data.model.retention.GuideResponse
import networkconfig.HeaderProvider
import retrofit2.http.GET
import scope.ApiScope

internal class BalyNetworkGuideApiServiceImp(private val internal: BalyNetworkGuideApiService) :
    GuideApiService {
    @GET("")
    override suspend fun fetchGuides(): NetworkResult<NetworkErrorException, GuideResponse> {
        val url: String = "${HeaderProvider.getBaseUrl(ApiScope::class)}/api/v1/guide/info"

        return internal.fetchGuides(url)
    }
}
