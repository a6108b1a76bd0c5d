/*
 * Declares the contract for posting map log events. Each method sends one typed request as the
 * POST body to a url the caller gives, puts the key in the X-Api-Key header and returns a nullable
 * a_2. The methods share one shape and differ only in name and request class. They return results
 * directly rather than as a Call, so an instance built by Retrofit needs a call adapter that can
 * produce a_2.
 */
package cab.tallano.map.log.impl.network

import X9.PassengerClass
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

@PassengerClass
interface LogApiService {

    @POST
    fun frequentItemSelected(
        @Url url: String,
        @Body request: FrequentItemSelectedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2?

    @POST
    fun currentLocationSelected(
        @Url url: String,
        @Body request: CurrentLocationSelectedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2?

    @POST
    fun searchFeedback(
        @Url url: String,
        @Body request: SearchFeedbackRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2?

    @POST
    fun searchItem(
        @Url url: String,
        @Body request: SearchItemRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2?

    @POST
    fun searchHistoryItemSelected(
        @Url url: String,
        @Body request: SearchHistoryItemSelectedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2?

    @POST
    fun back(
        @Url url: String,
        @Body request: BackRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2?

    @POST
    fun favoriteItemSelected(
        @Url url: String,
        @Body request: FavoriteItemSelectedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2?

    @POST
    fun cabOpened(
        @Url url: String,
        @Body request: CabOpenedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2?

    @POST
    fun getCityItemSelected(
        @Url url: String,
        @Body request: GetCityItemSelectedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2?

    @POST
    fun citySearchItemSelected(
        @Url url: String,
        @Body request: CitySearchItemSelectedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2?

    @POST
    fun tilePinFixed(
        @Url url: String,
        @Body request: TilePinFixedRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2?

    @POST
    fun rideRecommender(
        @Url url: String,
        @Body request: RideRecommenderRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2?

    @POST
    fun recommendation(
        @Url url: String,
        @Body request: RecommendationRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2?

    @POST
    fun pickupSuggestion(
        @Url url: String,
        @Body request: PickupSuggestionRequest,
        @Header("X-Api-Key") pritatec: String
    ): a_2?
}
