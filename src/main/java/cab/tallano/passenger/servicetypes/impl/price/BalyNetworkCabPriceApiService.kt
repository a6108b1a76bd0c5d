/*
 * Declares the two pricing POSTs, each taking a caller-supplied full URL and a request body.
 * BalyNetworkCabPriceApiServiceImp builds the URLs and relies on the default headers.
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
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

internal interface BalyNetworkCabPriceApiService {

    @POST
    suspend fun fetchServiceTypesOptions(
        @Url url: String,
        @Body serviceTypesRequestDTO: ServiceTypeOptionsRequestDTO,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            // Default headers come from the ApiScope set. Kotlin re-evaluates this on each call,
            // so a refreshed token is picked up, and a missing one sends no Authorization.
            HeaderProvider.tokenAuthenticator?.accessToken?.also { token -> this["Authorization"] = "Bearer $token" }
        },
    ): NetworkResult<NetworkErrorException, ServiceTypeOptions>

    @POST
    suspend fun getNewPrice(
        @Url url: String,
        @Body priceRequest: NewPriceRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.also { token -> this["Authorization"] = "Bearer $token" }
        },
    ): NetworkResult<NetworkErrorException, NewPriceResponse>
}
