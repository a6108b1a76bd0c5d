/*
 * Declares the service-option and price POSTs on relative paths. BalyNetworkCabPriceApiServiceImp
 * implements it with ApiScope-based absolute URLs.
 */
package cab.tallano.passenger.servicetypes.impl.price

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.ServiceTypeOptions
import cab.tallano.core.data.model.ServiceTypeOptionsRequestDTO
import cab.tallano.core.data.model.requests.price.newprice.NewPriceRequest
import cab.tallano.core.data.model.responses.price.newprice.NewPriceResponse
import scope.ApiScope
import retrofit2.http.Body
import retrofit2.http.POST

@ApiScope
internal interface CabPriceApiService {
    /**
     * These are relative paths without a leading slash, so Retrofit appends them to the base URL's
     * path.
     */
    @POST("v1/service-options")
    suspend fun fetchServiceTypesOptions(
        @Body serviceTypesRequestDTO: ServiceTypeOptionsRequestDTO,
    ): NetworkResult<NetworkErrorException, ServiceTypeOptions>

    @POST("api/v3/price")
    suspend fun getNewPrice(
        @Body priceRequest: NewPriceRequest,
    ): NetworkResult<NetworkErrorException, NewPriceResponse>
}
