/*
 * Adapts BalyNetworkHomeApiService to the HomeApiService contract by adding the full request
 * address to each call. Every method reads the base URL for ServiceAnnotation from HeaderProvider
 * at call time and appends the same card path. Section, size, accuracy and the location body are
 * forwarded unchanged, so the section value and the method chosen alone decide what the server
 * returns and how it is decoded.
 */
package cab.tallano.superapp.home.impl.data.network

import location.LocationRequest
import X9.ServiceAnnotation
import networkconfig.HeaderProvider
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The wrapped Retrofit service does the HTTP work, including the auth headers. This class keeps no
 * state beyond that reference.
 */
class BalyNetworkHomeApiServiceImp(private val internal: BalyNetworkHomeApiService) : HomeApiService {

    /**
     * The four-argument call resolves to the overload that takes a LocationRequest body. For a
     * base URL B, it posts to B/passenger/superapp/v2/card.
     */
    @POST("")
    override suspend fun fetchSmallCards(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Body locationRequest: LocationRequest,
    ) = internal.fetchSmallCards("${HeaderProvider.getBaseUrl(ServiceAnnotation::class)}/passenger/superapp/v2/card", sectionName, size, locationRequest)

    @POST("")
    override suspend fun fetchMediumCards(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Body locationRequest: LocationRequest,
    ) = internal.fetchMediumCards("${HeaderProvider.getBaseUrl(ServiceAnnotation::class)}/passenger/superapp/v2/card", sectionName, size, locationRequest)

    /**
     * Five arguments select the body-carrying overload. The non-null section widens to the
     * internal String? parameter, so section is always sent here.
     */
    @POST("")
    override suspend fun fetchRideRecommendV1(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @Body locationRequest: LocationRequest,
    ) = internal.fetchRideRecommendV1("${HeaderProvider.getBaseUrl(ServiceAnnotation::class)}/passenger/superapp/v2/card", sectionName, size, accuracy, locationRequest)

    @POST("")
    override suspend fun fetchRideRecommendV2(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @Body locationRequest: LocationRequest,
    ) = internal.fetchRideRecommendV2("${HeaderProvider.getBaseUrl(ServiceAnnotation::class)}/passenger/superapp/v2/card", sectionName, size, accuracy, locationRequest)

    /**
     * With no location argument, the call resolves to the bodyless overload, so the same endpoint
     * is hit without location data.
     */
    @POST("")
    override suspend fun fetchSmallCards(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
    ) = internal.fetchSmallCards("${HeaderProvider.getBaseUrl(ServiceAnnotation::class)}/passenger/superapp/v2/card", sectionName, size)

    @POST("")
    override suspend fun fetchMediumCards(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
    ) = internal.fetchMediumCards("${HeaderProvider.getBaseUrl(ServiceAnnotation::class)}/passenger/superapp/v2/card", sectionName, size)

    @POST("")
    override suspend fun fetchRideRecommendV1(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
    ) = internal.fetchRideRecommendV1("${HeaderProvider.getBaseUrl(ServiceAnnotation::class)}/passenger/superapp/v2/card", sectionName, size, accuracy)

    @POST("")
    override suspend fun fetchRideRecommendV2(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
    ) = internal.fetchRideRecommendV2("${HeaderProvider.getBaseUrl(ServiceAnnotation::class)}/passenger/superapp/v2/card", sectionName, size, accuracy)
}
