/*
 * Declares the voucher list call, which is paged by the page query parameter, and the
 * unseen-voucher count call. Each returns a NetworkResult that holds either the parsed response or
 * a NetworkErrorException.
 */
package cab.tallano.retention.voucherplatform.impl.data

import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.responses.GeneralVoucherResponse
import cab.snapp.passenger.data_access_layer.network.responses.VoucherCountResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * ApiScope is also the key the implementation uses to look up its base URL.
 */
@ApiScope
interface VoucherPlatformApiService {
    @GET("v2/passenger/user/voucher")
    suspend fun fetchVouchers(@Query("page") pageNumber: Int): NetworkResult<NetworkErrorException, GeneralVoucherResponse>

    @GET("v2/passenger/user/voucher/unseen")
    suspend fun fetchVouchersCount(): NetworkResult<NetworkErrorException, VoucherCountResponse>
}
