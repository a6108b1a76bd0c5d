/*
 * Implements CabPriceApiService by building each endpoint's absolute URL from the ApiScope base
 * URL. It then delegates to BalyNetworkCabPriceApiService, whose default headers add the bearer
 * token.
 */
package cab.tallano.passenger.servicetypes.impl.price

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.ServiceTypeOptions
import cab.tallano.core.data.model.ServiceTypeOptionsRequestDTO
import cab.tallano.core.data.model.requests.price.newprice.NewPriceRequest
import cab.tallano.core.data.model.responses.price.newprice.NewPriceResponse
import networkconfig.HeaderProvider
import scope.ApiScope
import retrofit2.http.Body
import retrofit2.http.POST

internal class BalyNetworkCabPriceApiServiceImp(
    private val internal: BalyNetworkCabPriceApiService,
) : CabPriceApiService {
    @POST("")
    override suspend fun fetchServiceTypesOptions(
        @Body serviceTypesRequestDTO: ServiceTypeOptionsRequestDTO,
    ): NetworkResult<NetworkErrorException, ServiceTypeOptions> {
        // The base URL is read on each call and not stored, so the path becomes the base followed
        // by /v1/service-options.
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/v1/service-options"
        return internal.fetchServiceTypesOptions(url, serviceTypesRequestDTO)
    }
    @POST("")
    override suspend fun getNewPrice(
        @Body priceRequest: NewPriceRequest,
    ): NetworkResult<NetworkErrorException, NewPriceResponse> {
        // Pricing follows the same pattern: the base followed by /api/v3/price.
        val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/api/v3/price"
        return internal.getNewPrice(url, priceRequest)
    }
}
