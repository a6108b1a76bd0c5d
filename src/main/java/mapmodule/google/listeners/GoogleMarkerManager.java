/*
 * Keeps track of every marker this module places on a Google map. Tagged added markers and tagged
 * vehicle markers live in two maps keyed by tag, and the origin, destination, second-destination
 * and desired-destination markers each have a field of their own. Lookups by tag always check
 * added markers first and fall back to vehicle markers. Fades run 250 ms ValueAnimators, and their
 * end listeners remove the marker and its registry entry. The camera-idle listener reads both maps
 * through the getters to apply each holder's minimum zoom level.
 */
package mapmodule.google.listeners;

import android.animation.ValueAnimator;
import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.map.icon.Icon;
import app.map.view.MarkerRegistry;
import app.map.geo.MarkerHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GoogleMarkerManager implements MarkerRegistry<MarkerHolder<Marker>> {
    public final Context context;
    public final GoogleMap map;
    /**
     * Keyed by caller-supplied tag, and each tag maps to at most one holder because re-adding a
     * tag removes the older marker. LinkedHashMap keeps insertion order for iteration.
     */
    public final Map<String, MarkerHolder<Marker>> addedMarkers;
    public final Map<String, MarkerHolder<Marker>> vehicleMarkers;
    /**
     * These four markers are kept outside the tag maps. They are replaced by their add methods and
     * cleared by removeMarker through the fixed tag strings.
     */
    public Marker originMarker;
    public Marker destinationMarker;
    public Marker secondDestinationMarker;
    public Marker desiredDestinationMarker;

    public GoogleMarkerManager(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
        this.addedMarkers = new LinkedHashMap<>();
        this.vehicleMarkers = new LinkedHashMap<>();
    }

    @Override
    public Map<String, MarkerHolder<Marker>> getAddedMarkers() {
        // Returns the live map rather than a copy, which lets the fade-out listeners and the idle
        // listener change or iterate it directly.
        return this.addedMarkers;
    }

    @Override
    public Map<String, MarkerHolder<Marker>> getVehicleMarkers() {
        return this.vehicleMarkers;
    }


    @Override
    public void fadeInMarker(String tag) {
        var valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(0f, 1f);
        // Fade length is 250 milliseconds.
        valueAnimator.setDuration(250);
        var addedMarker = this.addedMarkers.get(tag);
        var marker = (Marker) null;
        if (addedMarker != null) {
            marker = addedMarker.getMarker();
        }

        // If a tag exists in both maps, only the added marker is animated. If neither map has it,
        // the animator still starts with no listener attached and nothing changes.
        if (marker != null) {
            valueAnimator.addUpdateListener(new AddedMarkerFadeInUpdateListener(marker));
        } else {
            var vehicleMarker = this.vehicleMarkers.get(tag);
            var marker2 = (Marker) null;
            if (vehicleMarker != null) {
                marker2 = vehicleMarker.getMarker();
            }

            if (marker2 != null) {
                valueAnimator.addUpdateListener(new VehicleMarkerFadeInUpdateListener(marker2));
            }
        }

        valueAnimator.start();
    }

    @Override
    public void fadeOutMarker(String tag) {
        var valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(1f, 0f);
        valueAnimator.setDuration(250);
        var addedMarker = this.addedMarkers.get(tag);
        var marker = (Marker) null;
        if (addedMarker != null) {
            marker = addedMarker.getMarker();
        }

        if (marker != null) {
            valueAnimator.addUpdateListener(new AddedMarkerFadeOutUpdateListener(marker));
            // The end listener removes the marker from the map and removes the tag from
            // addedMarkers once the fade finishes.
            valueAnimator.addListener(new AddedMarkerFadeOutListener(marker, this, tag));
        } else {
            var vehicleMarker = this.vehicleMarkers.get(tag);
            var marker2 = (Marker) null;
            if (vehicleMarker != null) {
                marker2 = vehicleMarker.getMarker();
            }

            if (marker2 != null) {
                valueAnimator.addUpdateListener(new VehicleMarkerFadeOutUpdateListener(marker2));
                // On completion the vehicle marker and its vehicleMarkers entry are removed.
                valueAnimator.addListener(new VehicleMarkerFadeOutListener(marker2, this, tag));
            }
        }

        valueAnimator.start();
    }


    @Override
    public void changeMarkerRotation(String tag, float rotation) {
        var addedMarker = this.addedMarkers.get(tag);
        var marker = (Marker) null;
        if (addedMarker != null) {
            marker = addedMarker.getMarker();
        }

        // Added markers take precedence here too: a tag present in both maps rotates only the
        // added marker, and an unknown tag is ignored.
        if (marker != null) {
            marker.setRotation(rotation);
        } else {
            var vehicleMarker = this.vehicleMarkers.get(tag);
            var marker2 = (Marker) null;
            if (vehicleMarker != null) {
                marker2 = vehicleMarker.getMarker();
            }

            if (marker2 != null) {
                marker2.setRotation(rotation);
            }
        }
    }

    @Override
    public void changeMarkerAlpha(String tag, float alpha) {
        var addedMarker = this.addedMarkers.get(tag);
        var marker = (Marker) null;
        if (addedMarker != null) {
            marker = addedMarker.getMarker();
        }

        // Same lookup order as changeMarkerRotation, and unknown tags are ignored.
        if (marker != null) {
            marker.setAlpha(alpha);
        } else {
            var vehicleMarker = this.vehicleMarkers.get(tag);
            var marker2 = (Marker) null;
            if (vehicleMarker != null) {
                marker2 = vehicleMarker.getMarker();
            }

            if (marker2 != null) {
                marker2.setAlpha(alpha);
            }
        }
    }

    @Override
    public void removeAllVehicles() {

        this.vehicleMarkers.forEach((key, markerHolder) -> {
            markerHolder.getMarker().remove();
        });
        // Clearing happens after the forEach, because removing entries during the iteration would
        // throw ConcurrentModificationException.
        this.vehicleMarkers.clear();
    }

    @Override
    public void removeMarker(String tag) {
        // Tries addedMarkers, then vehicleMarkers, then the four fixed tag strings, and stops at
        // the first match, so only one marker is removed per call.
        var addedMarker = this.addedMarkers.get(tag);
        var marker = (Marker) null;
        var isAddedMarker = false;
        if (addedMarker != null) {
            marker = addedMarker.getMarker();
            isAddedMarker = true;
        }

        if (marker != null) {
            marker.remove();
            if (isAddedMarker) {
                this.addedMarkers.remove(tag);
            }
        } else {
            var vehicleMarker = this.vehicleMarkers.get(tag);
            var marker2 = (Marker) null;
            var isVehicleMarker = false;
            if (vehicleMarker != null) {
                marker2 = vehicleMarker.getMarker();
                isVehicleMarker = true;
            }

            if (marker2 != null) {
                marker2.remove();
                if (isVehicleMarker) {
                    this.vehicleMarkers.remove(tag);
                }
            } else {

                // Reached only when neither map holds the tag. A null tag would throw
                // NullPointerException at this switch, and an unrecognised tag returns without
                // doing anything.
                switch (tag) {
                    case "DESIRED_DESTINATION_MARKER_TAG":
                        if (this.desiredDestinationMarker != null) {
                            var markerToRemove = this.desiredDestinationMarker;
                            if (markerToRemove != null) {
                                markerToRemove.remove();
                            }

                            this.desiredDestinationMarker = null;
                        }
                        break;
                    case "SECOND_DESTINATION_MARKER_TAG":
                        if (this.secondDestinationMarker != null) {
                            var markerToRemove = this.secondDestinationMarker;
                            if (markerToRemove != null) {
                                markerToRemove.remove();
                            }

                            this.secondDestinationMarker = null;
                        }
                        break;
                    case "DESTINATION_MARKER_TAG":
                        if (this.destinationMarker != null) {
                            var markerToRemove = this.destinationMarker;
                            if (markerToRemove != null) {
                                markerToRemove.remove();
                            }

                            this.destinationMarker = null;
                        }
                        break;
                    case "ORIGIN_MARKER_TAG":
                        if (this.originMarker != null) {
                            var markerToRemove = this.originMarker;
                            if (markerToRemove != null) {
                                markerToRemove.remove();
                            }

                            this.originMarker = null;
                        }
                        break;
                    default:
                        return;
                }
            }

        }
    }


    @Override
    public void setVehicleMarkersVisible(boolean visible) {

        // Sets alpha to 1 or 0 together with the Google marker's visible flag. The holder's own
        // isVisible state, which the idle listener checks, is not changed here.
        this.vehicleMarkers.forEach((key, markerHolder) -> {
            var marker = markerHolder.getMarker();
            marker.setAlpha(visible ? 1f : 0f);
            markerHolder.getMarker().setVisible(visible);
        });
    }

    @Override
    public void addMarker(String tag, double latitude, double longitude, Icon icon, float anchorX, float anchorY, float minZoomLevel) {

        // The icon's bitmap is created from the context's resources each time, and the anchor is
        // given as a fraction of the icon, so (0.5, 1) places the bottom centre of the icon on the
        // coordinate.
        var markerOptions = (new MarkerOptions()).position(new LatLng(latitude, longitude));
        var resources = context.getResources();

        var anchoredOptions = markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon.getBitmap(resources))).anchor(anchorX, anchorY);

        var marker = this.map.addMarker(anchoredOptions);
        MarkerHolder<Marker> markerHolder = null;
        // addMarker may return null, and then nothing is registered.
        if (marker != null) {
            markerHolder = new MarkerHolder<>(marker, minZoomLevel);
            // put returns the holder previously stored under this tag, and its marker is taken off
            // the map so that no orphan stays visible. minZoomLevel is stored for the idle
            // listener's alpha rule.
            var previousHolder = getAddedMarkers().put(tag, markerHolder);
            if (previousHolder != null) {
                previousHolder.getMarker().remove();
            }
        }

    }

    @Override
    public void addDesiredDestinationMarker(double latitude, double longitude, Icon icon, float anchorX, float anchorY) {

        // The previous desired-destination marker is removed before its replacement is added, so
        // at most one is shown.
        if (this.desiredDestinationMarker != null) {

            var previousMarker = this.desiredDestinationMarker;
            if (previousMarker != null) {
                previousMarker.remove();
            }
        }

        var markerOptions = (new MarkerOptions()).position(new LatLng(latitude, longitude));
        var resources = context.getResources();

        var anchoredOptions = markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon.getBitmap(resources))).anchor(anchorX, anchorY);
        // The field is overwritten even if addMarker returns null, which leaves no
        // desired-destination marker tracked.
        this.desiredDestinationMarker = this.map.addMarker(anchoredOptions);
        var newMarker = this.desiredDestinationMarker;
        if (newMarker != null) {
            // The marker's tag uses the same string that removeMarker's switch matches.
            newMarker.setTag("DESIRED_DESTINATION_MARKER_TAG");
        }
    }

    @Override
    public void addSecondDestinationMarker(double latitude, double longitude, Icon icon, float anchorX, float anchorY) {

        // Replaces any existing second-destination marker, the same way
        // addDesiredDestinationMarker does.
        if (this.secondDestinationMarker != null) {

            var previousMarker = this.secondDestinationMarker;
            if (previousMarker != null) {
                previousMarker.remove();
            }
        }

        var markerOptions = (new MarkerOptions()).position(new LatLng(latitude, longitude));
        var resources = context.getResources();

        var anchoredOptions = markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon.getBitmap(resources))).anchor(anchorX, anchorY);
        this.secondDestinationMarker = this.map.addMarker(anchoredOptions);
        var newMarker = this.secondDestinationMarker;
        if (newMarker != null) {
            newMarker.setTag("SECOND_DESTINATION_MARKER_TAG");
        }

    }

    @Override
    public void addDestinationMarker(double latitude, double longitude, Icon icon, float anchorX, float anchorY) {

        // Only one destination marker is kept, and an earlier one is removed first.
        if (this.destinationMarker != null) {

            var previousMarker = this.destinationMarker;
            if (previousMarker != null) {
                previousMarker.remove();
            }
        }

        var markerOptions = (new MarkerOptions()).position(new LatLng(latitude, longitude));
        var resources = context.getResources();


        var anchoredOptions = markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon.getBitmap(resources))).anchor(anchorX, anchorY);
        this.destinationMarker = this.map.addMarker(anchoredOptions);
        var newMarker = this.destinationMarker;
        if (newMarker != null) {
            newMarker.setTag("DESTINATION_MARKER_TAG");
        }
    }

    @Override
    public void addOriginMarker(double latitude, double longitude, Icon icon, float anchorX, float anchorY) {

        // Only one origin marker is kept, and an earlier one is removed first.
        if (this.originMarker != null) {
            var previousMarker = this.originMarker;
            if (previousMarker != null) {
                previousMarker.remove();
            }
        }

        var markerOptions = (new MarkerOptions()).position(new LatLng(latitude, longitude));
        var resources = context.getResources();

        var anchoredOptions = markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon.getBitmap(resources))).anchor(anchorX, anchorY);
        this.originMarker = this.map.addMarker(anchoredOptions);
        var newMarker = this.originMarker;
        if (newMarker != null) {
            newMarker.setTag("ORIGIN_MARKER_TAG");
        }
    }

    @Override
    public void addMarkerOnCenter(String tag, Icon icon, float anchorX, float anchorY, float minZoomLevel) {
        // The position is read from the camera target at call time, so the marker stays at that
        // spot when the camera moves later.
        LatLng cameraTarget = this.map.getCameraPosition().target;

        var markerOptions = (new MarkerOptions()).position(cameraTarget);
        var resources = context.getResources();

        var anchoredOptions = markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon.getBitmap(resources))).anchor(anchorX, anchorY);
        var marker = map.addMarker(anchoredOptions);
        MarkerHolder<Marker> markerHolder = null;
        if (marker != null) {
            markerHolder = new MarkerHolder<>(marker, minZoomLevel);
            // Registered like addMarker: an existing holder with the same tag is replaced and its
            // marker removed.
            var previousHolder = getAddedMarkers().put(tag, markerHolder);
            if (previousHolder != null) {
                previousHolder.getMarker().remove();
            }
        }

    }

    @Override
    public void addVehicleMarker(double latitude, double longitude, Icon icon, float anchorX, float anchorY, float rotation, float alpha, String tag, float minZoomLevel) {
        var markerOptions = (new MarkerOptions()).position(new LatLng(latitude, longitude));
        var resources = this.context.getResources();

        // Unlike added markers, vehicle markers get their initial alpha and rotation from the
        // options.
        var marker = this.map.addMarker(markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon.getBitmap(resources))).anchor(anchorX, anchorY).alpha(alpha).rotation(rotation));


        if (marker != null) {
            var markerHolder = new MarkerHolder<>(marker, minZoomLevel);
            // Goes into vehicleMarkers, so a tag already used there is replaced and its old marker
            // removed, while addedMarkers is left as it is.
            var previousHolder = getVehicleMarkers().put(tag, markerHolder);
            if (previousHolder != null) {
                previousHolder.getMarker().remove();
            }
        }
    }
}
