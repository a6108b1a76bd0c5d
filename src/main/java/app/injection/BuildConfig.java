package app.injection;

public final class BuildConfig {
  public static final String APPLICATION_ID = "app.ridehail.passenger";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 80;

  public static final String VERSION_NAME = "1.1.0";

  public static final String HOSTNAME = "passenger.example";

  public static final boolean DEBUG = false;

  public static final String tallanoApi = "https://api.ridehail.example/";

  public static final String tallanoApiQuic = "https://api.ridehail.example/";

  public static final String frequentLocationApi = "https://frequent-pins-api.apps.internal.eu-central-1.cloud.ridehail.example/";

  public static final String frequentLocationApiQuic = "https://frequent-pins-api.apps.internal.eu-central-1.cloud.ridehail.example/";

  public static final String homePageApi = "https://api.ridehail.example/homepage/";

  public static final String homePageApiQuic = "https://api.ridehail.example/homepage/";

  public static final String blackGateApi = "https://api.ridehail.example/";

  public static final String blackGateApiQuic = "https://api.ridehail.example/";

  public static final String locationsBase = "https://locations.ridehail.example/";

  public static final String locationsBaseQuic = "https://locations.ridehail.example/";

  public static final String billBaseApi = "";

  public static final String billBaseApiQuic = "";

  public static final String internetBaseApi = "";

  public static final String internetBaseApiQuic = "";

  public static final String chargeBaseApi = "";

  public static final String chargeBaseApiQuic = "";

  public static final String pritatecBaseApi = "https://map.ridehail.example/search/v1/place/";

  public static final String pritatecBaseApiQuic = "https://map.ridehail.example/search/v1/place/";

  public static final String loyaltyBaseApi = "";

  public static final String loyaltyBaseApiQuic = "";

  public static final Boolean CRISP_SUPPORT = true;

  public static final Boolean IS_SAFETY_ENABLED = false;

  public static final Boolean NETWORK_MONITORING = IS_SAFETY_ENABLED;

  public static final Boolean QUIC_SUPPORT = CRISP_SUPPORT;

  public static final Boolean SEND_ANALYTICS_DATA = QUIC_SUPPORT;

  public static final Boolean SEND_STAGING_ANALYTICS_DATA = NETWORK_MONITORING;

  public static final String OAuthQuic = "https://oauth-passenger.ridehail.example/";

  public static final String OAuth = "https://oauth-passenger.ridehail.example/";

  public static final String jaeger = "https://ridehail-jaeger-ui.apps.internal.eu-central-1.cloud.ridehail.example/";
}
