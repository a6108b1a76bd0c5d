/*
 * Declares the Retrofit contract for fetching user badges as V3 or V4 responses, both at the same
 * relative path with the version as a prefix. With encoded = true, apiVersion is inserted as
 * given, so a value such as "v3/" keeps its slash.
 */
package cab.tallano.retention.userbadging.data

import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.responses.UserBadgesResponseDTO
import cab.tallano.core.data.model.responses.UserBadgesV4ResponseDTO
import retrofit2.http.GET
import retrofit2.http.Path

@ApiScope
internal interface UserBadgingApiService {
    @GET("{apiVersion}user/badge")
    suspend fun getUserBadgesV3(
        @Path(value = "apiVersion", encoded = true) apiVersion: String,
    ): NetworkResult<NetworkErrorException, UserBadgesResponseDTO>


    @GET("{apiVersion}user/badge")
    suspend fun getUserBadgesV4(
        @Path(value = "apiVersion", encoded = true) apiVersion: String,
    ): NetworkResult<NetworkErrorException, UserBadgesV4ResponseDTO>
}
