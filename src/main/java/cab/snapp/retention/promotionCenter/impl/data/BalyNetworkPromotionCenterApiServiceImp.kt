/*
 * Implements the relative-path promotion center API by delegating to the URL-taking interface. It
 * builds each absolute URL from the ApiScope base URL on every call, so a changed base URL applies
 * to the next request. The internal interface's defaults supply the headers.
 */
package cab.snapp.retention.promotionCenter.impl.data

import networkconfig.HeaderProvider
import scope.ApiScope
import retrofit2.http.GET
import retrofit2.http.Query

class BalyNetworkPromotionCenterApiServiceImp(private val internal: BalyNetworkPromotionCenterApiService) :
    PromotionCenterApiService {
    @GET("")
    override suspend fun promotionCenterUnseenCount() = internal.promotionCenterUnseenCount("${HeaderProvider.getBaseUrl(ApiScope::class)}/vouchercenter/v1/user/unseenCount")

    @GET("")
    override suspend fun promotionsList(@Query(value = "catid", encoded = false) categoryId: Long) =
        internal.promotionsList(
            url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/vouchercenter/v1/user/list",
            categoryId = categoryId,
        )
}
