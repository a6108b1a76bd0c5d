/*
 * Declares the passenger config, tenant info, fingerprint and device-detector endpoints as
 * Retrofit calls with relative paths under ApiScope. BalyNetworkConfigApiServiceImp implements it
 * and maps each path onto an absolute URL for BalyNetworkConfigApiService.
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
import response.BaseResponse
import timeout.Timeout
import devicedetector.DeviceDetectorResponse
import java.util.concurrent.TimeUnit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

@ApiScope
interface ConfigApiService {

    @POST("v2/passenger/config")
    suspend fun getConfig(
        @Body passengerConfigRequest: PassengerConfigRequest,
    ): NetworkResult<NetworkErrorException, ConfigResponse>

    @POST("v2/passenger/config")
    fun getConfigObservable(
        @Body passengerConfigRequest: PassengerConfigRequest,
    ): Observable<ConfigResponse>

    /**
     * The headers passed in apply to this request only.
     */
    @POST("v2/passenger/config")
    suspend fun getConfigWithOutAuth(
        @Body passengerConfigRequest: PassengerConfigRequest,
        @HeaderMap headers: Map<String, String>,
    ): NetworkResult<NetworkErrorException, ConfigResponse>

    @POST("v2/passenger/config")
    fun getConfigWithOutAuthObservable(
        @Body passengerConfigRequest: PassengerConfigRequest,
        @HeaderMap headers: Map<String, String>,
    ): Observable<ConfigResponse>

    /**
     * This method-level tag differs from the interface's ApiScope, and the Imp also resolves this
     * endpoint's base URL from TenantServiceTag.
     */
    @TenantServiceTag
    @GET("v1/passenger/tenant-info")
    @Timeout(read = 2, unit = TimeUnit.SECONDS)
    suspend fun getTenantInfo(): JsonObject

    /**
     * Retrofit substitutes adId into the path and percent-encodes it by default.
     */
    @PATCH("v2/passenger/fingerprint/{adId}")
    fun sendFingerPrints(
        @Path("adId") adjustAdId: String,
    ): Observable<BaseResponse>

    /**
     * Tagged with DeviceDetectorServiceTag, and the Imp takes this endpoint's base URL from that
     * tag.
     */
    @DeviceDetectorServiceTag
    @POST("v1/device-detector/generate")
    suspend fun sendShieldData(
        @Body params: Map<String, Any?>,
    ): NetworkResult<NetworkErrorException, DeviceDetectorResponse>
}
