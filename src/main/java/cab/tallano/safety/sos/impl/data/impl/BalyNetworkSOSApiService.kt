/*
 * Declares Retrofit calls for the SOS endpoints in a form where the caller passes the full URL,
 * which the implementation class builds. Each method also takes a header map that defaults to the
 * scope's default headers, plus a Bearer token when one is available. Three calls suspend and
 * return NetworkResult, while the location call returns a raw Call that the caller must execute or
 * enqueue.
 */
package cab.tallano.safety.sos.impl.data.impl

import model.SosLocationRequest
import model.SosNoteRequest
import model.SosRequest
import model.SosRequestResult
import model.SosStatus
import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import networkconfig.HeaderProvider
import response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface BalyNetworkSOSApiService {
    @GET("")
    suspend fun getSosStatus(
        @Url url: String,
        @HeaderMap defaultHeaders: @JvmSuppressWildcards Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): NetworkResult<NetworkErrorException, SosStatus>

    /**
     * This method does not suspend. It returns a Call that sends nothing until the caller executes
     * or enqueues it.
     */
    @POST("")
    fun sendSosLocation(
        @Url url: String,
        @Body request: SosLocationRequest,
        @HeaderMap defaultHeaders: @JvmSuppressWildcards Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): Call<BaseResponse>

    /**
     * The note body is nullable and is handed to Retrofit unchanged.
     */
    @POST("")
    suspend fun sendSosNote(
        @Url url: String,
        @Body request: SosNoteRequest?,
        @HeaderMap defaultHeaders: @JvmSuppressWildcards Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * Posts the new SOS request to the collection URL and wraps the parsed result or the network
     * error in NetworkResult.
     */
    @POST("")
    suspend fun sendSosRequest(
        @Url url: String,
        @Body sosRequest: SosRequest?,
        @HeaderMap defaultHeaders: @JvmSuppressWildcards Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).also { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): NetworkResult<NetworkErrorException, SosRequestResult>
}
