/*
 * Declares Retrofit calls that take their full URL from the caller through @Url, so the empty path
 * in each method annotation is not used as the address. Header maps are default parameter values,
 * evaluated again on every call that omits them. HeaderProvider builds the defaults for the given
 * service tag, and the authenticated variants add a Bearer Authorization header when an access
 * token exists at that moment. BalyNetworkConfigApiServiceImp builds the URLs and relies on these
 * defaults, so it never builds headers itself.
 */
package cab.tallano.passenger.config

import io.reactivex.Observable
import scope.ApiScope
import servicetag.DeviceDetectorServiceTag
import servicetag.TenantServiceTag
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.requests.PassengerConfigRequest
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse
import com.google.gson.JsonObject
import networkconfig.HeaderProvider
import response.BaseResponse
import timeout.Timeout
import devicedetector.DeviceDetectorResponse
import java.util.concurrent.TimeUnit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

// Callers pass the full URL; default headers come from the service tag, plus the bearer token where needed.
interface BalyNetworkConfigApiService {

    @POST("")
    suspend fun getConfig(
        @Url url: String,
        @Body passengerConfigRequest: PassengerConfigRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(
            serviceTag = ApiScope::class,
        ).apply {
            // Skipped when there is no authenticator or no token, and the request then goes out
            // with only the tag defaults; a token "abc" becomes "Bearer abc".
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): NetworkResult<NetworkErrorException, ConfigResponse>

    /**
     * This is the same request as getConfig, but returned as Observable instead of being suspended.
     */
    @POST("")
    fun getConfigObservable(
        @Url url: String,
        @Body passengerConfigRequest: PassengerConfigRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(
            serviceTag = ApiScope::class,
        ).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): Observable<ConfigResponse>

    /**
     * Sends two header maps, the caller's headers and the tag defaults, and adds no Authorization
     * entry here.
     */
    @POST("")
    suspend fun getConfigWithOutAuth(
        @Url url: String,
        @Body passengerConfigRequest: PassengerConfigRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(
            serviceTag = ApiScope::class,
        ),
    ): NetworkResult<NetworkErrorException, ConfigResponse>

    @POST("")
    fun getConfigWithOutAuthObservable(
        @Url url: String,
        @Body passengerConfigRequest: PassengerConfigRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(
            serviceTag = ApiScope::class,
        ),
    ): Observable<ConfigResponse>

    /**
     * Headers come from TenantServiceTag rather than ApiScope, and the Timeout annotation limits
     * reads to 2 seconds.
     */
    @GET("")
    @Timeout(read = 2, unit = TimeUnit.SECONDS, write = -1)
    suspend fun getTenantInfo(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(
            serviceTag = TenantServiceTag::class,
        ).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): JsonObject

    /**
     * PATCH with no body; the ad id travels only inside the URL the caller builds.
     */
    @PATCH("")
    fun sendFingerPrints(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(
            serviceTag = ApiScope::class,
        ).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): Observable<BaseResponse>

    /**
     * The body is an arbitrary map whose values may be null; default headers come from
     * DeviceDetectorServiceTag.
     */
    @POST("")
    suspend fun sendShieldData(
        @Url url: String,
        @Body params: Map<String, Any?>,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(
            serviceTag = DeviceDetectorServiceTag::class,
        ).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): NetworkResult<NetworkErrorException, DeviceDetectorResponse>
}
