/*
 * Declares the two settings calls with relative paths: changing one setting by key and value with
 * a request body, and reading all settings. Each returns a NetworkResult holding either a
 * NetworkErrorException or the parsed body.
 */
package cab.tallano.app_setting.impl

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import response.BaseResponse
import network.NetworkRequestModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import cab.snapp.passenger.data_access_layer.network.responses.SettingsResponse as SettingsModel
import scope.ApiScope

@ApiScope
internal interface SettingApiService {
    /**
     * key and value fill the two path segments in order, so key "lang" and value "en" give
     * v2/passenger/settings/lang/en.
     */
    @PATCH(value = "v2/passenger/settings/{key}/{value}")
    suspend fun changeSetting(
        @Path("key") key: String,
        @Path("value") value: String,
        @Body tallanoNetworkRequestModel: NetworkRequestModel,
    ): NetworkResult<NetworkErrorException, BaseResponse>

    @GET(value = "v2/passenger/settings")
    suspend fun getSettings(): NetworkResult<NetworkErrorException, SettingsModel>
}
