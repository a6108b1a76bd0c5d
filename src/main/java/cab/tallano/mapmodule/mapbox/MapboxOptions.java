/*
 * Carries the Mapbox access token and style URL on top of the shared TrafficMapConfig settings.
 * The constructors fix the token and style URL and store the application context. The with methods
 * then adjust inherited values in place and return the same object, so calls chain. MapboxModule
 * reads the context and token from it in init() and returns it as the map config.
 */
package cab.tallano.mapmodule.mapbox;

import android.app.Application;
import android.content.Context;

import app.map.config.TrafficMapConfig;

import kotlin.jvm.internal.Intrinsics;

public final class MapboxOptions extends TrafficMapConfig {
    public final String mapStyleUrl;
    public final String token;

    public MapboxOptions(Context context, String token, String mapStyleUrl) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(mapStyleUrl, "mapStyleUrl");
        // Stores the application context rather than the given context; a null argument has
        // already thrown before anything is stored.
        setApplicationContext(context.getApplicationContext());
        this.token = token;
        this.mapStyleUrl = mapStyleUrl;
    }

    /**
     * Works like the Context constructor but starts from an Application; both store
     * getApplicationContext().
     */
    public MapboxOptions(Application app, String token, String mapStyleUrl) {
        super();
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(mapStyleUrl, "mapStyleUrl");
        setApplicationContext(app.getApplicationContext());
        this.token = token;
        this.mapStyleUrl = mapStyleUrl;
    }

    public Context getApplicationContext() {
        return this.context;
    }

    public final String getMapStyleUrl() {
        return this.mapStyleUrl;
    }

    /**
     * Reads the inherited gatewayOuterRadius field, which its setter also writes.
     */
    public int getMinimumZoomLevelToRevealAreaGateways() {
        return this.gatewayOuterRadius;
    }

    /**
     * Reads the inherited gatewayInnerRadius field, the same one its setter writes.
     */
    public int getMinimumZoomLevelToRevealGateways() {
        return this.gatewayInnerRadius;
    }

    public final String getToken() {
        return this.token;
    }

    public String getTrafficLayerPrefix() {
        return this.prefix;
    }

    public final boolean isEnableLocationComponent() {
        return this.enabled;
    }

    /**
     * Both constructors also call this; it stores the context as given, without unwrapping or
     * checking it.
     */
    public void setApplicationContext(Context context) {
        this.context = context;
    }

    public void setMinimumZoomLevelToRevealAreaGateways(int minimumZoomLevelToRevealAreaGateways) {
        this.gatewayOuterRadius = minimumZoomLevelToRevealAreaGateways;
    }

    public void setMinimumZoomLevelToRevealGateways(int minimumZoomLevelToRevealGateways) {
        this.gatewayInnerRadius = minimumZoomLevelToRevealGateways;
    }

    public void setTrafficLayerPrefix(String trafficLayerPrefix) {
        // A null prefix throws a NullPointerException through the Kotlin null check.
        Intrinsics.checkNotNullParameter(trafficLayerPrefix, "<set-?>");
        this.prefix = trafficLayerPrefix;
    }

    /**
     * Each with method changes this object in place, not a copy, so an instance already held by
     * MapboxModule sees later changes.
     */
    public final MapboxOptions withAreaGatewayStrokeWidth(int areaGatewayStrokeWidth) {
        this.areaGatewayStrokeWidth = areaGatewayStrokeWidth;
        return this;
    }

    public final MapboxOptions withEnableLocationComponent(boolean isEnable) {
        this.enabled = isEnable;
        return this;
    }

    public final MapboxOptions withGatewayBigCircleRadiusWith(int gatewayBigCircleRadiusWith) {
        this.gatewayBigCircleRadiusWith = gatewayBigCircleRadiusWith;
        return this;
    }

    public final MapboxOptions withGatewayBigCircleStrokeWith(int gatewayBigCircleStrokeWith) {
        this.gatewayBigCircleStrokeWith = gatewayBigCircleStrokeWith;
        return this;
    }

    public final MapboxOptions withGatewaySmallCircleRadiusWith(int gatewaySmallCircleRadiusWith) {
        this.gatewaySmallCircleRadiusWith = gatewaySmallCircleRadiusWith;
        return this;
    }

    public final MapboxOptions withGatewaySmallCircleStrokeWith(int gatewaySmallCircleStrokeWith) {
        this.gatewaySmallCircleStrokeWith = gatewaySmallCircleStrokeWith;
        return this;
    }

    /**
     * Goes through the setter, so the value lands in gatewayOuterRadius.
     */
    public final MapboxOptions withMinimumZoomLevelToRevealAreaGateways(int minimumZoomLevel) {
        setMinimumZoomLevelToRevealAreaGateways(minimumZoomLevel);
        return this;
    }

    public final MapboxOptions withMinimumZoomLevelToRevealGateways(int minimumZoomLevel) {
        setMinimumZoomLevelToRevealGateways(minimumZoomLevel);
        return this;
    }

    /**
     * The argument is checked here and checked again inside setTrafficLayerPrefix.
     */
    public final MapboxOptions withTrafficLayerPrefix(String trafficLayerPrefix) {
        Intrinsics.checkNotNullParameter(trafficLayerPrefix, "trafficLayerPrefix");
        setTrafficLayerPrefix(trafficLayerPrefix);
        return this;
    }
}
