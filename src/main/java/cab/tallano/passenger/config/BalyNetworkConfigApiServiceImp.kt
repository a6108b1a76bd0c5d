/*
 * Adapts ConfigApiService to BalyNetworkConfigApiService by turning each relative endpoint into an
 * absolute URL and forwarding it to the delegate. Each method reads the base URL from
 * HeaderProvider for the service tag that matches its endpoint and appends a fixed path. It passes
 * no header map of its own apart from the caller's extra headers, so the delegate's default
 * parameters supply the tag headers and any bearer token.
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
import retrofit2.http.Path

class BalyNetworkConfigApiServiceImp(internal: BalyNetworkConfigApiService) : ConfigApiService {
    val delegate: BalyNetworkConfigApiService = internal

    @POST("")
    override suspend fun getConfig(@Body passengerConfigRequest: PassengerConfigRequest): NetworkResult<NetworkErrorException, ConfigResponse> {
        // The base URL is read on every call, so a change in HeaderProvider applies to the next
        // request. The path starts with '/', so base "B" gives "B/v2/passenger/config", and a base
        // that ends in '/' would give a double slash.
        val url = "${HeaderProvider.getBaseUrl(serviceTag = ApiScope::class)}/v2/passenger/config"
        return delegate.getConfig(url, passengerConfigRequest)
    }

    @POST("")
    override fun getConfigObservable(@Body passengerConfigRequest: PassengerConfigRequest): Observable<ConfigResponse> {
        val url = "${HeaderProvider.getBaseUrl(serviceTag = ApiScope::class)}/v2/passenger/config"
        return delegate.getConfigObservable(url, passengerConfigRequest)
    }

    @POST("")
    override suspend fun getConfigWithOutAuth(
        @Body passengerConfigRequest: PassengerConfigRequest,
        @HeaderMap headers: Map<String, String>,
    ): NetworkResult<NetworkErrorException, ConfigResponse> {
        val url = "${HeaderProvider.getBaseUrl(serviceTag = ApiScope::class)}/v2/passenger/config"
        // Caller headers are passed on unchanged, and the delegate supplies the default headers.
        return delegate.getConfigWithOutAuth(url, passengerConfigRequest, headers)
    }

    @POST("")
    override fun getConfigWithOutAuthObservable(
        @Body passengerConfigRequest: PassengerConfigRequest,
        @HeaderMap headers: Map<String, String>,
    ): Observable<ConfigResponse> {
        val url = "${HeaderProvider.getBaseUrl(serviceTag = ApiScope::class)}/v2/passenger/config"
        return delegate.getConfigWithOutAuthObservable(url, passengerConfigRequest, headers)
    }

    @GET("")
    @Timeout(read = 2, unit = TimeUnit.SECONDS, write = -1)
    override suspend fun getTenantInfo(): JsonObject {
        // Uses TenantServiceTag for the base URL, the same tag the delegate uses for this call's
        // headers.
        val url = "${HeaderProvider.getBaseUrl(serviceTag = TenantServiceTag::class)}/v1/passenger/tenant-info"
        return delegate.getTenantInfo(url)
    }

    @PATCH("")
    override fun sendFingerPrints(@Path(value = "adId", encoded = false) adjustAdId: String): Observable<BaseResponse> {
        // Each {adId} marker is replaced by the raw id with no percent-encoding, so the id must
        // already be a valid path segment; "x1" gives ".../fingerprint/x1".
        val url = "${HeaderProvider.getBaseUrl(serviceTag = ApiScope::class)}/v2/passenger/fingerprint/{adId}"
            .replace("{adId}", adjustAdId)
        return delegate.sendFingerPrints(url)
    }

    @POST("")
    override suspend fun sendShieldData(@Body params: Map<String, Any?>): NetworkResult<NetworkErrorException, DeviceDetectorResponse> {
        val url = "${HeaderProvider.getBaseUrl(serviceTag = DeviceDetectorServiceTag::class)}/v1/device-detector/generate"
        return delegate.sendShieldData(url, params)
    }
}
