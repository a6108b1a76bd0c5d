/*
 * Every request method follows the same path: PritatecUrlBuilder turns the arguments into a
 * relative URL, the current ApiModule wraps it in a GET or POST builder, and the inherited
 * createNetworkObservable turns that builder into the returned Observable. Pritatec lookups carry
 * the account's auth token in the query. The Google lookups carry the key from ApiKeyProvider
 * instead. The four log methods differ only in the request body they post to the "log" path.
 */
package app.pritatec.data;

import android.location.Location;

import cab.snapp.passenger.data.models.PlaceLatLng;
import cab.snapp.passenger.data_access_layer.core.AbsDataLayer;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import app.account.TallanoAccountManager;
import app.passenger.search.apikey.ApiKeyProvider;
import app.passenger.search.model.CitySearchResponse;
import app.passenger.search.model.GooglePredictionResponse;
import app.passenger.search.model.PlaceDetailResponse;
import app.tallano.geo.model.SearchResultResponse;
import app.pritatec.request.SelectCityLogRequest;
import app.pritatec.request.SelectCurrentCityLogRequest;
import app.pritatec.request.SelectedItemLogRequest;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds Rx Observables for city, autocomplete and place lookups and for log posts. Every call
 * reads the client from PritatecNetworkModule afresh, so a client rebuilt after a network signal is
 * used from the next request on. All methods are synchronized on this instance, so only one
 * request is built at a time.
 */
public final class PritatecDataLayer extends AbsDataLayer{
  /**
   * Supplies the key that goes into the two Google URLs. Pritatec lookups and log posts never read
   * it.
   */
  public final ApiKeyProvider googleMapApiKeyProvider;
  /**
   * Read through getPritatecInstance on each call. That getter throws if no client has been built,
   * but the PritatecNetworkModule constructor builds one before it returns.
   */
  public final PritatecNetworkModule networkModules;
  /**
   * Its auth token becomes the token= parameter. The URL builders reject a null token through
   * checkNotNullParameter, so a missing token fails the call before any request is created.
   */
  public final TallanoAccountManager accountManager;

  /**
   * Only checks that error is non-null. The identifier is ignored and the error is not forwarded
   * anywhere.
   */
  @Override
  public void onDataSourceError(int identifier,Throwable error){

    Intrinsics.checkNotNullParameter(error, "error");
  }

  /**
   * Emissions are neither stored nor relayed by this layer.
   */
  @Override
  public <T extends Object> void onDataSourceEmit(int identifier,T t){}

  /**
   * With language "fa" and a location at 35.7, 51.4 the URL is
   * cities?language=fa&location=35.7,51.4. With a null location the location parameter is dropped.
   * Like searchCity, this GET sets a JSON content-type header and an explicit null body.
   */
  public synchronized Observable<CitySearchResponse> getAllCities(String language,Location location){

    Intrinsics.checkNotNullParameter(language, "language");
    String url=PritatecNetworkModule.PritatecUrlBuilder.INSTANCE.getPritatecAllCities(language, location);
    Observable<CitySearchResponse> createNetworkObservable=createNetworkObservable(this.networkModules.getPritatecInstance().GET(url, CitySearchResponse.class).addHeader("content-type", "application/json").setPostBody(null));
    Intrinsics.checkNotNullExpressionValue(createNetworkObservable, "createNetworkObservable(builder)");
    return createNetworkObservable;
  }

  /**
   * cityId -1 means the city is not sent. placeLatLng and cityId only take effect when location is
   * also non-null (see getPritatecAutoComplete). Unlike the city calls, no content-type header is
   * added here.
   */
  public synchronized Observable<SearchResultResponse> getAutoCompletePredictions(String userInput,String language,Location location,PlaceLatLng placeLatLng,int cityId){

    Intrinsics.checkNotNullParameter(userInput, "userInput");
    Intrinsics.checkNotNullParameter(language, "language");
    String url=PritatecNetworkModule.PritatecUrlBuilder.INSTANCE.getPritatecAutoComplete(userInput, language, location, this.accountManager.getAuthToken(), placeLatLng, cityId);
    Observable<SearchResultResponse> createNetworkObservable=createNetworkObservable(this.networkModules.getPritatecInstance().GET(url, SearchResultResponse.class));
    Intrinsics.checkNotNullExpressionValue(createNetworkObservable, "createNetworkObservable(builder)");
    return createNetworkObservable;
  }

  /**
   * A non-null placeLatLng limits results to a 60000 radius around it with strictbounds. A
   * non-null location is sent as origin.
   */
  public synchronized Observable<GooglePredictionResponse> getGoogleAutoCompletePredictions(String userInput,String language,Location location,PlaceLatLng placeLatLng){

    Intrinsics.checkNotNullParameter(userInput, "userInput");
    Intrinsics.checkNotNullParameter(language, "language");
    // The Google path is relative and goes out through the same client that was built on the pritatec
    // endpoint.
    String googleAutoComplete=PritatecNetworkModule.PritatecUrlBuilder.INSTANCE.getGoogleAutoComplete(userInput, language, location, placeLatLng, this.googleMapApiKeyProvider);
    Observable<GooglePredictionResponse> createNetworkObservable=createNetworkObservable(this.networkModules.getPritatecInstance().GET(googleAutoComplete, GooglePredictionResponse.class));
    Intrinsics.checkNotNullExpressionValue(createNetworkObservable, "createNetworkObservable(builder)");
    return createNetworkObservable;
  }

  /**
   * The placeId, language and region go into the query exactly as given, with no encoding.
   */
  public synchronized Observable<PlaceDetailResponse> getGooglePlaceDetails(String placeId,String language,String region){

    Intrinsics.checkNotNullParameter(placeId, "placeId");
    Intrinsics.checkNotNullParameter(language, "language");
    Intrinsics.checkNotNullParameter(region, "region");
    // region is passed through as given. The pritatec detail call below always sends IR instead.
    String googlePlaceDetail=PritatecNetworkModule.PritatecUrlBuilder.INSTANCE.getGooglePlaceDetail(placeId, language, region, this.googleMapApiKeyProvider);
    Observable<PlaceDetailResponse> createNetworkObservable=createNetworkObservable(this.networkModules.getPritatecInstance().GET(googlePlaceDetail, PlaceDetailResponse.class));
    Intrinsics.checkNotNullExpressionValue(createNetworkObservable, "createNetworkObservable(builder)");
    return createNetworkObservable;
  }

  /**
   * The token comes from the account manager at call time, so a token refreshed between calls is
   * picked up automatically.
   */
  public synchronized Observable<PlaceDetailResponse> getPlaceDetails(String placeId,String language){

    Intrinsics.checkNotNullParameter(placeId, "placeId");
    Intrinsics.checkNotNullParameter(language, "language");
    String url=PritatecNetworkModule.PritatecUrlBuilder.INSTANCE.getPritatecPlaceDetail(placeId, language, this.accountManager.getAuthToken());
    Observable<PlaceDetailResponse> createNetworkObservable=createNetworkObservable(this.networkModules.getPritatecInstance().GET(url, PlaceDetailResponse.class));
    Intrinsics.checkNotNullExpressionValue(createNetworkObservable, "createNetworkObservable(builder)");
    return createNetworkObservable;
  }

  /**
   * The body serialises action 3 and the given city_id. The same instance is created, filled and
   * posted within this call, so no state is shared between log calls.
   */
  public synchronized Observable<SnappNetworkResponseModel> logPritatecSelectCity(int cityId){

    SelectCityLogRequest pritatecTestData=new SelectCityLogRequest();
    pritatecTestData.setCityId(cityId);

    Observable<SnappNetworkResponseModel> createNetworkObservable=createNetworkObservable(this.networkModules.getPritatecInstance().POST(PritatecNetworkModule.PritatecUrlBuilder.pritatecLog, SnappNetworkResponseModel.class).setPostBody(pritatecTestData));
    Intrinsics.checkNotNullExpressionValue(createNetworkObservable, "createNetworkObservable(builder)");
    return createNetworkObservable;
  }

  /**
   * The body holds only action 4. There is no argument because nothing else is sent.
   */
  public synchronized Observable<SnappNetworkResponseModel> logPritatecSelectCurrentCity(){

    SelectCurrentCityLogRequest selectCurrentCityLogRequest=new SelectCurrentCityLogRequest();

    Observable<SnappNetworkResponseModel> createNetworkObservable=createNetworkObservable(this.networkModules.getPritatecInstance().POST(PritatecNetworkModule.PritatecUrlBuilder.pritatecLog, SnappNetworkResponseModel.class).setPostBody(selectCurrentCityLogRequest));
    Intrinsics.checkNotNullExpressionValue(createNetworkObservable, "createNetworkObservable(builder)");
    return createNetworkObservable;
  }

  /**
   * Only the destination field of SelectedItemLogRequest is set here.
   * logPritatecSelectedOriginItem posts the same body type to the same path with the origin field
   * set instead.
   */
  public synchronized Observable<SnappNetworkResponseModel> logPritatecSelectedDestinationItem(String destinationUuid){

    SelectedItemLogRequest pritatecTestData=new SelectedItemLogRequest();
    pritatecTestData.setDestination_uuid(destinationUuid);

    Observable<SnappNetworkResponseModel> createNetworkObservable=createNetworkObservable(this.networkModules.getPritatecInstance().POST(PritatecNetworkModule.PritatecUrlBuilder.pritatecLog, SnappNetworkResponseModel.class).setPostBody(pritatecTestData));
    Intrinsics.checkNotNullExpressionValue(createNetworkObservable, "createNetworkObservable(builder)");
    return createNetworkObservable;
  }

  public synchronized Observable<SnappNetworkResponseModel> logPritatecSelectedOriginItem(String originUuid){

    SelectedItemLogRequest pritatecTestData=new SelectedItemLogRequest();
    pritatecTestData.setOrigin_uuid(originUuid);

    Observable<SnappNetworkResponseModel> createNetworkObservable=createNetworkObservable(this.networkModules.getPritatecInstance().POST(PritatecNetworkModule.PritatecUrlBuilder.pritatecLog, SnappNetworkResponseModel.class).setPostBody(pritatecTestData));
    Intrinsics.checkNotNullExpressionValue(createNetworkObservable, "createNetworkObservable(builder)");
    return createNetworkObservable;
  }

  /**
   * Only userInput is URI-encoded. For example, "Tehran Pars" with language "en" and no location
   * gives search/city?input=Tehran%20Pars&language=en.
   */
  public synchronized Observable<CitySearchResponse> searchCity(String userInput,String language,Location location){

    Intrinsics.checkNotNullParameter(userInput, "userInput");
    Intrinsics.checkNotNullParameter(language, "language");


    String url = PritatecNetworkModule.PritatecUrlBuilder.INSTANCE.getPritatecSearchCity(userInput, language, location);

    Observable<CitySearchResponse> createNetworkObservable=createNetworkObservable(networkModules.getPritatecInstance().GET(url, CitySearchResponse.class)
            .addHeader("content-type", "application/json").setPostBody(null));
    Intrinsics.checkNotNullExpressionValue(createNetworkObservable, "createNetworkObservable(builder)");
    return createNetworkObservable;
  }

  /**
   * Called by the injector. Each dependency is checked for null before it is stored, so a missing
   * binding fails here rather than on the first request.
   */
  @Inject
  public PritatecDataLayer(TallanoAccountManager tallanoAccountManager,PritatecNetworkModule networkModules,ApiKeyProvider googleMapApiKeyProvider){

    super();
    Intrinsics.checkNotNullParameter(tallanoAccountManager, "tallanoAccountManager");
    Intrinsics.checkNotNullParameter(networkModules, "networkModules");
    Intrinsics.checkNotNullParameter(googleMapApiKeyProvider, "googleMapApiKeyProvider");
    this.accountManager=tallanoAccountManager;
    this.networkModules=networkModules;
    this.googleMapApiKeyProvider=googleMapApiKeyProvider;
  }
}
