/*
 * Retrofit calls for the voucher list and the unseen-voucher count that take the full request
 * address at call time. Each call builds its own header map from the ApiScope default headers plus
 * the current access token. The implementation class below supplies the URLs and relies on these
 * default header maps.
 */
package cab.tallano.retention.voucherplatform.impl.data

import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.responses.GeneralVoucherResponse
import cab.snapp.passenger.data_access_layer.network.responses.VoucherCountResponse
import networkconfig.HeaderProvider
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

interface BalyNetworkVoucherPlatformApiService {
    @GET("")
    suspend fun fetchVouchers(@Url url: String, @Query("page") pageNumber: Int, @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
        // This map is built again on each call that leaves out the header argument; when no access
        // token exists, no Authorization header is added.
        val token = HeaderProvider.tokenAuthenticator?.accessToken
        if (token != null) {
            put("Authorization", "Bearer $token")
        }
    }): NetworkResult<NetworkErrorException, GeneralVoucherResponse>

    @GET("")
    suspend fun fetchVouchersCount(@Url url: String, @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
        val token = HeaderProvider.tokenAuthenticator?.accessToken
        if (token != null) {
            put("Authorization", "Bearer $token")
        }
    }): NetworkResult<NetworkErrorException, VoucherCountResponse>
}
