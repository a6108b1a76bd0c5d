/*
 * Retrofit contract for the promotion center: the count of unseen vouchers, and the voucher list
 * for one category sent as the catid query parameter. The paths have no leading slash, so Retrofit
 * resolves them against its base URL and keeps any path the base URL already has.
 */
package cab.snapp.retention.promotionCenter.impl.data

import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.core.data.model.responses.PromotionCenterResponseDto
import cab.tallano.core.data.model.responses.UnseenVouchersResponse
import retrofit2.http.GET
import retrofit2.http.Query

@ApiScope
interface PromotionCenterApiService {
    @GET("vouchercenter/v1/user/unseenCount")
    suspend fun promotionCenterUnseenCount(): NetworkResult<NetworkErrorException, UnseenVouchersResponse>

    @GET("vouchercenter/v1/user/list")
    suspend fun promotionsList(
        @Query(value = "catid", encoded = false) categoryId: Long,
    ): NetworkResult<NetworkErrorException, PromotionCenterResponseDto>
}
