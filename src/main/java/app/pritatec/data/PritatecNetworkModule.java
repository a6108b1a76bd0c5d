/*
 * Keeps one ApiModule pointed at the pritatec endpoint. getEndpointUrls produces a key-to-URL map,
 * and initPritatecInstance takes the entry for key 4 from it. Dev builds may first pass that map
 * through EndpointPreferences. initPritatecInstance then builds a fresh module from that URL and
 * swaps it into pritatecInstance. PritatecUrlBuilder produces the relative query strings that are
 * sent through this module.
 */
package app.pritatec.data;

import android.location.Location;
import android.net.Uri;

import cab.snapp.passenger.data.models.PlaceLatLng;
import cab.snapp.passenger.data_access_layer.network.NetworkHeaderConfigurator;
import cab.tallano.passenger.data_access_layer.network.contracts.NetworkModuleContract;

import app.injection.BuildConfig;
import app.deeplink.FeatureFlags;
import app.dynamicendpoint.EndpointPreferences;
import app.http.ApiModule;
import app.http.RestClientFactory;
import app.passenger.search.apikey.ApiKeyProvider;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owns the ApiModule for the pritatec endpoint. It is built once in the constructor and rebuilt on
 * every network-modules signal.
 */
public final class PritatecNetworkModule{
  /**
   * Key of the base API URL in the getEndpointUrls map. Nothing in this class reads that entry
   * back.
   */
  public static final int BASE_KEY=1;
  /**
   * Map keys for getEndpointUrls. initPritatecInstance looks up the literal 4, so that literal must
   * stay equal to PRITATEC_KEY.
   */
  public static final int PRITATEC_KEY=4;
  /**
   * Holds no members. It exists only so the class exposes a Companion instance.
   */
  public static final PritatecNetworkModuleCompanion Companion=new PritatecNetworkModuleCompanion(null);
  /**
   * Consulted only when FeatureFlags.isDev() is true, to rewrite the endpoint map before a build.
   */
  public final EndpointPreferences dynamicEndpointsManager;
  /**
   * Builds a new ApiModule from a base URL and headers on each initPritatecInstance call.
   */
  public final RestClientFactory networkClient;
  /**
   * Replaced as a whole on each rebuild. Callers that already hold an older module keep using it.
   */
  public ApiModule pritatecInstance;

  // Both branches currently resolve to the same endpoints
  public final HashMap<Integer,String> getEndpointUrls(){
    // If the build config flag is null, the check below throws before any map is built.
    Boolean quicSupport=BuildConfig.QUIC_SUPPORT;
    Intrinsics.checkNotNullExpressionValue(quicSupport, "QUIC_SUPPORT");
    boolean booleanValue=quicSupport;
    Integer pritatecKey=4;
    Integer baseKey=1;
    return booleanValue
        ? MapsKt.hashMapOf(TuplesKt.to(baseKey, "https://api.ride.example/"),
        TuplesKt.to(pritatecKey, "https://map.ride.example/search/v1/place/"))
        : MapsKt.hashMapOf(TuplesKt.to(baseKey, "https://api.ride.example/"),
        TuplesKt.to(pritatecKey, "https://map.ride.example/search/v1/place/"));
  }

  /**
   * Rebuilds the client from scratch: get the endpoint map, apply dev overrides, build a module
   * for key 4, then store it. It is called once from the constructor and again on every network
   * signal.
   */
  public final void initPritatecInstance(){

    HashMap endpointUrls=getEndpointUrls();
    // In non-dev builds the hard-coded URLs are used unchanged.
    if(FeatureFlags.isDev()){

      endpointUrls=this.dynamicEndpointsManager.getFormattedEndpoint(endpointUrls);
    }

    // Only the PRITATEC_KEY entry is used. The BASE_KEY URL is built but ignored here.
    ApiModule pritatecInstance=this.networkClient.buildModule(networkconfig.HeaderProvider.rebase((String)endpointUrls.get(new Integer(4))), NetworkHeaderConfigurator.getPublicHeaders());
    // If buildModule returns null this throws before the assignment, so pritatecInstance keeps its
    // previous module.
    Intrinsics.checkNotNullExpressionValue(pritatecInstance, "networkClient.buildModul…rator.getPublicHeaders())");
    this.pritatecInstance=pritatecInstance;
  }

  /**
   * Throws UninitializedPropertyAccessException while pritatecInstance is null. The trailing
   * return is never reached because that helper always throws.
   */
  public final ApiModule getPritatecInstance(){

    ApiModule apiModule=this.pritatecInstance;
    if(apiModule!=null){

      return apiModule;
    }
    Intrinsics.throwUninitializedPropertyAccessException("pritatecInstance");
    return null;
  }

  /**
   * The null-check message names the third parameter "networkModules", not networkModuleContract.
   */
  public PritatecNetworkModule(RestClientFactory networkClient,EndpointPreferences dynamicEndpointsManager,NetworkModuleContract networkModuleContract){

    Intrinsics.checkNotNullParameter(networkClient, "networkClient");
    Intrinsics.checkNotNullParameter(dynamicEndpointsManager, "dynamicEndpointsManager");
    Intrinsics.checkNotNullParameter(networkModuleContract, "networkModules");
    this.networkClient=networkClient;
    this.dynamicEndpointsManager=dynamicEndpointsManager;
    // The fields are assigned first because initPritatecInstance reads them. Building before
    // subscribing gives a working client even if no signal ever arrives. The subscription is never
    // disposed.
    initPritatecInstance();
    networkModuleContract.getNetworkModulesSignals().subscribe(new NetworkSignalObserver(this));
  }

  /**
   * Each method returns a path relative to the module's base URL. Only userInput is URI-encoded.
   * Language, tokens, place ids, region and keys are appended as given.
   */
  public static final class PritatecUrlBuilder{

    /**
     * Relative path that all four log posts in PritatecDataLayer share.
     */
    public static final String pritatecLog="log";
    public static final PritatecUrlBuilder INSTANCE=new PritatecUrlBuilder();

    private PritatecUrlBuilder(){

    }

    /**
     * For "cafe", language "en", key K and origin 35.7, 51.4 this gives
     * autocomplete/json?input=cafe&key=K&language=en&origin=35.7,51.4.
     */
    public final String getGoogleAutoComplete(String userInput,String language,Location location,PlaceLatLng prevLocation,ApiKeyProvider keyProvider){


      Intrinsics.checkNotNullParameter(userInput, "userInput");
      Intrinsics.checkNotNullParameter(language, "language");
      Intrinsics.checkNotNullParameter(keyProvider, "apiKeyProvider");
      String url="autocomplete/json?input="+Uri.encode(userInput)+"&key="+keyProvider.getKey()+"&language="+language;
      if(location!=null){

        url=new StringBuilder().append(url).append("&origin=").append(location.getLatitude()).append(',').append(location.getLongitude()).toString();
      }
      if(prevLocation!=null){

        // The bias point is prevLocation, not the origin. The radius and strictbounds are only
        // added together with it.
        url=new StringBuilder().append(url).append("&location=").append(prevLocation.getLatitude()).append(',').append(prevLocation.getLongitude()).append("&radius=60000&strictbounds").toString();
      }
      return url;
    }

    /**
     * Gives details/json?placeid=P&language=L&region=R&key=K, with the parts in that fixed order.
     */
    public final String getGooglePlaceDetail(String placeId,String language,String region,ApiKeyProvider apiKeyProvider){
      Intrinsics.checkNotNullParameter(placeId, "placeId");
      Intrinsics.checkNotNullParameter(language, "language");
      Intrinsics.checkNotNullParameter(region, "region");
      Intrinsics.checkNotNullParameter(apiKeyProvider, "apiKeyProvider");
      String key=apiKeyProvider.getKey();

      StringBuilder sb=new StringBuilder();
      sb.append("details/json?placeid=");
      sb.append(placeId);
      sb.append("&language=");
      sb.append(language);
      sb.append("&region=");
      sb.append(region);
      sb.append("&key=");
      sb.append(key);
      String url=sb.toString();
      return url;
    }

    /**
     * A null location simply leaves off the location parameter.
     */
    public final String getPritatecAllCities(String language,Location location){

      Intrinsics.checkNotNullParameter(language, "language");

      String url=Intrinsics.stringPlus("cities?language=", language);
      if(location!=null){

        url=new StringBuilder().append(url).append("&location=").append(location.getLatitude()).append(',').append(location.getLongitude()).toString();
      }
      return url;
    }

    /**
     * There are three cases. With no location, only input, language and token are sent. With a
     * location but no placeLatLng, the location is sent as location. With both, placeLatLng
     * becomes location, the device position becomes user_location, and city_id is added unless
     * cityId is -1.
     */
    public final String getPritatecAutoComplete(String userInput,String language,Location location,String authToken,PlaceLatLng placeLatLng,int cityId){


      Intrinsics.checkNotNullParameter(userInput, "userInput");
      Intrinsics.checkNotNullParameter(language, "language");
      Intrinsics.checkNotNullParameter(authToken, "token");

      String url="autocomplete/json?input="+Uri.encode(userInput)+"&language="+language;
      if(location!=null){
        if(placeLatLng!=null){


          String sb=new StringBuilder().append(url).append("&location=").append(placeLatLng.getLatitude()).append(',').append(placeLatLng.getLongitude()).toString();
          url=new StringBuilder().append(sb).append("&user_location=").append(location.getLatitude()).append(',').append(location.getLongitude()).toString();
          // For example, cityId 12 appends &city_id=12.
          if(cityId!=-1){
            url+=Intrinsics.stringPlus("&city_id=", new Integer(cityId));
          }
        }else{


          url=new StringBuilder().append(url).append("&location=").append(location.getLatitude()).append(',').append(location.getLongitude()).toString();
        }
      }
      // The token is always the final parameter, whichever branch ran.
      url=url+"&token="+authToken;
      return url;
    }

    public final String getPritatecPlaceDetail(String placeId,String language,String authToken){

      Intrinsics.checkNotNullParameter(placeId, "placeId");
      Intrinsics.checkNotNullParameter(language, "language");
      Intrinsics.checkNotNullParameter(authToken, "token");
      // Region is fixed to IR, so the pritatec detail call cannot be asked for another region.
      String url="details/json?placeid="+placeId+"&language="+language+"&region=IR&token="+authToken;
      return url;
    }

    /**
     * A non-null location adds &location=lat,lng after language.
     */
    public final String getPritatecSearchCity(String userInput,String language,Location location){
      Intrinsics.checkNotNullParameter(userInput, "userInput");
      Intrinsics.checkNotNullParameter(language, "language");
      StringBuilder sb=new StringBuilder();
      sb.append("search/city?input=");
      sb.append(Uri.encode(userInput));
      sb.append("&language=");
      sb.append(language);

      String url=sb.toString();
      if(location!=null){

        url=new StringBuilder().append(url).append("&location=").append(location.getLatitude()).append(',').append(location.getLongitude()).toString();
      }
      return url;
    }
  }

/**
 * Stateless holder. The public constructor ignores its marker argument.
 */
public static final class PritatecNetworkModuleCompanion {
      private PritatecNetworkModuleCompanion() {
      }

      public PritatecNetworkModuleCompanion(DefaultConstructorMarker marker) {
            this();
        }
   }
}
