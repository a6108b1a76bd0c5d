/*
 * Wraps the Google Maps view to serve the app's map interface: drawing shapes, moving the camera,
 * locking gestures and reporting where a point lies relative to the visible area. The GoogleMap
 * arrives asynchronously after inflation, so until then googleMap, markerManager and scaleDetector
 * are null and most methods quietly do nothing. Camera animations report their outcome by
 * publishing MapEvent codes through the map module, either from inline callbacks or from the
 * callback classes in this package. A map module must be set before the map becomes ready and
 * before any lifecycle or detach method runs, since those paths call getMapModule() without a null
 * check.
 */
package cab.snapp.mapmodule.google.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.CancelableCallback;
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener;
import com.google.android.gms.maps.GoogleMap.OnCameraMoveCanceledListener;
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import app.map.AbstractMapModule;
import app.map.camera.CameraOptions;
import app.map.command.MapEvent;
import app.map.direction.MapDirection;
import mapmodule.google.config.GoogleMapOption;
import app.map.view.MapMarkerOperations;
import app.map.view.MapView2;
import app.map.view.MarkerRegistry;
import app.map.geo.LatLng2;
import app.map.geo.MarkerHolder;
import mapmodule.google.listeners.GoogleMapIdleListener;
import mapmodule.google.listeners.GoogleMapMoveCancelListener;
import mapmodule.google.listeners.GoogleMapMoveStartListener;
import mapmodule.google.listeners.GoogleMarkerManager;
import mapmodule.google.listeners.MapClickListener;
import mapmodule.google.listeners.MapScaleListener;
import mapmodule.google.listeners.MarkerClickListeners;
import mapmodule.google.listeners.TouchReleaseRunnable;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMapView extends MapView implements MapView2, MapDirection {

    /**
     * Assigned only inside the getMapAsync callback; every method that touches the map checks it
     * for null first.
     */
    public GoogleMap googleMap;
    /**
     * Created together with googleMap once the map is ready; markerManager() returns null before
     * that.
     */
    public MarkerRegistry<MarkerHolder<Marker>> markerManager;
    /**
     * Also created only when the map is ready, which keeps dispatchTouchEvent from tracking
     * pointers earlier.
     */
    public ScaleGestureDetector scaleDetector;
    /**
     * Number of fingers currently down, kept by dispatchTouchEvent; above one, the touch is
     * handled as a pinch.
     */
    public int pointerCount;
    /**
     * The four padding fields hold the values last passed to setMapPadding so a temporary padding
     * can be undone afterwards.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public static final int DEFAULT_INT = 0;
    /**
     * Shapes keyed by the caller's id; putting an id again replaces the entry, and the earlier
     * shape then stays on the map but can no longer be removed by id.
     */
    public final SparseArrayCompat<Polyline> polylines = new SparseArrayCompat<>();
    public final SparseArrayCompat<Polygon> polygons = new SparseArrayCompat<>();
    /**
     * These listeners hold a reference to this view and are attached to the map in
     * onFinishInflate.
     */
    public final OnCameraIdleListener cameraIdleListener = new GoogleMapIdleListener(this);
    public final OnCameraMoveStartedListener cameraMoveStartedListener = new GoogleMapMoveStartListener(this);
    public final OnCameraMoveCanceledListener cameraMoveCanceledListener = new GoogleMapMoveCancelListener(this);
    public final OnMapClickListener mapClickListener = new MapClickListener(this);
    /**
     * Set through setMapModule; getMapModule returns it as is, so it is null until then.
     */
    public AbstractMapModule mapModule;

    @SuppressWarnings("WeakerAccess") public GoogleMapView(@NonNull Context context, @NonNull AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Public constructor
     *
     * @param context context of the view
     * @param attrs attributes of Google Map
     */
    @SuppressWarnings("WeakerAccess") public GoogleMapView(@NonNull Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Requests the map once inflation is done, then configures it inside the callback.
     */
    @Override public void onFinishInflate() {
        super.onFinishInflate();
        getMapAsync(map -> {
            googleMap = map;
            // A style resource of 0 means no custom style, so the default map look is kept.
            if (getGoogleMapOption().getMapStyleResource() != DEFAULT_INT) {
                if (googleMap != null) {
                    googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), getGoogleMapOption().getMapStyleResource()));
                }
            }

            // The marker manager and scale detector are built before the null check on map, so
            // they exist even if the delivered map is null.
            markerManager = new GoogleMarkerManager(getContext(), map);
            scaleDetector = new ScaleGestureDetector(getContext(), new MapScaleListener(this));

            if (map != null) {
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                // Rotation and tilt gestures are disabled, and zoom is bounded to 4 through 18.
                map.getUiSettings().setRotateGesturesEnabled(false);
                map.getUiSettings().setTiltGesturesEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                map.getUiSettings().setZoomControlsEnabled(false);
                map.setPadding(0, 0, 0, 0);
                map.setMaxZoomPreference(18.0f);
                map.setMinZoomPreference(4.0f);
                MapsInitializer.initialize(getContext());
                map.setOnMarkerClickListener(MarkerClickListeners.INSTANCE);
                map.setPadding(0, 0, 0, 0);
                map.setOnCameraIdleListener(cameraIdleListener);
                map.setOnCameraMoveStartedListener(cameraMoveStartedListener);
                map.setOnCameraMoveCanceledListener(cameraMoveCanceledListener);
                map.setOnMapClickListener(mapClickListener);
                // Event code 2012 is published with this view's id once setup has finished, after
                // all listeners are in place.
                getMapModule().publishEvent(new MapEvent(getId(), 2012));
            }
        });
    }

    /**
     * Casts whatever options the module's map returns; a different options type would fail here
     * with a ClassCastException.
     */
    private GoogleMapOption getGoogleMapOption() {
        return (GoogleMapOption) getMapModule().getMap().mapOptions();
    }

    /**
     * Converts the ratio of two gesture spans into a zoom level change.
     */
    public float getZoomLevel(float previousSpan, float currentSpan) {
        // Gives a zoom step as the log base 1.55 of the span ratio: fingers spreading from 100 to
        // 155 pixels give 1.0, and doubling the span gives about 0.693 / 0.438 = 1.58.
        return (float) (Math.log(currentSpan / previousSpan) / Math.log(1.55));
    }

    /**
     * Applies the step at once without animation, so repeated pinch updates add up straight away.
     */
    public void zoom(float zoomDelta) {
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.zoomBy(zoomDelta));
        }
    }

    @Override public void setMapModule(@NonNull AbstractMapModule mapModule) {
        this.mapModule = mapModule;
    }

    @NonNull @Override public AbstractMapModule getMapModule() {
        return this.mapModule;
    }

    /**
     * Pans by the given pixel offsets over 250 ms and publishes code 2010 when the pan completes
     * or 2011 when it is cancelled, both tagged with this view's id.
     */
    @Override public void scrollMap(float x, float y) {
        CameraUpdate scroller = CameraUpdateFactory.scrollBy(x, y);
        if (googleMap != null) {
            googleMap.animateCamera(scroller, 250, new CancelableCallback() {
                @Override public void onFinish() {
                    MapEvent event = new MapEvent(GoogleMapView.this.getId(), 2010);
                    getMapModule().publishEvent(event);
                }

                @Override public void onCancel() {
                    MapEvent event = new MapEvent(GoogleMapView.this.getId(), 2011);
                    getMapModule().publishEvent(event);
                }
            });
        }
    }

    /**
     * Values are stored even when the map is not ready, though they are applied to the map only
     * when it exists.
     */
    @Override public void setMapPadding(int pl, int pt, int pr, int pb) {
        paddingLeft = pl;
        paddingTop = pt;
        paddingRight = pr;
        paddingBottom = pb;
        if (googleMap != null) {
            googleMap.setPadding(pl, pt, pr, pb);
        }
    }

    /**
     * Fits the camera to all given points with a uniform pixel padding and reports through
     * ZoomToBoundsCallback under the caller's id.
     */
    @Override public void zoomToBoundingBox(int id, List<LatLng2> boundsLatLongs, int padding) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng2 loopLatLng : boundsLatLongs) {
                builder.include(new LatLng(loopLatLng.getLat(), loopLatLng.getLng()));
            }
            // LatLngBounds.Builder.build() throws IllegalStateException when no points were
            // included; the catch below then swallows it and no event is published.
            LatLngBounds bounds = builder.build();
            CameraUpdate cameraUpdateFactory = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            if (googleMap != null) {
                googleMap.animateCamera(cameraUpdateFactory, 250, new ZoomToBoundsCallback(id, this));
            }
        } catch (IllegalStateException e) {
            // ignored
        }
    }

    @Override public void setTrafficEnabled(boolean enable) {
        if (googleMap != null) {
            googleMap.setTrafficEnabled(enable);
        }
    }

    /**
     * Locking turns off both scroll and zoom gestures; unlocking turns both back on.
     */
    @Override public void setMapLocked(boolean locked) {
        UiSettings uiSettings = googleMap != null ? googleMap.getUiSettings() : null;
        if (uiSettings != null) {
            uiSettings.setScrollGesturesEnabled(!locked);
        }
        uiSettings = googleMap != null ? googleMap.getUiSettings() : null;
        if (uiSettings != null) {
            uiSettings.setZoomGesturesEnabled(!locked);
        }
    }

    /**
     * Returns null when the map is not ready or has no camera position; bearing is not carried
     * over to the result.
     */
    @Override public CameraOptions currentCameraPosition() {
        if (googleMap == null) {
            return null;
        }
        CameraPosition cameraPosition = googleMap.getCameraPosition();
        if (cameraPosition == null) {
            return null;
        }

        return CameraOptions.Companion.builder().tilt(cameraPosition.tilt).zoom(cameraPosition.zoom).target(cameraPosition.target.latitude, cameraPosition.target.longitude).build();
    }

    @Override public void clear() {
        if (googleMap != null) {
            googleMap.clear();
        }
    }

    /**
     * Converts the points to Google coordinates, adds the polygon, stores it under id and tags it
     * with id.
     */
    @Override public void drawPolygon(int id, List<LatLng2> latLngs, int fillColor, Integer strokeColor, Integer strokeWidth) {
        if (googleMap != null) {
            PolygonOptions polygonOptions = new PolygonOptions();
            List<LatLng> latLngList = new ArrayList<>(latLngs.size());
            for (LatLng2 latLng2 : latLngs) {
                latLngList.add(new LatLng(latLng2.getLat(), latLng2.getLng()));
            }
            Polygon polygon = googleMap.addPolygon(polygonOptions.addAll(latLngList));
            polygons.put(id, polygon);
            polygon.setTag(id);
            polygon.setFillColor(fillColor);
            // With a stroke color but no width the width is 0; without a stroke color the outline
            // color is set to 0.
            if (strokeColor != null) {
                polygon.setStrokeColor(strokeColor);
                polygon.setStrokeWidth(strokeWidth != null ? strokeWidth : 0);
            } else {
                polygon.setStrokeColor(0);
            }
        }
    }

    /**
     * Same flow as drawPolygon, with a fixed color and width and no optional values.
     */
    @Override public void drawPolyLine(int id, List<LatLng2> latLongs, int color, int width) {
        if (googleMap != null) {
            PolylineOptions polylineOptions = new PolylineOptions();
            List<LatLng> latLngs = new ArrayList<>(latLongs.size());
            for (LatLng2 latLngMapView : latLongs) {
                latLngs.add(new LatLng(latLngMapView.getLat(), latLngMapView.getLng()));
            }
            Polyline polyline = googleMap.addPolyline(polylineOptions.addAll(latLngs));
            polylines.put(id, polyline);
            polyline.setTag(id);
            polyline.setColor(color);
            polyline.setWidth(width);
        }
    }

    /**
     * Unknown ids are ignored; otherwise the entry is dropped from the map of ids before the shape
     * is removed from the map.
     */
    @Override public void removePolyLine(int id) {
        Polyline polyline = polylines.get(id);
        if (polyline != null) {
            polylines.remove(id);
            polyline.remove();
        }
    }

    @Override public void removePolygon(int id) {
        Polygon polygon = polygons.get(id);
        if (polygon != null) {
            polygons.remove(id);
            polygon.remove();
        }
    }

    /**
     * The permission check applies only when enabling, and the call returns early only when
     * neither fine nor coarse location is granted; disabling always goes through.
     */
    @Override @SuppressLint("MissingPermission") public void setLocationIndicatorVisible(boolean enable) {
        if (enable) {
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Exceptions from enabling the location layer are caught and dropped, so a failure leaves
        // the layer unchanged without notice.
        try {
            if (googleMap != null) {
                googleMap.setMyLocationEnabled(enable);
            }
        } catch (Exception ex) {
            // ignored
        }
    }

    /**
     * Classifies a coordinate against the visible area using screen pixels, where y grows
     * downwards, so the north-east corner gives the top edge and the south-west corner the bottom
     * edge.
     */
    @Override public int getDirectionFromVisibleArea(int id, double lat, double lng) {
        int result = 400;
        // A mismatched id, or a missing map or visible region, leaves the result at 400.
        if (getId() == id) {
            if (googleMap != null && googleMap.getProjection().getVisibleRegion() != null && googleMap.getProjection().getVisibleRegion().latLngBounds != null) {
                Point northEastPoint = googleMap.getProjection().toScreenLocation(googleMap.getProjection().getVisibleRegion().latLngBounds.northeast);
                Point southWestPoint = googleMap.getProjection().toScreenLocation(googleMap.getProjection().getVisibleRegion().latLngBounds.southwest);
                Point destinationPoint = googleMap.getProjection().toScreenLocation(new LatLng(lat, lng));

                // Columns are left of, right of or inside the x range, then each is split into
                // above, below or inside the y range. Example: with NE at (1000, 0) and SW at (0,
                // 1600), a point at (-50, 800) is left and within the y range, giving 404; a point
                // at (500, 800) gives 401.
                if (destinationPoint.x < southWestPoint.x) {
                    if (destinationPoint.y < northEastPoint.y) {
                        result = 406;
                    } else if (destinationPoint.y > southWestPoint.y) {
                        result = 408;
                    } else {
                        result = 404;
                    }
                } else if (destinationPoint.x > northEastPoint.x) {
                    if (destinationPoint.y < northEastPoint.y) {
                        result = 407;
                    } else if (destinationPoint.y > southWestPoint.y) {
                        result = 409;
                    } else {
                        result = 405;
                    }
                } else {
                    if (destinationPoint.y < northEastPoint.y) {
                        result = 402;
                    } else if (destinationPoint.y > southWestPoint.y) {
                        result = 403;
                    } else {
                        result = 401;
                    }
                }
            }
        } else {
            result = 400;
        }
        return result;
    }

    /**
     * Registers this view with the module, then forwards create, start and resume to the
     * underlying MapView in that order.
     */
    @Override public void onAttach(@Nullable Bundle savedInstanceState) {
        getMapModule().setMapUtil(this);
        this.onCreate(savedInstanceState);
        this.onStart();
        this.onResume();
    }

    /**
     * Forwards pause, stop and destroy in the reverse of the order used in onAttach.
     */
    @Override public void onDetach() {
        this.onPause();
        this.onStop();
        this.onDestroy();
    }

    /**
     * Only the id lookups are emptied here, the shapes themselves are not removed from the map;
     * the module's map utility reference is then cleared.
     */
    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        polygons.clear();
        polylines.clear();

        getMapModule().setMapUtil(null);
    }

    /**
     * Counts pointers so a pinch can be told apart from a one-finger drag; nothing is counted
     * until scaleDetector exists.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (scaleDetector != null) {

            if (ev != null) {
                // Masking drops the pointer index bits, so a second finger going down reads as
                // ACTION_POINTER_DOWN.
                int action = ev.getAction() & MotionEvent.ACTION_MASK;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        pointerCount = 1;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        pointerCount++;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        pointerCount--;
                        break;
                    case MotionEvent.ACTION_UP:
                        pointerCount = 0;
                        break;
                }
            }
            // With two or more fingers, map scrolling is disabled and the event is fed to the
            // scale detector, whose listener drives zoom.
            if (pointerCount > 1) {
                UiSettings uiSetting = googleMap != null ? googleMap.getUiSettings() : null;

                if (uiSetting != null) {
                    uiSetting.setScrollGesturesEnabled(false);
                }
                if (ev != null && scaleDetector != null) {
                    scaleDetector.onTouchEvent(ev);
                }
            } else {
                // With one finger or none, a TouchReleaseRunnable is posted 200 ms later on every
                // such event.
                postDelayed(new TouchReleaseRunnable(this), 200);
            }
        }
        // The event is always passed on, so the map still gets its own gesture handling.
        return super.dispatchTouchEvent(ev);
    }

    @Override public int mapID() {
        return getId();
    }

    @Override public MapMarkerOperations markerManager() {
        return markerManager;
    }

    /**
     * A tilt or zoom of -1 means the value is left unset on the builder; the target is always set,
     * and the outcome goes to the caller through CameraAnimationCallback.
     */
    @Override public void animateCameraWithNewPosition(CameraOptions position, int duration, MapActionListener callback) {
        CameraPosition.Builder googleMapBuilder = CameraPosition.builder();
        if (position.getTilt() != -1f) {
            googleMapBuilder.tilt(position.getTilt());
        }
        if (position.getZoom() != -1f) {
            googleMapBuilder.zoom(position.getZoom());
        }
        CameraPosition cameraPosition = googleMapBuilder.target(new LatLng(position.getLat(), position.getLng())).build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        if (googleMap != null) {
            googleMap.animateCamera(cameraUpdate, duration, new CameraAnimationCallback(callback, this));
        }
    }

    /**
     * Fits the bounds with separate padding per side by temporarily setting map padding, then
     * reports through ZoomToBoundsPaddedCallback under the caller's id.
     */
    @Override public void zoomToBoundingBoxDifferentPaddings(int id, List<LatLng2> boundsLatLongs, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng2 loopLatLng : boundsLatLongs) {
                builder.include(new LatLng(loopLatLng.getLat(), loopLatLng.getLng()));
            }
            LatLngBounds bounds = builder.build();
            int padding = (paddingLeft + paddingTop + paddingRight + paddingBottom) / 4;
            // The update itself uses 0 padding, so the margins come only from the map padding set
            // just below.
            CameraUpdate cameraUpdateFactory = CameraUpdateFactory.newLatLngBounds(bounds, DEFAULT_INT);

            if (googleMap != null) {
                googleMap.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
            if (googleMap != null) {
                googleMap.animateCamera(cameraUpdateFactory, 250, new ZoomToBoundsPaddedCallback(id, this));
            }
            if (googleMap != null) {
                // Afterwards the padding last given to setMapPadding is put back, so later camera
                // moves are not affected by this call's margins.
                googleMap.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
            }
        } catch (IllegalStateException e) {
            // ignored
        }
    }
}
