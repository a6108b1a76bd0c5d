/*
 * Declares a driver-info call where the caller gives the full endpoint URL. Its header map
 * defaults to device-detector headers plus a bearer token when one exists.
 */
package cab.snapp.cab.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult

import cab.tallano.core.data.model.responses.DriverInfoResponse

import networkconfig.HeaderProvider

import servicetag.DeviceDetectorServiceTag

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

internal interface BalyNetworkCabDriverApiService {

    /**
     * The default map is built only when the argument is omitted. Authorization is set to "Bearer
     * " plus the token only when both lookups return non-null, and a map passed by the caller
     * skips this step.
     */
    @GET
    suspend fun getDriverExtraInfo(
        @Url url: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(DeviceDetectorServiceTag::class).also { headers ->
            HeaderProvider.getTokenAuthenticator()?.let { tokenProvider ->
                tokenProvider.getAccessToken()?.let { accessToken ->
                    headers["Authorization"] = "Bearer $accessToken"
                }
            }
        }
    ): NetworkResult<NetworkErrorException, DriverInfoResponse>

}
