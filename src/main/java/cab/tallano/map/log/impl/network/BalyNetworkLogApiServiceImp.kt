/*
 * Implements LogApiService by forwarding each of its fourteen event calls to a wrapped
 * BalyNetworkLogApiService method of the same name. The class holds only that one reference and no
 * mutable state, so calls share nothing and need no set order. Whatever internal returns or throws
 * reaches the caller unchanged, because no method here catches exceptions.
 */
package cab.tallano.map.log.impl.network

import back.BackRequest
import cabopened.CabOpenedRequest
import currentlocation.CurrentLocationSelectedRequest
import oH.a_2
import pickupsuggestion.PickupSuggestionRequest
import recommendation.RecommendationRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url
import riderecommender.RideRecommenderRequest
import savedlocation.FavoriteItemSelectedRequest
import savedlocation.FrequentItemSelectedRequest
import search.CitySearchItemSelectedRequest
import search.GetCityItemSelectedRequest
import search.SearchFeedbackRequest
import search.SearchHistoryItemSelectedRequest
import search.SearchItemRequest
import tilepin.TilePinFixedRequest

/**
 * Hand-written counterpart of LogApiService. Every method passes its url, request and pritatec key to
 * internal unchanged and returns that result as is, including null. It adds no checks, retries or
 * defaults of its own.
 */
class BalyNetworkLogApiServiceImp(private val internal: BalyNetworkLogApiService) : LogApiService {
    @POST("")
    override fun frequentItemSelected(
        @Url url: String,
        @Body request: FrequentItemSelectedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2? {
        // pritatec is sent as the X-Api-Key header. A blank or wrong key is not checked here and is
        // handed on as given.
        return internal.frequentItemSelected(url, request, pritatec)
    }

    @POST("")
    override fun currentLocationSelected(
        @Url url: String,
        @Body request: CurrentLocationSelectedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2? {
        return internal.currentLocationSelected(url, request, pritatec)
    }

    @POST("")
    override fun searchFeedback(
        @Url url: String,
        @Body request: SearchFeedbackRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2? {
        return internal.searchFeedback(url, request, pritatec)
    }

    @POST("")
    override fun searchItem(
        @Url url: String,
        @Body request: SearchItemRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2? {
        return internal.searchItem(url, request, pritatec)
    }

    @POST("")
    override fun searchHistoryItemSelected(
        @Url url: String,
        @Body request: SearchHistoryItemSelectedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2? {
        return internal.searchHistoryItemSelected(url, request, pritatec)
    }

    /**
     * Despite its name, back is an ordinary logging POST like its neighbours, sending a
     * BackRequest body; it performs no navigation itself.
     */
    @POST("")
    override fun back(
        @Url url: String,
        @Body request: BackRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2? {
        return internal.back(url, request, pritatec)
    }

    @POST("")
    override fun favoriteItemSelected(
        @Url url: String,
        @Body request: FavoriteItemSelectedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2? {
        return internal.favoriteItemSelected(url, request, pritatec)
    }

    @POST("")
    override fun cabOpened(
        @Url url: String,
        @Body request: CabOpenedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2? {
        return internal.cabOpened(url, request, pritatec)
    }

    /**
     * getCityItemSelected and citySearchItemSelected take distinct request classes, so passing one
     * event's request to the other method fails to compile rather than posting the wrong body.
     */
    @POST("")
    override fun getCityItemSelected(
        @Url url: String,
        @Body request: GetCityItemSelectedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2? {
        return internal.getCityItemSelected(url, request, pritatec)
    }

    @POST("")
    override fun citySearchItemSelected(
        @Url url: String,
        @Body request: CitySearchItemSelectedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2? {
        return internal.citySearchItemSelected(url, request, pritatec)
    }

    @POST("")
    override fun tilePinFixed(
        @Url url: String,
        @Body request: TilePinFixedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2? {
        return internal.tilePinFixed(url, request, pritatec)
    }

    @POST("")
    override fun rideRecommender(
        @Url url: String,
        @Body request: RideRecommenderRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2? {
        return internal.rideRecommender(url, request, pritatec)
    }

    @POST("")
    override fun recommendation(
        @Url url: String,
        @Body request: RecommendationRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2? {
        return internal.recommendation(url, request, pritatec)
    }

    /**
     * Adding an event needs a method in LogApiService, a matching override here and a method of
     * the same name on BalyNetworkLogApiService, because each override forwards by name and the
     * compiler rejects any gap.
     */
    @POST("")
    override fun pickupSuggestion(
        @Url url: String,
        @Body request: PickupSuggestionRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2? {
        return internal.pickupSuggestion(url, request, pritatec)
    }
}
