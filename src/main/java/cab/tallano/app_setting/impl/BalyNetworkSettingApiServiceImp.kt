/*
 * Implements SettingApiService by building absolute URLs from the ApiScope base URL and passing
 * them to the URL-based interface, which adds the headers.
 */
package cab.tallano.app_setting.impl

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import networkconfig.HeaderProvider
import response.BaseResponse
import network.NetworkRequestModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import cab.snapp.passenger.data_access_layer.network.responses.SettingsResponse as SettingsModel
import scope.ApiScope

internal class BalyNetworkSettingApiServiceImp(private val internal: BalyNetworkSettingApiService) :
    SettingApiService {
    @PATCH("")
    override suspend fun changeSetting(
        @Path("key") key: String,
        @Path("value") value: String,
        @Body tallanoNetworkRequestModel: NetworkRequestModel,
    ): NetworkResult<NetworkErrorException, BaseResponse> {
        // Placeholders are filled by plain text replacement: key "lang" and value "en" give the
        // base URL plus "/v2/passenger/settings/lang/en".
        val changeSettingUrl = HeaderProvider.getBaseUrl(ApiScope::class) + "/v2/passenger/settings/{key}/{value}"

        // Only the URL and body are passed, so the interface's default headers apply.
        return internal.changeSetting(
            url = changeSettingUrl
                .replace("{key}", key)
                .replace("{value}", value),
            tallanoNetworkRequestModel = tallanoNetworkRequestModel,
        )
    }

    @GET("")
    override suspend fun getSettings(): NetworkResult<NetworkErrorException, SettingsModel> {
        // No placeholders here; the base URL plus "/v2/passenger/settings" is used as is.
        val getSettingsUrl = HeaderProvider.getBaseUrl(ApiScope::class) + "/v2/passenger/settings"

        return internal.getSettings(url = getSettingsUrl)
    }
}
