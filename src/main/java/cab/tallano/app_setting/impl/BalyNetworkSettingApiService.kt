/*
 * Retrofit interface that takes the full request URL as an argument, so the empty paths in the
 * annotations are never used; BalyNetworkSettingApiServiceImp builds those URLs. Each call made
 * without explicit headers gets the ApiScope default headers plus a bearer token when one exists.
 */
package cab.tallano.app_setting.impl

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import networkconfig.HeaderProvider
import response.BaseResponse
import network.NetworkRequestModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.Url
import cab.snapp.passenger.data_access_layer.network.responses.SettingsResponse as SettingsModel
import scope.ApiScope

internal interface BalyNetworkSettingApiService {
    @PATCH("")
    suspend fun changeSetting(
        @Url url: String,
        @Body tallanoNetworkRequestModel: NetworkRequestModel,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            // This default is evaluated on every call, so the token is read at request time; with
            // no token the Authorization header is left out.
            val accessToken = HeaderProvider.tokenAuthenticator?.accessToken
            if (accessToken != null) {
                put("Authorization", "Bearer $accessToken")
            }
        },
    ): NetworkResult<NetworkErrorException, BaseResponse>

    @GET("")
    suspend fun getSettings(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            // Same header rule as changeSetting.
            val accessToken = HeaderProvider.tokenAuthenticator?.accessToken
            if (accessToken != null) {
                put("Authorization", "Bearer $accessToken")
            }
        },
    ): NetworkResult<NetworkErrorException, SettingsModel>
}
