/*
 * Draws point markers on a Mapbox style, each made of an image, a GeoJSON source and a symbol
 * layer that all share one string id. Markers with a fixed tag (origin, destination, desired and
 * second destination) are built once, and later calls leave their source and layer as they are.
 * Markers with a caller-given tag or a vehicle id move their existing source to the new point.
 * Vehicle layers are kept in vehicleMarkers, which every alpha, rotation, fade and visibility
 * method reads, so those methods only reach markers added through addVehicleMarker. Methods that
 * read the style do nothing while the map has no style.
 */
package app.map.layer.fade;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import app.map.icon.Icon;
import app.map.view.MarkerRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconRotate;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize;

/**
 * Holds the two registries; every add method writes into one of them only when it creates or
 * refreshes a layer.
 */
public final class MarkerManager implements MarkerRegistry<SymbolLayer> {

    public final Context context;
    public final MapboxMap map;
    /**
     * Property name that addVehicleMarker writes on each vehicle feature, with the vehicle id as
     * its value.
     */
    public final String vehicleIdKey;
    /**
     * Property name that the non-vehicle add methods write on each feature, with the marker tag as
     * its value.
     */
    public final String markerIdKey;
    /**
     * Layers created by the non-vehicle add methods, keyed by tag; a LinkedHashMap, so iteration
     * follows the order in which layers were first added.
     */
    public final Map<String, SymbolLayer> addedMarkers;
    /**
     * Vehicle layers keyed by id; changeMarkerAlpha, changeMarkerRotation, the fades,
     * removeAllVehicles and setVehicleMarkersVisible look layers up here, so a tag missing from
     * this map is ignored by them.
     */
    public final Map<String, SymbolLayer> vehicleMarkers;

    public MarkerManager(Context context, MapboxMap map) {
        this.context = context;
        this.map = map;
        vehicleIdKey = "VEHICLE_ID_KEY";
        markerIdKey = "MARKER_ID_KEY";
        addedMarkers = new LinkedHashMap<>();
        vehicleMarkers = new LinkedHashMap<>();
    }

    /**
     * The fixed tag serves as image id, source id, layer id and feature property value. The image
     * is re-added on every call, but the source is added only when absent, so a second call with
     * new coordinates keeps the first position.
     */
    @Override
    public void addDesiredDestinationMarker(double latitude, double longitude, Icon icon, float zIndex, float scaleFactor) {
        Style style = map.getStyle();
        if (style != null) {
            style.addImage("DESIRED_DESTINATION_MARKER_TAG", icon.getBitmap(context.getResources()));

            // Point.fromLngLat takes longitude first, the reverse of this method's parameter
            // order.
            Feature feature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude));
            feature.addStringProperty(markerIdKey, "DESIRED_DESTINATION_MARKER_TAG");

            FeatureCollection collection = FeatureCollection.fromFeature(feature);
            GeoJsonSource source = new GeoJsonSource("DESIRED_DESTINATION_MARKER_TAG", collection);

            if (style.getSource("DESIRED_DESTINATION_MARKER_TAG") == null) {
                style.addSource(source);
            }

            if (style.getLayer("DESIRED_DESTINATION_MARKER_TAG") == null) {
                // The bottom anchor puts the icon's lower edge on the coordinate, and allowing
                // overlap keeps the icon shown when it collides with other symbols.
                SymbolLayer symbolLayer = new SymbolLayer("DESIRED_DESTINATION_MARKER_TAG", "DESIRED_DESTINATION_MARKER_TAG")
                        .withProperties(iconImage("DESIRED_DESTINATION_MARKER_TAG"),
                                iconAllowOverlap(true),
                                iconAnchor("bottom"),
                                iconSize(1.0f));
                style.addLayer(symbolLayer);
                // Recorded only when the layer is created, so repeated calls leave one entry per
                // tag.
                getAddedMarkers().put("DESIRED_DESTINATION_MARKER_TAG", symbolLayer);
            }
        }
    }

    /**
     * Follows the same steps as addDesiredDestinationMarker under its own fixed tag.
     */
    @Override
    public void addDestinationMarker(double latitude, double longitude, Icon icon, float zIndex, float scaleFactor) {
        Style style = map.getStyle();
        if (style != null) {
            style.addImage("DESTINATION_MARKER_TAG", icon.getBitmap(context.getResources()));

            Feature feature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude));
            feature.addStringProperty(markerIdKey, "DESTINATION_MARKER_TAG");

            FeatureCollection collection = FeatureCollection.fromFeature(feature);
            GeoJsonSource source = new GeoJsonSource("DESTINATION_MARKER_TAG", collection);

            if (style.getSource("DESTINATION_MARKER_TAG") == null) {
                style.addSource(source);
            }

            if (style.getLayer("DESTINATION_MARKER_TAG") == null) {
                SymbolLayer symbolLayer = new SymbolLayer("DESTINATION_MARKER_TAG", "DESTINATION_MARKER_TAG")
                        .withProperties(iconImage("DESTINATION_MARKER_TAG"),
                                iconAllowOverlap(true),
                                iconAnchor("bottom"),
                                iconSize(1.0f));
                style.addLayer(symbolLayer);
                getAddedMarkers().put("DESTINATION_MARKER_TAG", symbolLayer);
            }
        }
    }

    /**
     * Unlike the fixed-tag methods, an existing source under markerTag is given the new feature,
     * so calling again with new coordinates moves the marker. The image is added only together
     * with a new source, so the icon passed on the first call stays in place for later calls with
     * the same tag.
     */
    @Override
    public void addMarker(String markerTag, double latitude, double longitude, Icon icon, float zIndex, float scaleFactor, float minZoom) {
        Style style = map.getStyle();
        if (style != null) {
            Feature feature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude));
            feature.addStringProperty(markerIdKey, markerTag);

            GeoJsonSource source = new GeoJsonSource(markerTag, feature);
            if (style.getSource(markerTag) == null) {
                style.addImage(markerTag, icon.getBitmap(context.getResources()));
                style.addSource(source);
            } else {
                GeoJsonSource geoJsonSource = (GeoJsonSource) style.getSource(markerTag);
                if (geoJsonSource != null) {
                    geoJsonSource.setGeoJson(feature);
                }
            }

            Layer layer = style.getLayer(markerTag);
            if (layer == null) {
                // Without an anchor property, the placement of the icon around the point is left
                // to the layer's default.
                SymbolLayer symbolLayer = new SymbolLayer(markerTag, markerTag)
                        .withProperties(iconImage(markerTag), iconAllowOverlap(true), iconSize(1.0f));
                // -1 means no minimum zoom
                if (minZoom != -1f) {
                    symbolLayer.setMinZoom(minZoom);
                }

                style.addLayer(symbolLayer);
                // The layer goes into addedMarkers, not vehicleMarkers, so the alpha, rotation and
                // fade methods don't find it; removeMarker still reaches it through its style
                // lookup.
                getAddedMarkers().put(markerTag, symbolLayer);
            } else {
                layer = style.getLayer(markerTag);
                if (layer != null) {
                    layer.setProperties();
                }
            }
        }
    }

    /**
     * The position is read from the camera target at call time, so the marker marks the map centre
     * of that moment and does not follow later camera moves.
     */
    @Override
    public void addMarkerOnCenter(String tag, Icon icon, float zIndex, float scaleFactor, float minZoom) {
        Style style = map.getStyle();
        if (style != null) {
            Bitmap bitmap = icon.getBitmap(context.getResources());
            LatLng latLng = map.getCameraPosition().target;
            Feature feature = Feature.fromGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            feature.addStringProperty(markerIdKey, tag);

            GeoJsonSource source = new GeoJsonSource(tag, feature);
            if (style.getSource(tag) == null) {
                style.addImage(tag, bitmap);
                style.addSource(source);
            } else {
                Source s = style.getSource(tag);
                GeoJsonSource geoJsonSource = null;
                // The instanceof check skips the update when the tag names a source that is not
                // GeoJSON.
                if (s instanceof GeoJsonSource) {
                    geoJsonSource = (GeoJsonSource) s;
                }

                if (geoJsonSource != null) {
                    geoJsonSource.setGeoJson(feature);
                }
            }

            Layer layer = style.getLayer(tag);
            if (layer == null) {
                SymbolLayer symbolLayer = new SymbolLayer(tag, tag)
                        .withProperties(iconImage(tag), iconAllowOverlap(true), iconAnchor("center"), iconSize(1.0f));
                if (minZoom != -1f) {
                    symbolLayer.setMinZoom(minZoom);
                }

                style.addLayer(symbolLayer);
                getAddedMarkers().put(tag, symbolLayer);
            } else {
                layer = style.getLayer(tag);
                if (layer != null) {
                    layer.setProperties();
                }
            }
        }
    }

    /**
     * The layer object is built on every call but added to the style only when no layer with this
     * tag exists yet.
     */
    @Override
    public void addOriginMarker(double latitude, double longitude, Icon icon, float zIndex, float scaleFactor) {
        Style style = map.getStyle();
        if (style != null) {
            style.addImage("ORIGIN_MARKER_TAG", icon.getBitmap(context.getResources()));

            Feature feature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude));
            feature.addStringProperty(markerIdKey, "ORIGIN_MARKER_TAG");

            FeatureCollection collection = FeatureCollection.fromFeature(feature);
            GeoJsonSource source = new GeoJsonSource("ORIGIN_MARKER_TAG", collection);

            SymbolLayer symbolLayer = new SymbolLayer("ORIGIN_MARKER_TAG", "ORIGIN_MARKER_TAG")
                    .withProperties(iconImage("ORIGIN_MARKER_TAG"),
                            iconAllowOverlap(true),
                            iconAnchor("bottom"),
                            iconSize(1.0f));

            if (style.getSource("ORIGIN_MARKER_TAG") == null) {
                style.addSource(source);
            }


            if (style.getLayer("ORIGIN_MARKER_TAG") == null) {
                style.addLayer(symbolLayer);
                getAddedMarkers().put("ORIGIN_MARKER_TAG", symbolLayer);
            }
        }
    }

    /**
     * Follows the same steps as addDesiredDestinationMarker under its own fixed tag.
     */
    @Override
    public void addSecondDestinationMarker(double latitude, double longitude, Icon icon, float zIndex, float scaleFactor) {
        Style style = map.getStyle();
        if (style != null) {
            style.addImage("SECOND_DESTINATION_MARKER_TAG", icon.getBitmap(context.getResources()));

            Feature feature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude));
            feature.addStringProperty(markerIdKey, "SECOND_DESTINATION_MARKER_TAG");

            FeatureCollection collection = FeatureCollection.fromFeature(feature);
            GeoJsonSource source = new GeoJsonSource("SECOND_DESTINATION_MARKER_TAG", collection);

            if (style.getSource("SECOND_DESTINATION_MARKER_TAG") == null) {
                style.addSource(source);
            }

            if (style.getLayer("SECOND_DESTINATION_MARKER_TAG") == null) {
                SymbolLayer symbolLayer = new SymbolLayer("SECOND_DESTINATION_MARKER_TAG", "SECOND_DESTINATION_MARKER_TAG")
                        .withProperties(iconImage("SECOND_DESTINATION_MARKER_TAG"),
                                iconAllowOverlap(true),
                                iconAnchor("bottom"),
                                iconSize(1.0f));
                style.addLayer(symbolLayer);
                getAddedMarkers().put("SECOND_DESTINATION_MARKER_TAG", symbolLayer);
            }
        }
    }

    /**
     * The first call with an id creates the image, source and layer. Later calls move the source,
     * reapply rotation and opacity to the existing layer, and re-register it, so the same method
     * both places a vehicle and updates it. minZoom is applied only when the layer is created.
     */
    @Override
    public void addVehicleMarker(double latitude, double longitude, Icon icon, float zIndex, float scaleFactor, float rotation, float alpha, String id, float minZoom) {
        Style style = map.getStyle();
        if (style != null) {
            // The image is replaced on every call, so a new icon takes effect, and an existing
            // source is moved to the new position.
            style.addImage(id, icon.getBitmap(context.getResources()));

            Feature feature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude));
            // Vehicle features carry vehicleIdKey rather than markerIdKey, which keeps them apart
            // from the other markers.
            feature.addStringProperty(vehicleIdKey, id);

            FeatureCollection collection = FeatureCollection.fromFeature(feature);
            GeoJsonSource source = new GeoJsonSource(id, collection);

            if (style.getSource(id) == null) {
                style.addSource(source);
            } else {
                Source existing = style.getSource(id);
                if (existing instanceof GeoJsonSource) {
                    ((GeoJsonSource) existing).setGeoJson(collection);
                }
            }

            Layer layer = style.getLayer(id);
            if (layer == null) {
                SymbolLayer symbolLayer = new SymbolLayer(id, id)
                        .withProperties(iconImage(id),
                                iconRotate(rotation),
                                iconOpacity(alpha),
                                iconSize(1f),
                                iconAllowOverlap(true),
                                iconIgnorePlacement(true));
                if (minZoom != -1f) {
                    symbolLayer.setMinZoom(minZoom);
                }

                style.addLayer(symbolLayer);
                getVehicleMarkers().put(id, symbolLayer);
            } else {
                layer = style.getLayer(id);
                if (layer != null) {
                    layer.setProperties(iconImage(id),
                            iconRotate(rotation),
                            iconOpacity(alpha),
                            iconSize(1f),
                            iconAllowOverlap(true),
                            iconIgnorePlacement(true));
                }

                // The layer found in the style under this id is registered, so an id whose layer
                // existed before it was put into the map becomes tracked as well.
                layer = style.getLayer(id);
                if (layer instanceof SymbolLayer) {
                    getVehicleMarkers().put(id, (SymbolLayer) layer);
                }
            }
        }
    }

    /**
     * Only vehicle markers are looked up, so a tag from addMarker or the fixed-tag methods has no
     * effect here.
     */
    @Override
    public void changeMarkerAlpha(String tag, float alpha) {
        SymbolLayer symbolLayer = getVehicleMarkers().get(tag);
        if (symbolLayer != null) {
            symbolLayer.setProperties(iconOpacity(alpha));
        }
    }

    @Override
    public void changeMarkerRotation(String tag, float rotation) {
        SymbolLayer symbolLayer = getVehicleMarkers().get(tag);
        if (symbolLayer != null) {
            symbolLayer.setProperties(iconRotate(rotation));
        }
    }

    /**
     * Animates opacity from 0 to 1 over 250 ms; the layer stays registered, and the fade starts
     * from 0 even if the icon was partly visible.
     */
    @Override
    public void fadeInMarker(String tag) {
        SymbolLayer symbolLayer = getVehicleMarkers().get(tag);
        if (symbolLayer != null) {
            ValueAnimator symbolAlphaAnimator = new ValueAnimator();
            symbolAlphaAnimator.setObjectValues(0F, 1F);
            symbolAlphaAnimator.setDuration(250);
            symbolAlphaAnimator.addUpdateListener(new SymbolIconOpacityCheckedListener(symbolLayer));
            symbolAlphaAnimator.start();
        }
    }

    /**
     * Animates opacity from 1 to 0 over 250 ms and then drops the layer. Only the layer is
     * removed; the source and image stay in the style, so a later addVehicleMarker with this id
     * moves that source and builds a new layer.
     */
    @Override
    public void fadeOutMarker(String tag) {
        SymbolLayer symbolLayer = getVehicleMarkers().get(tag);
        if (symbolLayer != null) {
            ValueAnimator symbolAlphaAnimator = new ValueAnimator();
            symbolAlphaAnimator.setObjectValues(1F, 0F);
            symbolAlphaAnimator.setDuration(250);
            symbolAlphaAnimator.addUpdateListener(new SymbolIconOpacityListener(symbolLayer));
            symbolAlphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    Style style = map.getStyle();
                    if (style != null) {
                        // removeLayer here is given the layer object taken before the animation
                        // began.
                        style.removeLayer(symbolLayer);
                    }

                    // The registry entry is removed even when the style is gone by the time the
                    // animation ends.
                    getVehicleMarkers().remove(tag);
                }
            });
            symbolAlphaAnimator.start();
        }
    }

    @Override
    public Map<String, SymbolLayer> getAddedMarkers() {
        return addedMarkers;
    }

    @Override
    public Map<String, SymbolLayer> getVehicleMarkers() {
        return vehicleMarkers;
    }

    /**
     * Each layer is removed before its source, as a source still used by a layer can't be removed.
     * The source and image share the layer's id because addVehicleMarker uses one id for all
     * three.
     */
    @Override
    public void removeAllVehicles() {
        Style s = map.getStyle();
        if (s != null) {
            for (SymbolLayer symbolLayer : getVehicleMarkers().values()) {
                s.removeLayer(symbolLayer);
                s.removeSource(symbolLayer.getId());
                s.removeImage(symbolLayer.getId());
            }

            // Cleared only inside the style check, so with no style the registry keeps its
            // entries.
            getVehicleMarkers().clear();
        }
    }

    /**
     * Vehicle layers are looked up in the registry first; any other marker is found through the
     * style by tag, which covers layers from addMarker and the fixed-tag methods as well.
     */
    @Override
    public void removeMarker(String tag) {
        Style s = map.getStyle();
        if (s != null) {
            SymbolLayer symbolLayer = getVehicleMarkers().get(tag);
            if (symbolLayer != null) {
                s.removeLayer(symbolLayer);
                s.removeSource(symbolLayer.getId());
                s.removeImage(symbolLayer.getId());
            } else {
                Layer layer = s.getLayer(tag);
                if (layer != null) {
                    s.removeLayer(layer);
                    s.removeSource(layer.getId());
                    s.removeImage(layer.getId());
                }
            }
        }
    }

    /**
     * Opacity is set to 1 or 0, overwriting any alpha set before; the layers stay in the style, so
     * hidden vehicles can be shown again without re-adding them.
     */
    @Override
    public void setVehicleMarkersVisible(boolean visible) {
        for (SymbolLayer symbolLayer : getVehicleMarkers().values()) {
            symbolLayer.setProperties(iconOpacity(visible ? 1F : 0F));
        }
    }
}
