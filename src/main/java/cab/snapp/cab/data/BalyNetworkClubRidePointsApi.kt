package cab.snapp.cab.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult

import cab.tallano.core.data.model.responses.ClubRidePointsResponse

import networkconfig.HeaderProvider

import servicetag.ClubApiServiceTag

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

internal interface BalyNetworkClubRidePointsApi {

    /**
     * A fresh default is built for each call: default headers for ClubApiServiceTag, plus a Bearer
     * Authorization only when both an authenticator and a token exist. Otherwise that header is
     * absent.
     */
    @GET
    suspend fun fetchRidePoints(
        @Url url: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ClubApiServiceTag::class).also { headers ->
            HeaderProvider.getTokenAuthenticator()?.let { tokenProvider ->
                tokenProvider.getAccessToken()?.let { accessToken ->
                    headers["Authorization"] = "Bearer $accessToken"
                }
            }
        }
    ): NetworkResult<NetworkErrorException, ClubRidePointsResponse>

}
