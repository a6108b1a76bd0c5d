/*
 * Implements VoucherPlatformApiService by joining the ApiScope base URL with a fixed voucher path.
 * It then hands the call to the URL-taking service, which adds the headers. Results are returned
 * unchanged.
 */
package cab.tallano.retention.voucherplatform.impl.data

import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.responses.GeneralVoucherResponse
import cab.snapp.passenger.data_access_layer.network.responses.VoucherCountResponse
import networkconfig.HeaderProvider
import retrofit2.http.GET
import retrofit2.http.Query

class BalyNetworkVoucherPlatformApiServiceImp(private val internal: BalyNetworkVoucherPlatformApiService) : VoucherPlatformApiService {
    @GET("")
    override suspend fun fetchVouchers(@Query("page") pageNumber: Int): NetworkResult<NetworkErrorException, GeneralVoucherResponse> {
        // The base URL is looked up on every call, so a changed ApiScope base URL applies from the
        // next request onward.
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/user/voucher"
        return internal.fetchVouchers(url = url, pageNumber = pageNumber)
    }

    @GET("")
    override suspend fun fetchVouchersCount(): NetworkResult<NetworkErrorException, VoucherCountResponse> {
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/user/voucher/unseen"
        return internal.fetchVouchersCount(url = url)
    }
}
